package com.calvenix.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvenix.mine.R;

public class CopyrightStatementActivity_ViewBinding implements Unbinder {
  private CopyrightStatementActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public CopyrightStatementActivity_ViewBinding(CopyrightStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CopyrightStatementActivity_ViewBinding(CopyrightStatementActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
  }

  @Override
  public void unbind() {
    CopyrightStatementActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
  }
}
