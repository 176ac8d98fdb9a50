/*
 * Gives typed access to the loading_loading_layout tree, which holds an animation view and the
 * toolbar. Callers either inflate through this class or pass an existing root to bind; in both
 * cases bind verifies both children before a binding exists.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltavex.edu.R;
import com.raltavex.edu.widget.CommonToolBar;

public final class LoadingLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final CommonToolBar toolBar;

  /**
   * Stores the checked root and children; nothing outside this class can create an instance.
   */
  private LoadingLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavLoading, @NonNull CommonToolBar toolBar) {
    this.rootView = rootView;
    this.lavLoading = lavLoading;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters during inflation; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.loading_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lav_loading;
      LottieAnimationView lavLoading = rootView.findViewById(id);
      if (lavLoading == null) {
        break missingId;
      }

      // Reached only once lav_loading exists; if tool_bar is missing, id holds R.id.tool_bar and
      // the exception names it.
      id = R.id.tool_bar;
      CommonToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Builds the binding only after both lookups returned non-null views; the root cast fails if
      // the layout root is not a LinearLayout.
      return new LoadingLoadingLayoutBinding((LinearLayout) rootView, lavLoading, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
