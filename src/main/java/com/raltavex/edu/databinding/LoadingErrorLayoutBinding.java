/*
 * Binds the loading_error_layout view tree to typed fields for its error image, toolbar, reload
 * text and error-status text. Both inflate overloads inflate the layout and delegate to bind, and
 * bind can also wrap a tree inflated elsewhere. Lookups run in field order and stop at the first
 * absent view, so each failure reports exactly one id.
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

public final class LoadingErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatusError;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvStatusError;

  /**
   * All four child references and the root are fixed at construction; there are no setters, so
   * rebinding means calling bind again on a view tree.
   */
  private LoadingErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatusError,
      @NonNull CommonToolBar toolBar, @NonNull TextView tvReload, @NonNull TextView tvStatusError) {
    this.rootView = rootView;
    this.imgStatusError = imgStatusError;
    this.toolBar = toolBar;
    this.tvReload = tvReload;
    this.tvStatusError = tvStatusError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps inflation identical in both cases; only the
    // flag decides whether the root joins the parent.
    View root = inflater.inflate(R.layout.loading_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingErrorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_status_error;
      ImageView imgStatusError = rootView.findViewById(id);
      if (imgStatusError == null) {
        break missingId;
      }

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

      // tv_status_error is checked last, so if both tv_reload and it are absent the exception
      // names tv_reload only.
      id = R.id.tv_status_error;
      TextView tvStatusError = rootView.findViewById(id);
      if (tvStatusError == null) {
        break missingId;
      }

      return new LoadingErrorLayoutBinding((LinearLayout) rootView, imgStatusError, toolBar,
          tvReload, tvStatusError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
