/*
 * Copies the string extras "tcId" and "img" from the launch Intent into the same-named fields of
 * the StudyCourseActivity that ARouter passes in. The SerializationService is looked up, but only
 * string extras are read.
 */
package com.calvenix.my_course.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyCourseActivity substitute = (StudyCourseActivity)target;
    substitute.tcId = substitute.getIntent().getStringExtra("tcId");
    substitute.img = substitute.getIntent().getStringExtra("img");
  }
}
