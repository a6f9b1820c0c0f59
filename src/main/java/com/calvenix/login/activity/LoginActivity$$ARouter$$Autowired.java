/*
 * Fills LoginActivity's mainService by asking the ARouter singleton for the MainService
 * implementation; until inject runs, that field stays null.
 */
package com.calvenix.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvenix.common_library.inter.MainService;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a LoginActivity fails here with ClassCastException.
    LoginActivity substitute = (LoginActivity)target;
    substitute.mainService = ARouter.getInstance().navigation(MainService.class);

  }
}
