/*
 * Binds the download_select_list_header layout, a FrameLayout root around a LinearLayout header
 * and its title text, to typed fields. inflate builds the tree and passes the root to bind. bind
 * finds the header and then the title by id and throws naming the first id that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class DownloadSelectListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSectionHeader;

  @NonNull
  public final TextView tvHeaderTitle;

  private DownloadSelectListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSectionHeader, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.llSectionHeader = llSectionHeader;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSelectListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSelectListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_select_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSelectListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_section_header;
      // The header is a child found by id, so the FrameLayout root and llSectionHeader are
      // different views.
      LinearLayout llSectionHeader = rootView.findViewById(id);
      if (llSectionHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout, or it throws ClassCastException.
      return new DownloadSelectListHeaderBinding((FrameLayout) rootView, llSectionHeader,
          tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
