/*
 * Binds UseInstructionsActivity's toolbar views and PDF view to their fields and nulls them on
 * unbind. Each lookup throws if the view is missing or not of the field's type, naming the field
 * in the message.
 */
package com.calvenix.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.calvenix.mine.R;

public class UseInstructionsActivity_ViewBinding implements Unbinder {
  private UseInstructionsActivity target;

  public UseInstructionsActivity_ViewBinding(UseInstructionsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UseInstructionsActivity_ViewBinding(UseInstructionsActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    // The layout's pdfview must be a PDFView, or the cast inside the lookup fails and names this
    // field.
    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
  }

  @Override
  public void unbind() {
    UseInstructionsActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.pdfview = null;
  }
}
