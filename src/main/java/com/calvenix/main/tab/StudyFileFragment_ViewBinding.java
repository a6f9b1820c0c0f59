/*
 * Binds StudyFileFragment's ButterKnife fields to views under a given root and clears them again
 * on unbind. The constructor looks up each id and casts the view to the field's type, and
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * its message. unbind nulls every field and the target reference.
 */
package com.calvenix.main.tab;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvenix.main.R;

public class StudyFileFragment_ViewBinding implements Unbinder {
  private StudyFileFragment target;

  public StudyFileFragment_ViewBinding(StudyFileFragment target, View source) {
    this.target = target;

    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_kaohe_state = Utils.findRequiredViewAsType(source, R.id.tv_kaohe_state, "field 'tv_kaohe_state'", TextView.class);
    target.tv_online_state = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'tv_online_state'", TextView.class);
    target.tv_kaohe_standard_content = Utils.findRequiredViewAsType(source, R.id.tv_kaohe_standard_content, "field 'tv_kaohe_standard_content'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_score_title = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tv_score_title'", TextView.class);
    target.tv_title_standard = Utils.findRequiredViewAsType(source, R.id.tv_title_standard, "field 'tv_title_standard'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyFileFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_center = null;
    target.tv_kaohe_state = null;
    target.tv_online_state = null;
    target.tv_kaohe_standard_content = null;
    target.webview = null;
    target.swiperefreshlayout = null;
    target.ll_content = null;
    target.tv_score_title = null;
    target.tv_title_standard = null;
  }
}
