/*
 * Binds the views of the study course screen to StudyCourseActivity's fields through ButterKnife's
 * Unbinder contract. Construction looks up each view by resource id under a root view and casts it
 * to the field's type. unbind() later clears those same fields and the target reference. The calls
 * must pair up, bind once and unbind once, because a second unbind throws. The bound views cover a
 * course list with pull-to-refresh, the course details, and a video player's surface, seek bar and
 * controls.
 */
package com.calvenix.my_course.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvenix.common_library.custom.HotspotSeekBar;
import com.calvenix.my_course.R;

public class StudyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind(). A null value means the bindings were already
   * cleared.
   */
  private StudyCourseActivity target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's hierarchy
   * can be found. The activity must already have its layout set, or the required lookups throw.
   */
  public StudyCourseActivity_ViewBinding(StudyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws if the id is missing under
   * source or the view is not of the given class. The quoted field name is put into that error
   * message. A lookup that throws leaves the fields assigned before it already set.
   */
  public StudyCourseActivity_ViewBinding(StudyCourseActivity target, View source) {
    this.target = target;

    // The order of the lookups only decides which missing or mistyped view is reported first.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_belong_course = Utils.findRequiredViewAsType(source, R.id.tv_belong_course, "field 'tv_belong_course'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_finish_state = Utils.findRequiredViewAsType(source, R.id.tv_finish_state, "field 'tv_finish_state'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    // The video surface must be a TextureView and the seek bar a HotspotSeekBar. A layout that
    // declares a different class under either id fails the type check here.
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextureView.class);
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", HotspotSeekBar.class);
    target.rl_play_video = Utils.findRequiredViewAsType(source, R.id.rl_play_video, "field 'rl_play_video'", RelativeLayout.class);
    target.rl_top_view = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rl_top_view'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_progress_and_fullscreen = Utils.findRequiredViewAsType(source, R.id.ll_progress_and_fullscreen, "field 'll_progress_and_fullscreen'", LinearLayout.class);
    target.ll_title_and_audio = Utils.findRequiredViewAsType(source, R.id.ll_title_and_audio, "field 'll_title_and_audio'", LinearLayout.class);
    target.iv_lock_or_unlock = Utils.findRequiredViewAsType(source, R.id.iv_lock_or_unlock, "field 'iv_lock_or_unlock'", ImageView.class);
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    target.ll_load_video = Utils.findRequiredViewAsType(source, R.id.ll_load_video, "field 'll_load_video'", LinearLayout.class);
    target.ll_play_error = Utils.findRequiredViewAsType(source, R.id.ll_play_error, "field 'll_play_error'", LinearLayout.class);
    target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.iv_video_full_screen = Utils.findRequiredViewAsType(source, R.id.iv_video_full_screen, "field 'iv_video_full_screen'", ImageView.class);
    target.ll_speed_def_select = Utils.findRequiredViewAsType(source, R.id.ll_speed_def_select, "field 'll_speed_def_select'", LinearLayout.class);
    target.iv_next_video = Utils.findRequiredViewAsType(source, R.id.iv_next_video, "field 'iv_next_video'", ImageView.class);
    target.tv_play_definition = Utils.findRequiredViewAsType(source, R.id.tv_play_definition, "field 'tv_play_definition'", TextView.class);
    target.tv_video_select = Utils.findRequiredViewAsType(source, R.id.tv_video_select, "field 'tv_video_select'", TextView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    target.tv_play_speed = Utils.findRequiredViewAsType(source, R.id.tv_play_speed, "field 'tv_play_speed'", TextView.class);
    target.iv_more_settings = Utils.findRequiredViewAsType(source, R.id.iv_more_settings, "field 'iv_more_settings'", ImageView.class);
    target.iv_corver_image = Utils.findRequiredViewAsType(source, R.id.iv_corver_image, "field 'iv_corver_image'", ImageView.class);
    target.iv_play_back = Utils.findRequiredViewAsType(source, R.id.iv_play_back, "field 'iv_play_back'", ImageView.class);
  }

  /**
   * Nulls the target reference and then every bound field, so that neither this binding nor the
   * activity keeps holding the views.
   */
  @Override
  public void unbind() {
    StudyCourseActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared through the local copy before the fields are reset, so any later unbind call is
    // rejected.
    this.target = null;

    // Resets every field that the constructor set. A field added to or removed from one list has
    // to change in the other as well.
    target.recyclerview = null;
    target.tv_title = null;
    target.tv_belong_course = null;
    target.tv_score = null;
    target.tv_hour = null;
    target.tv_finish_state = null;
    target.swiperefreshlayout = null;
    target.tv_video = null;
    target.sb_progress = null;
    target.rl_play_video = null;
    target.rl_top_view = null;
    target.iv_back = null;
    target.ll_progress_and_fullscreen = null;
    target.ll_title_and_audio = null;
    target.iv_lock_or_unlock = null;
    target.tv_error_info = null;
    target.ll_load_video = null;
    target.ll_play_error = null;
    target.iv_play_pause = null;
    target.tv_current_time = null;
    target.iv_video_full_screen = null;
    target.ll_speed_def_select = null;
    target.iv_next_video = null;
    target.tv_play_definition = null;
    target.tv_video_select = null;
    target.tv_video_title = null;
    target.tv_operation = null;
    target.tv_video_time = null;
    target.tv_play_speed = null;
    target.iv_more_settings = null;
    target.iv_corver_image = null;
    target.iv_play_back = null;
  }
}
