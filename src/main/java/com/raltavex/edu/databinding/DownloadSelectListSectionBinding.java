/*
 * Gives typed access to the check box, the item container and three text views of the
 * download_select_list_section layout, whose root is a FrameLayout. inflate builds the tree and
 * calls bind. bind looks up the five children in a fixed order, stops at the first one missing and
 * throws with its resource name.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class DownloadSelectListSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout llSectionItem;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvHasCache;

  @NonNull
  public final TextView tvSectionTitle;

  private DownloadSelectListSectionBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout llSectionItem,
      @NonNull TextView tvFileSize, @NonNull TextView tvHasCache,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llSectionItem = llSectionItem;
    this.tvFileSize = tvFileSize;
    this.tvHasCache = tvHasCache;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSelectListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSelectListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view returned is this layout's root. With true,
    // LayoutInflater would return parent and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.download_select_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSelectListSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checkbox id is also used in the sections list item, where it is a MaterialCheckBox.
      // Here it is read as a plain CheckBox, and the lookup stays within this root.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // llSectionItem is a ConstraintLayout child found by id, separate from the FrameLayout root.
      id = R.id.ll_section_item;
      ConstraintLayout llSectionItem = rootView.findViewById(id);
      if (llSectionItem == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_has_cache;
      TextView tvHasCache = rootView.findViewById(id);
      if (tvHasCache == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = rootView.findViewById(id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new DownloadSelectListSectionBinding((FrameLayout) rootView, checkbox, llSectionItem,
          tvFileSize, tvHasCache, tvSectionTitle);
    }
    // For example, if checkbox and ll_section_item are found but tv_file_size is not, id still
    // holds tv_file_size when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
