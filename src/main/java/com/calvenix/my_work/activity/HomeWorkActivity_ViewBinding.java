/*
 * ButterKnife binding that fills each @BindView field of HomeWorkActivity with the view of the
 * matching id, found under a root view. The constructor must run before the activity reads any of
 * these fields. unbind clears them all again and may be called only once per binding.
 */
package com.calvenix.my_work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvenix.my_work.R;

public class HomeWorkActivity_ViewBinding implements Unbinder {
  private HomeWorkActivity target;

  public HomeWorkActivity_ViewBinding(HomeWorkActivity target) {
    // With no root given, the search starts at the window's decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public HomeWorkActivity_ViewBinding(HomeWorkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when the id is missing or the view is not of the given
    // class. The quoted field name is only used in that failure message.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_pingding_result = Utils.findRequiredViewAsType(source, R.id.tv_pingding_result, "field 'tv_pingding_result'", TextView.class);
    target.tv_teacher_comment_tip = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment_tip, "field 'tv_teacher_comment_tip'", TextView.class);
    target.tv_teacher_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment_content, "field 'tv_teacher_comment_content'", TextView.class);
    target.tv_homework_require_content = Utils.findRequiredViewAsType(source, R.id.tv_homework_require_content, "field 'tv_homework_require_content'", TextView.class);
    target.et_homework_title = Utils.findRequiredViewAsType(source, R.id.et_homework_title, "field 'et_homework_title'", EditText.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.et_homework_content = Utils.findRequiredViewAsType(source, R.id.et_homework_content, "field 'et_homework_content'", EditText.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_icon_my_work_content = Utils.findRequiredViewAsType(source, R.id.rl_icon_my_work_content, "field 'rl_icon_my_work_content'", RelativeLayout.class);
    // The divider fields are plain View, so these use findRequiredView, which still requires the
    // id but does no cast.
    target.view_null_diliver = Utils.findRequiredView(source, R.id.view_null_diliver, "field 'view_null_diliver'");
    target.view_left_diliver = Utils.findRequiredView(source, R.id.view_left_diliver, "field 'view_left_diliver'");
    target.view_right_diliver = Utils.findRequiredView(source, R.id.view_right_diliver, "field 'view_right_diliver'");
  }

  @Override
  public void unbind() {
    HomeWorkActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. Any use of these fields
    // after unbind sees null.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_pingding_result = null;
    target.tv_teacher_comment_tip = null;
    target.tv_teacher_comment_content = null;
    target.tv_homework_require_content = null;
    target.et_homework_title = null;
    target.rl_title = null;
    target.rl_content = null;
    target.et_homework_content = null;
    target.rl_submit = null;
    target.tv_submit = null;
    target.ll_content = null;
    target.rl_icon_my_work_content = null;
    target.view_null_diliver = null;
    target.view_left_diliver = null;
    target.view_right_diliver = null;
  }
}
