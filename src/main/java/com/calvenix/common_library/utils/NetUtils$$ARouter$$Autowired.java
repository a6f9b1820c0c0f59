/*
 * Fills the autowired field of a NetUtils: inject looks up the LoginService provider through
 * ARouter and stores it in the target's loginService, so the target must be a NetUtils or the cast
 * throws.
 */
package com.calvenix.common_library.utils;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvenix.common_library.inter.LoginService;

public class NetUtils$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NetUtils substitute = (NetUtils)target;
    substitute.loginService = ARouter.getInstance().navigation(LoginService.class);
  }
}
