/*
 * Gives typed access to the course title text and cover image of the download_course_list_item
 * layout, whose root is a ConstraintLayout. Both inflate paths end in bind. bind finds the two
 * children by id in order, title then cover, and stops at the first one that is missing.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class DownloadCourseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final ImageView imgCourseCover;

  private DownloadCourseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseTitle, @NonNull ImageView imgCourseCover) {
    this.rootView = rootView;
    this.courseTitle = courseTitle;
    this.imgCourseCover = imgCourseCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCourseListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.course_title;
      TextView courseTitle = rootView.findViewById(id);
      // A null lookup jumps past the constructor while id still names this view, so the message
      // names the title and not the cover.
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.img_course_cover;
      ImageView imgCourseCover = rootView.findViewById(id);
      if (imgCourseCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new DownloadCourseListItemBinding((ConstraintLayout) rootView, courseTitle,
          imgCourseCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
