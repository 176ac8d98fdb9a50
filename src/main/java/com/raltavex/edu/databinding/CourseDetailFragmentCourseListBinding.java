/*
 * Binds the course_detail_fragment_course_list layout, a LinearLayout root holding a
 * QMUIStickySectionLayout with id sticky_course_list. The inflate overloads inflate the layout and
 * pass its root to bind. bind returns the binding, or throws a NullPointerException naming
 * sticky_course_list if that view is absent.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.raltavex.edu.R;

public final class CourseDetailFragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIStickySectionLayout stickyCourseList;

  private CourseDetailFragmentCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIStickySectionLayout stickyCourseList) {
    this.rootView = rootView;
    this.stickyCourseList = stickyCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailFragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailFragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value, which bind requires
    // to be a LinearLayout.
    View root = inflater.inflate(R.layout.course_detail_fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailFragmentCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sticky_course_list;
      // Typed as QMUIStickySectionLayout, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view exception.
      QMUIStickySectionLayout stickyCourseList = rootView.findViewById(id);
      if (stickyCourseList == null) {
        break missingId;
      }

      return new CourseDetailFragmentCourseListBinding((LinearLayout) rootView, stickyCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
