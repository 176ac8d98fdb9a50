/*
 * Binds the download_sections_list_item layout to nine typed views: a check box, control and play
 * images, a progress bar, four text views and llRoot. llRoot is not looked up by id; it is the
 * LinearLayout root itself, so llRoot and getRoot return the same object. inflate builds the tree
 * and calls bind, which checks the eight child ids in order and throws on the first missing one.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.raltavex.edu.R;

public final class DownloadSectionsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView imgCtrl;

  @NonNull
  public final ImageView imgPlayIcon;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final TextView tvCurrSize;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvTitle;

  private DownloadSectionsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ImageView imgCtrl,
      @NonNull ImageView imgPlayIcon, @NonNull LinearLayout llRoot,
      @NonNull QMUIProgressBar progressBar, @NonNull TextView tvCurrSize,
      @NonNull TextView tvNetSpeed, @NonNull TextView tvTipMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgCtrl = imgCtrl;
    this.imgPlayIcon = imgPlayIcon;
    this.llRoot = llRoot;
    this.progressBar = progressBar;
    this.tvCurrSize = tvCurrSize;
    this.tvNetSpeed = tvNetSpeed;
    this.tvTipMsg = tvTipMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSectionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSectionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, not the parent.
    // Attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.download_sections_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSectionsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_ctrl;
      ImageView imgCtrl = rootView.findViewById(id);
      if (imgCtrl == null) {
        break missingId;
      }

      id = R.id.img_play_icon;
      ImageView imgPlayIcon = rootView.findViewById(id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      // llRoot is taken from the root rather than by id, so it can never be missing. The cast
      // throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The progress_bar id is also used in dialog_update_progress. findViewById searches only
      // this root and its descendants, so the two uses do not meet.
      id = R.id.progress_bar;
      QMUIProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_curr_size;
      TextView tvCurrSize = rootView.findViewById(id);
      if (tvCurrSize == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = rootView.findViewById(id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip_msg;
      TextView tvTipMsg = rootView.findViewById(id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // A missing tv_title is reported only after the seven earlier lookups have succeeded.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as llRoot.
      return new DownloadSectionsListItemBinding((LinearLayout) rootView, checkbox, imgCtrl,
          imgPlayIcon, llRoot, progressBar, tvCurrSize, tvNetSpeed, tvTipMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
