/*
 * Registered with ARouter at the main-service route path, so MainService callers reach it by that
 * path; it closes MainActivity through the shared activity task manager or starts a fresh
 * MainActivity carrying one caller-named boolean extra.
 */
package com.calvenix.main.provider;

import android.content.Context;
import android.content.Intent;

import com.calvenix.common_library.inter.MainService;
import com.calvenix.common_library.utils.AppActivityTaskManager;
import com.calvenix.main.activity.MainActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

@Route(path = RouterPath.ROUTER_PATH_TO_MAIN_SERVICE)
public class MainProvider implements MainService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void finishMainActivity() {
        // Closing goes through AppActivityTaskManager, which is looked up by class rather than by
        // a held activity reference.
        AppActivityTaskManager.finishActivity(MainActivity.class);
    }

    @Override
    public void startNewMainActivity(Context mContext,String key) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //在不是Activity的情况下调用startActivity()需要设置
        // Combined with NEW_TASK, this brings an existing task for MainActivity to the front
        // instead of stacking a second one where Android allows it.
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The extra name comes from the caller and its value is always true.
        intent.putExtra(key, true);
        mContext.startActivity(intent);
    }
}
