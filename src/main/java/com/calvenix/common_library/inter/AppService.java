/*
 * ARouter provider interface exposing the application id to library code.
 */
package com.calvenix.common_library.inter;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * description ：App跳转登陆的中间件接口
 */
public interface AppService extends IProvider {

    String getApplicationId();
}
