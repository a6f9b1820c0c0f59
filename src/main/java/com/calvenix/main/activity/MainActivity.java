/*
 * Hosts a five-tab bottom bar and drives the in-app update flow. initialize builds the tabs from
 * three parallel arrays, then asks the presenter to check for updates. The reply reaches
 * checkUpdateSuccess, which either opens the update dialog or deletes a leftover APK. Confirming
 * the dialog requests storage permission, starts UpdateService with the values stored by
 * checkUpdateSuccess, and opens a progress dialog that EventBus progress and message events then
 * fill. Tab changes and jump requests also travel over EventBus, whose registration in getLayoutId
 * is undone in onDestroy.
 */
package com.calvenix.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.calvenix.common_library.base.BaseApplication;
import com.calvenix.common_library.base.BaseMVPActivity;
import com.calvenix.common_library.bean.UpdateVersionBean;
import androidx.fragment.app.FragmentTabHost;
import com.calvenix.common_library.service.UpdateService;
import com.calvenix.common_library.utils.AppUtil;
import com.calvenix.common_library.utils.EventUtils;
import com.calvenix.common_library.utils.ToastUtils;
import com.calvenix.main.R;
import com.calvenix.main.component.DaggerMainActivityComponent;
import com.calvenix.main.contract.MainContract;
import com.calvenix.main.module.MainActivityModule;
import com.calvenix.main.presenter.MainPreseneter;
import com.calvenix.main.tab.HomeFragment;
import com.calvenix.main.tab.MineFragment;
import com.calvenix.main.tab.MyCourseFragment;
import com.calvenix.main.tab.MyWorkFragment;
import com.calvenix.main.tab.StudyFileFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvenix.common_library.path.RouterPath;

/**
 * 首页
 */
