/*
 * Connects MyWorkFragment's twelve view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each id inside source with ButterKnife's
 * Utils.findRequiredViewAsType. That call fails with an error naming the field from the given
 * description string when the view is absent or is not of the requested class.
 */
package com.calvenix.main.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvenix.main.R;

public class MyWorkFragment_ViewBinding implements Unbinder {
  private MyWorkFragment target;

  /**
   * Lookups run in the order shown, and the first failing lookup stops the constructor, so the
   * fields after it stay unset.
   */
  public MyWorkFragment_ViewBinding(MyWorkFragment target, View source) {
    this.target = target;

    target.ll_fansi_zongjie = Utils.findRequiredViewAsType(source, R.id.ll_fansi_zongjie, "field 'll_fansi_zongjie'", LinearLayout.class);
    target.iv_fansi_zongjie_no_center = Utils.findRequiredViewAsType(source, R.id.iv_fansi_zongjie_no_center, "field 'iv_fansi_zongjie_no_center'", ImageView.class);
    target.iv_fansi_zongjie_center = Utils.findRequiredViewAsType(source, R.id.iv_fansi_zongjie_center, "field 'iv_fansi_zongjie_center'", ImageView.class);
    target.tv_fansi_zongjie = Utils.findRequiredViewAsType(source, R.id.tv_fansi_zongjie, "field 'tv_fansi_zongjie'", TextView.class);
    target.ll_anli = Utils.findRequiredViewAsType(source, R.id.ll_anli, "field 'll_anli'", LinearLayout.class);
    target.iv_anli_no_center = Utils.findRequiredViewAsType(source, R.id.iv_anli_no_center, "field 'iv_anli_no_center'", ImageView.class);
    target.iv_anli_center = Utils.findRequiredViewAsType(source, R.id.iv_anli_center, "field 'iv_anli_center'", ImageView.class);
    target.tv_anli = Utils.findRequiredViewAsType(source, R.id.tv_anli, "field 'tv_anli'", TextView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_require_content = Utils.findRequiredViewAsType(source, R.id.tv_require_content, "field 'tv_require_content'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkFragment target = this.target;
    // A second unbind on the same binding finds target null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no view references after unbind; any later
    // use of these fields in MyWorkFragment would then meet null.
    target.ll_fansi_zongjie = null;
    target.iv_fansi_zongjie_no_center = null;
    target.iv_fansi_zongjie_center = null;
    target.tv_fansi_zongjie = null;
    target.ll_anli = null;
    target.iv_anli_no_center = null;
    target.iv_anli_center = null;
    target.tv_anli = null;
    target.tv_toolbar_center = null;
    target.tv_require_content = null;
    target.ll_content = null;
    target.swiperefreshlayout = null;
  }
}
