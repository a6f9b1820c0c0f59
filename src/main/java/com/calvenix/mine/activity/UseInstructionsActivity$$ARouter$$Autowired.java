/*
 * Fills UseInstructionsActivity's @Autowired pdfPath from the launching intent's "pdfPath" string
 * extra; a missing extra leaves pdfPath null.
 */
package com.calvenix.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UseInstructionsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a UseInstructionsActivity, or this cast throws ClassCastException.
    UseInstructionsActivity substitute = (UseInstructionsActivity)target;
    substitute.pdfPath = substitute.getIntent().getStringExtra("pdfPath");
  }
}
