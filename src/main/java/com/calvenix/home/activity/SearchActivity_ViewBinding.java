/*
 * Finds the search screen's seven views by id, stores them in the activity's fields, and clears
 * those fields on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root view passed in. Unbinding works only once for each binding
 * object.
 */
package com.calvenix.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.calvenix.common_library.custom.ClearEditText;
import com.calvenix.home.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searching from the decor view finds views only after the activity's layout has been set, so
    // this binding must be created after that.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.et_search_input_content = Utils.findRequiredViewAsType(source, R.id.et_search_input_content, "field 'et_search_input_content'", ClearEditText.class);
    target.tv_search_button = Utils.findRequiredViewAsType(source, R.id.tv_search_button, "field 'tv_search_button'", TextView.class);
    target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_clear_history = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tv_clear_history'", TextView.class);
    target.rl_search_record_content = Utils.findRequiredViewAsType(source, R.id.rl_search_record_content, "field 'rl_search_record_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind reaches this check with a null target and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call fails at the check above.
    this.target = null;

    // Nulling each view field drops the activity's references to its views once the binding is
    // released.
    target.et_search_input_content = null;
    target.tv_search_button = null;
    target.flexboxlayout = null;
    target.swiperefreshlayout = null;
    target.recyclerview = null;
    target.tv_clear_history = null;
    target.rl_search_record_content = null;
  }
}
