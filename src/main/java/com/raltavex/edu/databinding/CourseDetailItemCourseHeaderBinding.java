/*
 * Binds the course_detail_item_course_header layout, whose ConstraintLayout root carries a title
 * frame, a text view and a group of decoration views. bind does not look up clRoot by id; it
 * reuses the root view itself. It then resolves the five remaining ids in order and builds the
 * binding only when all are found, otherwise throwing a NullPointerException that names the first
 * absent one. The inflate overloads inflate the layout and route its root through bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class CourseDetailItemCourseHeaderBinding implements ViewBinding {
  /**
   * Same object as clRoot; getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view rather than a child, since bind assigns it from rootView with a cast.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flHeaderTitle;

  @NonNull
  public final LinearLayout llDecorate;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final View viewDecorateCircle;

  @NonNull
  public final View viewDecorateLine;

  private CourseDetailItemCourseHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flHeaderTitle,
      @NonNull LinearLayout llDecorate, @NonNull TextView tvHeaderTitle,
      @NonNull View viewDecorateCircle, @NonNull View viewDecorateLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flHeaderTitle = flHeaderTitle;
    this.llDecorate = llDecorate;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewDecorateCircle = viewDecorateCircle;
    this.viewDecorateLine = viewDecorateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_detail_item_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemCourseHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // clRoot comes from the root, not a lookup, so it can never be reported missing; the cast
      // throws ClassCastException if the root is not a ConstraintLayout, before id is ever
      // assigned.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_header_title;
      FrameLayout flHeaderTitle = rootView.findViewById(id);
      if (flHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ll_decorate;
      LinearLayout llDecorate = rootView.findViewById(id);
      if (llDecorate == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The decoration views are typed as plain View, so a view of any class under these ids is
      // accepted.
      id = R.id.view_decorate_circle;
      View viewDecorateCircle = rootView.findViewById(id);
      if (viewDecorateCircle == null) {
        break missingId;
      }

      id = R.id.view_decorate_line;
      View viewDecorateLine = rootView.findViewById(id);
      if (viewDecorateLine == null) {
        break missingId;
      }

      // The root is cast again and passed twice, so rootView and clRoot hold the same
      // ConstraintLayout.
      return new CourseDetailItemCourseHeaderBinding((ConstraintLayout) rootView, clRoot,
          flHeaderTitle, llDecorate, tvHeaderTitle, viewDecorateCircle, viewDecorateLine);
    }
    // For example, if only view_decorate_line is missing, all four earlier lookups succeed and the
    // message names view_decorate_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
