/*
 * Fills a CourseDetailActivity's cId from the "cId" string extra of the intent that started it;
 * cId is left null when the intent carries no such extra.
 */
package com.calvenix.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailActivity substitute = (CourseDetailActivity)target;
    substitute.cId = substitute.getIntent().getStringExtra("cId");
  }
}
