/*
 * Wraps the course_detail_ware_item layout, a QMUIFrameLayout root with one title text view. Both
 * inflate overloads end in bind. bind finds the title by id and throws naming it when it is
 * absent; otherwise it builds the instance.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.raltavex.edu.R;

public final class CourseDetailWareItemBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final TextView courseWareTitle;

  private CourseDetailWareItemBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull TextView courseWareTitle) {
    this.rootView = rootView;
    this.courseWareTitle = courseWareTitle;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailWareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailWareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.course_detail_ware_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailWareItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single lookup, the error path below can only report course_ware_title.
    missingId: {
      id = R.id.course_ware_title;
      TextView courseWareTitle = rootView.findViewById(id);
      if (courseWareTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is a QMUIFrameLayout.
      return new CourseDetailWareItemBinding((QMUIFrameLayout) rootView, courseWareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
