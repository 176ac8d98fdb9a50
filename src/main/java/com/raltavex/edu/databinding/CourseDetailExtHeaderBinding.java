/*
 * Gives typed access to the course_detail_ext_header layout: its FrameLayout root, one ImageView
 * and one TextView. inflate builds the view tree and calls bind, which looks up
 * img_close_course_ware and then tv_title. The binding is created only when both exist; otherwise
 * the exception names the first absent id.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class CourseDetailExtHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCloseCourseWare;

  @NonNull
  public final TextView tvTitle;

  private CourseDetailExtHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCloseCourseWare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCloseCourseWare = imgCloseCourseWare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailExtHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailExtHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's own root; attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.course_detail_ext_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailExtHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close_course_ware;
      ImageView imgCloseCourseWare = rootView.findViewById(id);
      if (imgCloseCourseWare == null) {
        break missingId;
      }

      // tv_title is also used by CourseDetailActivityBinding; the search is limited to this root's
      // subtree, so the two layouts do not collide.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CourseDetailExtHeaderBinding((FrameLayout) rootView, imgCloseCourseWare, tvTitle);
    }
    // If both views are missing, only img_close_course_ware appears in the message, because the
    // block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
