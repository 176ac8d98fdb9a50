/*
 * Binds the download_manage_activity layout, a LinearLayout root holding one RecyclerView, to
 * typed fields. inflate builds the tree and hands its root to bind, which finds the list by id or
 * throws naming the missing id.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class DownloadManageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvDownloadCourseList;

  private DownloadManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvDownloadCourseList) {
    this.rootView = rootView;
    this.rlvDownloadCourseList = rlvDownloadCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the layout root. If LayoutInflater attached it, it
    // would return the parent instead, so attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.download_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadManageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rlv_download_course_list;
      RecyclerView rlvDownloadCourseList = rootView.findViewById(id);
      if (rlvDownloadCourseList == null) {
        break missingId;
      }

      // rootView must itself be the LinearLayout root of this layout, or the cast throws
      // ClassCastException.
      return new DownloadManageActivityBinding((LinearLayout) rootView, rlvDownloadCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
