/*
 * Binds the course_detail_activity_video_play layout: inflate produces the root view, and bind
 * resolves six required children by id, in declaration order, into final fields. Construction
 * succeeds only when every lookup returns a view. The first absent id ends the lookups and is
 * reported in a NullPointerException, so the fields of a returned binding are never null.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.raltavex.edu.R;

public final class CourseDetailActivityVideoPlayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, passed straight to bind and cast to LinearLayout; the other
   * fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView flCourseExtContent;

  @NonNull
  public final FrameLayout flCtrl;

  @NonNull
  public final AliyunVodPlayerView player;

  @NonNull
  public final QMUIRoundButton shareCourse;

  /**
   * Typed as plain View, so bind accepts a view of any class under status_bar.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvLessonTitle;

  private CourseDetailActivityVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView flCourseExtContent, @NonNull FrameLayout flCtrl,
      @NonNull AliyunVodPlayerView player, @NonNull QMUIRoundButton shareCourse,
      @NonNull View statusBar, @NonNull TextView tvLessonTitle) {
    this.rootView = rootView;
    this.flCourseExtContent = flCourseExtContent;
    this.flCtrl = flCtrl;
    this.player = player;
    this.shareCourse = shareCourse;
    this.statusBar = statusBar;
    this.tvLessonTitle = tvLessonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; the parent
    // argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.course_detail_activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order of the fields; when several views are missing, only the earliest in
    // this sequence is named in the exception, such as fl_course_ext_content before player.
    missingId: {
      id = R.id.fl_course_ext_content;
      FragmentContainerView flCourseExtContent = rootView.findViewById(id);
      if (flCourseExtContent == null) {
        break missingId;
      }

      id = R.id.fl_ctrl;
      FrameLayout flCtrl = rootView.findViewById(id);
      if (flCtrl == null) {
        break missingId;
      }

      id = R.id.player;
      AliyunVodPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.share_course;
      QMUIRoundButton shareCourse = rootView.findViewById(id);
      if (shareCourse == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = rootView.findViewById(id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      return new CourseDetailActivityVideoPlayBinding((LinearLayout) rootView,
          flCourseExtContent, flCtrl, player, shareCourse, statusBar, tvLessonTitle);
    }
    // The numeric id becomes a readable resource name for the message; getResourceName itself
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
