/*
 * ARouter provider interface returning the login Activity as a raw Class.
 */
package com.calvenix.common_library.inter;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * description ：App跳转登陆的中间件接口
 */
public interface LoginService extends IProvider {

    Class getLoginActivityClazz();
}
