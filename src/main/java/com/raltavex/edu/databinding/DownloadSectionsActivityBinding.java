/*
 * Gives typed access to the sections list, the toolbar and three text views of the
 * download_sections_activity layout, whose root is a LinearLayout. Both inflate overloads end in
 * bind. bind looks up the five children by id in a fixed order and throws on the first missing
 * one, so one call reports a single missing view even if several are absent.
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

import com.raltavex.edu.R;
import com.raltavex.edu.widget.CommonToolBar;

public final class DownloadSectionsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvSections;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvCtrl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownloadMore;

  private DownloadSectionsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvSections, @NonNull CommonToolBar toolBar, @NonNull TextView tvCtrl,
      @NonNull TextView tvDelete, @NonNull TextView tvDownloadMore) {
    this.rootView = rootView;
    this.rlvSections = rlvSections;
    this.toolBar = toolBar;
    this.tvCtrl = tvCtrl;
    this.tvDelete = tvDelete;
    this.tvDownloadMore = tvDownloadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSectionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSectionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_sections_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSectionsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rlv_sections;
      RecyclerView rlvSections = rootView.findViewById(id);
      if (rlvSections == null) {
        break missingId;
      }

      // findViewById casts its result to CommonToolBar, so a view of another class under tool_bar
      // throws ClassCastException here instead of taking the missing-view path.
      id = R.id.tool_bar;
      CommonToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_ctrl;
      TextView tvCtrl = rootView.findViewById(id);
      if (tvCtrl == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download_more;
      TextView tvDownloadMore = rootView.findViewById(id);
      if (tvDownloadMore == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout for the cast
      // to pass.
      return new DownloadSectionsActivityBinding((LinearLayout) rootView, rlvSections, toolBar,
          tvCtrl, tvDelete, tvDownloadMore);
    }
    // id holds the last id tried. For example, it is tv_delete when rlv_sections, tool_bar and
    // tv_ctrl were found but tv_delete was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
