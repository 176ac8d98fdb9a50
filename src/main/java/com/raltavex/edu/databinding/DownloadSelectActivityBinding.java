/*
 * Gives typed access to the sticky section list and the download text of the
 * download_select_activity layout, whose root is a LinearLayout. The inflate overloads build the
 * tree and pass its root to bind. bind resolves the section list and then the text by id and
 * throws on the first one absent.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.raltavex.edu.R;

public final class DownloadSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIStickySectionLayout sectionList;

  @NonNull
  public final TextView tvDownload;

  private DownloadSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIStickySectionLayout sectionList, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.sectionList = sectionList;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value. When
    // attachToParent is true the root is added to parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.download_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSelectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.section_list;
      QMUIStickySectionLayout sectionList = rootView.findViewById(id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      return new DownloadSelectActivityBinding((LinearLayout) rootView, sectionList, tvDownload);
    }
    // For a missing section_list, the message ends in a name of the form package:id/section_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
