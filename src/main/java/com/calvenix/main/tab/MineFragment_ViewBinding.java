/*
 * Connects a MineFragment to the views of its inflated layout: the constructor looks up thirteen
 * views by id in the source view and stores each, cast to its widget type, into the matching field
 * of the fragment, and unbind later sets every one of those fields back to null. The binding holds
 * the fragment in target between the two calls, and unbind may run only once, since it clears
 * target and a second call finds null and throws.
 */
package com.calvenix.main.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvenix.common_library.custom.CircularImage;
import com.calvenix.main.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the field if the layout lacks the id
    // or the view found has another type, so the layout must contain all thirteen views.
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.circularImage = Utils.findRequiredViewAsType(source, R.id.circularImage, "field 'circularImage'", CircularImage.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.rl_use_instructions = Utils.findRequiredViewAsType(source, R.id.rl_use_instructions, "field 'rl_use_instructions'", RelativeLayout.class);
    target.rl_copyright_statement = Utils.findRequiredViewAsType(source, R.id.rl_copyright_statement, "field 'rl_copyright_statement'", RelativeLayout.class);
    target.rl_version_info = Utils.findRequiredViewAsType(source, R.id.rl_version_info, "field 'rl_version_info'", RelativeLayout.class);
    target.rl_clear_cache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rl_clear_cache'", RelativeLayout.class);
    target.rl_exit = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'rl_exit'", RelativeLayout.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.iv_icon_dot = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot, "field 'iv_icon_dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Copying target to a local first lets the binding drop the fragment before its fields are
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.tv_toolbar_center = null;
    target.circularImage = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_school = null;
    target.rl_use_instructions = null;
    target.rl_copyright_statement = null;
    target.rl_version_info = null;
    target.rl_clear_cache = null;
    target.rl_exit = null;
    target.tv_cache_size = null;
    target.tv_version_name = null;
    target.iv_icon_dot = null;
  }
}
