/*
 * Wraps the main_fragment_learn_center layout, exposing its one FrameLayout child as container.
 * The inflate overloads inflate the layout and pass the root to bind. bind checks for the child,
 * casts the root to LinearLayout and builds the binding.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class MainFragmentLearnCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child looked up by R.id.container; bind throws rather than leave this null.
   */
  @NonNull
  public final FrameLayout container;

  private MainFragmentLearnCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLearnCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLearnCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation by addView, so a caller passing attachToParent true
    // must also pass a parent.
    View root = inflater.inflate(R.layout.main_fragment_learn_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLearnCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new MainFragmentLearnCenterBinding((LinearLayout) rootView, container);
    }
    // Only one lookup exists, so reaching here always means the container view was not found, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
