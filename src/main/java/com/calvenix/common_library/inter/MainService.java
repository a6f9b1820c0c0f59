/*
 * ARouter provider interface to start a new main Activity with a Context and a message, and to
 * finish it.
 */
package com.calvenix.common_library.inter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * description ：主页部分的中间件接口
 */
public interface MainService extends IProvider {

    public void startNewMainActivity(Context context, String message);
    void finishMainActivity();
}