@Route(path = RouterPath.ROUTER_PATH_TO_MAINACTIVITY_SERVICE)
public class MainActivity extends BaseMVPActivity<MainPreseneter> implements
        MainContract.View {
    /**
     * Created in initialize; both update buttons request storage permission through it before
     * starting the download service.
     */
    private RxPermissions rxPermissions;
    @BindView(R.id.tabhost)
    FragmentTabHost mTabHost;//选项卡视图
    /**
     * The three tab arrays are parallel: index i gives the fragment class, icon and label of tab
     * i. Each array needs at least five entries because initialize reads indexes 0 to 4, and
     * reordering one array without the others mismatches the tabs.
     */
    private Class fragmentArray[];//选项卡文件数组
    private int mImageViewArray[];//选项卡图片数组
    private String mTextViewArray[];//选项卡文字数组
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always takes the toast branch.
     */
    private long firstTime;//双击退出
    public static ImageView iv_all_2;
    /**
     * Read only by showUpdateDialog: 1 shows the hard-update row and hides the soft-update row,
     * and any other value does the reverse.
     */
    private int force = 1;
    /**
     * appname, updateurl and versionName are set in checkUpdateSuccess before the dialog opens;
     * the dialog's click handlers read them later to fill the UpdateService intent.
     */
    private String appname;
    private String updateurl;
    private String versionName;
    public static NiceDialog mUpdateTipDialog;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    @Override
    protected int getLayoutId() {
        // Registration happens whenever the layout id is requested; onDestroy unregisters, and the
        // @Subscribe methods below receive events only between the two.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_main;
    }

    @Override
    protected void initInject() {
        // Builds the activity component from the app-wide component and a module wrapping this
        // activity; inject(this) fills mPresenter, which initialize checks before calling
        // checkUpdate.
        DaggerMainActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .mainActivityModule(new MainActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_all_2 = findViewById(R.id.iv_all_2);
        rxPermissions =new RxPermissions(this);
        //初始化文件
        fragmentArray = new Class[]{HomeFragment.class, MyCourseFragment.class,
                MyWorkFragment.class, StudyFileFragment.class, MineFragment.class};
        //初始化图片
        mImageViewArray = new int[]{R.drawable.tab_home_btn_selector,
                R.drawable.tab_my_course_btn_selector,
                R.drawable.tab_my_work_btn_selector,
                R.drawable.tab_study_file_btn_selector,
                R.drawable.tab_mine_btn_selector};
        //初始化文字
        mTextViewArray = AppUtil.getStringArray(R.array.bottom_tab);
        //初始化分栏对象
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Tab ids are the labels from R.array.bottom_tab, so these literals must match that
        // array's text exactly. A tab whose id matches none of them still switches fragments but
        // posts no click event.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if ("首页".equals(tabId)) {
                    EventBus.getDefault().post(new EventUtils.ClickTabHome());
                } else if ("我的课程".equals(tabId)) {
                    EventBus.getDefault().post(new EventUtils.ClickTabMyCourse());
                } else if ("我的作业".equals(tabId)) {
                    EventBus.getDefault().post(new EventUtils.ClickTabMyWork());
                } else if ("学习档案".equals(tabId)) {
                    EventBus.getDefault().post(new EventUtils.ClickTabStudyFile());
                } else if ("我的".equals(tabId)) {
                    EventBus.getDefault().post(new EventUtils.ClickTabMine());
                }
            }
        });
        mTabHost.getTabWidget().setDividerDrawable(null);
        // Each tab gets its own inflated copy of the indicator layout, because a view can have
        // only one parent and so can serve only one tab.
        View view1 = LayoutInflater.from(MainActivity.this).inflate(R.layout.common_layout_item_tab_view, null);
        View view2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.common_layout_item_tab_view, null);
        View view3 = LayoutInflater.from(MainActivity.this).inflate(R.layout.common_layout_item_tab_view, null);
        View view4 = LayoutInflater.from(MainActivity.this).inflate(R.layout.common_layout_item_tab_view, null);
        View view5 = LayoutInflater.from(MainActivity.this).inflate(R.layout.common_layout_item_tab_view, null);
        // Tab i uses label i as both its id and its text, icon i and fragment class i; the null
        // argument gives the fragment no arguments bundle.
        TabHost.TabSpec tabSpec1 = mTabHost.newTabSpec(mTextViewArray[0])
                .setIndicator(getTabItemView(0, view1));
        mTabHost.addTab(tabSpec1, fragmentArray[0], null);
        TabHost.TabSpec tabSpec2 = mTabHost.newTabSpec(mTextViewArray[1])
                .setIndicator(getTabItemView(1, view2));
        mTabHost.addTab(tabSpec2, fragmentArray[1], null);
        TabHost.TabSpec tabSpec3 = mTabHost.newTabSpec(mTextViewArray[2])
                .setIndicator(getTabItemView(2, view3));
        mTabHost.addTab(tabSpec3, fragmentArray[2], null);
        TabHost.TabSpec tabSpec4 = mTabHost.newTabSpec(mTextViewArray[3])
                .setIndicator(getTabItemView(3, view4));
        mTabHost.addTab(tabSpec4, fragmentArray[3], null);
        TabHost.TabSpec tabSpec5 = mTabHost.newTabSpec(mTextViewArray[4])
                .setIndicator(getTabItemView(4, view5));
        mTabHost.addTab(tabSpec5, fragmentArray[4], null);
        // The check runs only if injection supplied a presenter; its reply arrives in
        // checkUpdateSuccess or checkUpdateFailed.
        if (mPresenter != null) {
            mPresenter.checkUpdate();
        }
    }

    /**
     * 获取分栏Item 视图
     *
     * @param index 当前是第几个Item
     * @return item视图
     */
    private View getTabItemView(int index, View view) {
        // Finds the icon and text views inside the given tab layout and fills both from the same
        // index of the parallel arrays, then returns that same view.
        ImageView imageView = view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(mTextViewArray[index]);
        return view;
    }

    @Override
    public void checkUpdateSuccess(UpdateVersionBean response) {
        // Only a status string of exactly "200" with a data block goes on; anything else returns
        // with no dialog and no cleanup.
        if ("200".equals(response.getStatus()) && response.getData() != null) {
            try {
                // Both versions are compared as integers. With a local version of 12, a server
                // version of "13" opens the dialog, while "12" or "11" deletes a leftover APK
                // instead. A non-numeric server version skips both, and any exception here is only
                // printed.
                int currentVersionNumber = AppUtil.getLocalVersion(this);
                if (AppUtil.isNumeric(response.getData().getVersion())) {
                    int newVersionNumber = Integer.parseInt(response.getData().getVersion());

                    appname = getResources().getString(R.string.app_name);
                    updateurl = response.getData().getDownload();
                    versionName = response.getData().getVersionName();
                    if (currentVersionNumber < newVersionNumber) {
                        showUpdateDialog("" + response.getData().getMessageX());
                    }else {
                        clearUpateFile(this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void checkUpdateFailed() {

    }

    private void clearUpateFile(Context context) {
        String sdPath = "";
        File dir;
        // With external storage mounted, the APK is looked for in the MyTempKindergarten folder at
        // the storage root; otherwise it is looked for in the app's internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            sdPath = "MyTempKindergarten";
            dir = new File(Environment.getExternalStorageDirectory(), sdPath);
        } else {
            dir = context.getFilesDir();
        }
        // The file name is the app_name string plus ".apk"; a missing file is skipped, and the
        // result of delete is not checked.
        File apkFile = new File(dir.getPath(), context.getResources().getString(R.string.app_name) + ".apk");
        if (apkFile.exists()) {
            apkFile.delete();
        }
    }

    /**
     * 显示一个更新提示对话框
     */
    public void showUpdateDialog(final String describe) {
        // Each call builds a new dialog and stores it in the static field, replacing any earlier
        // reference; the permission-denied branches call this method again with the same text to
        // reopen the prompt.
        mUpdateTipDialog = NiceDialog.init();
        mUpdateTipDialog.setLayoutId(R.layout.common_layout_normal_update_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView mContentTv = holder.getView(R.id.tv_buy_success);
                        LinearLayout ll_soft_update = holder.getView(R.id.ll_soft_update);
                        RelativeLayout rl_hard_update = holder.getView(R.id.rl_hard_update);
                        mContentTv.setText("" + describe);
                        if (force == 1) {
                            ll_soft_update.setVisibility(View.GONE);
                            rl_hard_update.setVisibility(View.VISIBLE);
                        } else {
                            ll_soft_update.setVisibility(View.VISIBLE);
                            rl_hard_update.setVisibility(View.GONE);
                        }
                        //确认按钮
                        holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The prompt is dismissed before permission is requested. On
                                // grant, the service starts with the stored name, URL and version
                                // name plus isFromHome set to true, and the progress dialog opens.
                                // On denial, a toast appears and the prompt is rebuilt, so it
                                // keeps coming back until permission is granted.
                                mUpdateTipDialog.dismiss();
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    Intent updateIntent = new Intent(MainActivity.this, UpdateService.class);
                                                    updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    updateIntent.putExtra("appname", appname);
                                                    updateIntent.putExtra("appurl", updateurl);
                                                    updateIntent.putExtra("versionName", versionName);
                                                    updateIntent.putExtra("isFromHome", true);
                                                    startService(updateIntent);
                                                    showProgressDialog();
                                                }else {
                                                    ToastUtils.showToast("开启权限后才能使用");
                                                    showUpdateDialog(describe);
                                                }
                                            }
                                        });
                            }
                        });
                        //取消按钮
                        holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancelling clears the static dialog reference and posts
                                // CancelUpdate on EventBus.
                                mUpdateTipDialog.dismiss();
                                mUpdateTipDialog = null;
                                EventBus.getDefault().post(new EventUtils.CancelUpdate());
                            }
                        });
                        //强制升级提示按钮
                        holder.setOnClickListener(R.id.rl_hard_update, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The hard-update row runs the same permission and service-start
                                // sequence as the confirm button.
                                mUpdateTipDialog.dismiss();
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    Intent updateIntent = new Intent(MainActivity.this, UpdateService.class);
                                                    updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    updateIntent.putExtra("appname", appname);
                                                    updateIntent.putExtra("appurl", updateurl);
                                                    updateIntent.putExtra("versionName", versionName);
                                                    updateIntent.putExtra("isFromHome", true);
                                                    startService(updateIntent);
                                                    showProgressDialog();
                                                }else {
                                                    ToastUtils.showToast("开启权限后才能使用");
                                                    showUpdateDialog(describe);
                                                }
                                            }
                                        });
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)//自定义黑暗度
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * The dialog and its three views are set only when convertView runs after showProgressDialog.
     * Until then they are null, which is why setProgress and showUpdateFail check them before use.
     */
    private NiceDialog mShowProgressDialog;//下载进度对话框
    private NumberProgressBar pb_progressbar;
    private TextView tv_percent, tv_tip;

    /**
     * Only captures the progress views; their content arrives later through the download events.
     */
    private void showProgressDialog() {
        mShowProgressDialog = NiceDialog.init();
        mShowProgressDialog.setLayoutId(R.layout.common_layout_progress_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        pb_progressbar = holder.getView(R.id.pb_progressbar);
                        tv_percent = holder.getView(R.id.tv_percent);
                        tv_tip = holder.getView(R.id.tv_tip);
                    }
                })
                .setDimAmount(0.3f)//自定义黑暗度
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    //进度条
    public void setProgress(long downSize, long allSize, String percent) {
        // The percentage is computed in long arithmetic before the int cast; for example, 3145728
        // of 12582912 bytes gives 314572800 / 12582912 = 25. The bar is updated only if the dialog
        // has bound it.
        if (pb_progressbar != null) {
            pb_progressbar.setProgress((int) (downSize * 100 / allSize));
        }
        // The dialog closes when the computed value is exactly 100, for example 12582912 of
        // 12582912 bytes; this check runs even when the bar itself is unbound.
        if ((int) (downSize * 100 / allSize) == 100) {
            if (mShowProgressDialog != null) {
                mShowProgressDialog.dismiss();
            }
        }
        if (tv_percent != null) {
            // Shows the percent text as received, independent of the value computed above.
            tv_percent.setText(percent);
        }
    }

    //进度条下部分文字提示
    public void showUpdateFail(final String message) {
        // Posting to the UI thread lets this be called from any thread; if the progress dialog has
        // not bound tv_tip yet, the message is dropped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_tip != null) {
                    tv_tip.setText(message);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickHomeUpdate(EventUtils.onClickHomeUpdate event) {
        // Delivered on the main thread per ThreadMode.MAIN; passes the download sizes and percent
        // text to setProgress.
        setProgress(event.getDownSize(), event.getAllSize(), event.getPercent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeShowUpdateMessage(EventUtils.onHomeShowUpdateMessage event) {
        // Passes the event's message to the text line under the progress bar.
        showUpdateFail(event.getMessage());
    }



    //跳转到学习档案
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpStudyFile(EventUtils.JumpStudyFile event) {
        if (mTabHost != null) {
            // Index 3 is the fourth tab, backed by StudyFileFragment in fragmentArray; nothing
            // happens if the tab host is unbound.
            mTabHost.setCurrentTab(3);
        }
    }

    //跳转到首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToHome(EventUtils.JumpToHome event) {
        if (mTabHost != null) {
            // Index 0 is the first tab, backed by HomeFragment.
            mTabHost.setCurrentTab(0);
        }
    }

    //监听返回键
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // A second press within 2000 ms finishes the activity; otherwise the press time is stored
        // and a hint toast shows. For example, presses at 10000 and 11500 exit, while presses at
        // 10000 and 12500 only show the toast again.
        if (secondTime - firstTime > 2000) {
            firstTime = secondTime;
            ToastUtils.showToastCenter("再按一次退出");
        } else {
            finish();
        }

    }


    @Override
    protected void onDestroy() {
        // Balances the registration in getLayoutId; without it, EventBus would keep a reference to
        // this activity and deliver events to it after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
