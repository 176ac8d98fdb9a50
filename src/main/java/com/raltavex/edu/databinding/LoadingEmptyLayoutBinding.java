/*
 * Binds the loading_empty_layout view tree to four typed fields: an image, the toolbar, a reload
 * text and an empty-status text. The inflate overloads create the tree and hand it to bind. bind
 * looks each child up in a fixed order and constructs the binding only when all four are found;
 * otherwise it throws with the name of the first missing one.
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

import com.raltavex.edu.R;
import com.raltavex.edu.widget.CommonToolBar;

public final class LoadingEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusEmpty;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvStatusEmpty;

  /**
   * Reached only from bind, so each field is non-null once set; the fields are final and keep
   * pointing at the same views.
   */
  private LoadingEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusEmpty, @NonNull CommonToolBar toolBar, @NonNull TextView tvReload,
      @NonNull TextView tvStatusEmpty) {
    this.rootView = rootView;
    this.ivStatusEmpty = ivStatusEmpty;
    this.toolBar = toolBar;
    this.tvReload = tvReload;
    this.tvStatusEmpty = tvStatusEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here; with attachToParent true the root is added at the end of
    // the parent's children.
    View root = inflater.inflate(R.layout.loading_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_status_empty;
      ImageView ivStatusEmpty = rootView.findViewById(id);
      if (ivStatusEmpty == null) {
        break missingId;
      }

      // Example: if iv_status_empty is found but tool_bar is not, id now holds R.id.tool_bar, the
      // later lookups are skipped and the message names tool_bar.
      id = R.id.tool_bar;
      CommonToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_status_empty;
      TextView tvStatusEmpty = rootView.findViewById(id);
      if (tvStatusEmpty == null) {
        break missingId;
      }

      return new LoadingEmptyLayoutBinding((LinearLayout) rootView, ivStatusEmpty, toolBar,
          tvReload, tvStatusEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
