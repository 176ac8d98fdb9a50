/*
 * Binds the course_detail_player_ext_fragment layout, whose root is a LinearLayout, to typed
 * fields for a list, a header widget, a cover image, two containers and two text views. inflate
 * builds the tree and delegates to bind. bind finds the seven children by id and stops at the
 * first absent one with an exception naming it; otherwise it constructs the binding. Callers that
 * already hold an inflated tree can call bind directly.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.raltavex.edu.R;
import com.raltavex.edu.widget.CourseDetailExtHeader;

public final class CourseDetailPlayerExtFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById casts generically to the field's type, so a view with this id but an unrelated
   * class fails with ClassCastException in bind rather than coming back null.
   */
  @NonNull
  public final RecyclerView courseWareList;

  @NonNull
  public final TextView courseWareTitle;

  @NonNull
  public final CourseDetailExtHeader extHeader;

  @NonNull
  public final QMUIRadiusImageView2 imgCourseCover;

  @NonNull
  public final LinearLayout llCourseWare;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final TextView tvAuthor;

  private CourseDetailPlayerExtFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseWareList, @NonNull TextView courseWareTitle,
      @NonNull CourseDetailExtHeader extHeader, @NonNull QMUIRadiusImageView2 imgCourseCover,
      @NonNull LinearLayout llCourseWare, @NonNull LinearLayout llTest,
      @NonNull TextView tvAuthor) {
    this.rootView = rootView;
    this.courseWareList = courseWareList;
    this.courseWareTitle = courseWareTitle;
    this.extHeader = extHeader;
    this.imgCourseCover = imgCourseCover;
    this.llCourseWare = llCourseWare;
    this.llTest = llTest;
    this.tvAuthor = tvAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailPlayerExtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent to take layout parameters from and nothing
    // to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailPlayerExtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that a given parent still shapes the root's layout
    // parameters. With attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.course_detail_player_ext_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailPlayerExtFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: a layout lacking both ext_header and tv_author stops at ext_header, the third
    // lookup, so tv_author is never searched for.
    missingId: {
      id = R.id.course_ware_list;
      RecyclerView courseWareList = rootView.findViewById(id);
      if (courseWareList == null) {
        break missingId;
      }

      id = R.id.course_ware_title;
      TextView courseWareTitle = rootView.findViewById(id);
      if (courseWareTitle == null) {
        break missingId;
      }

      id = R.id.ext_header;
      CourseDetailExtHeader extHeader = rootView.findViewById(id);
      if (extHeader == null) {
        break missingId;
      }

      id = R.id.img_course_cover;
      QMUIRadiusImageView2 imgCourseCover = rootView.findViewById(id);
      if (imgCourseCover == null) {
        break missingId;
      }

      id = R.id.ll_course_ware;
      LinearLayout llCourseWare = rootView.findViewById(id);
      if (llCourseWare == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      // All seven children were found. The root itself must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new CourseDetailPlayerExtFragmentBinding((LinearLayout) rootView, courseWareList,
          courseWareTitle, extHeader, imgCourseCover, llCourseWare, llTest, tvAuthor);
    }
    // The message carries the resource name of the id that failed, in package:id/name form, rather
    // than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
