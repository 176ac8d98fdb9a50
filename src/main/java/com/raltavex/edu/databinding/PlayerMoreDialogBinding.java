/*
 * Wraps the player_more_dialog layout, whose root is a NestedScrollView, without binding any child
 * views. Only the root is kept, and getRoot returns it.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

import java.util.Objects;

public final class PlayerMoreDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private PlayerMoreDialogBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_more_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMoreDialogBinding bind(@NonNull View rootView) {
    // With no child IDs to check, this null check is the only validation, and it throws
    // NullPointerException with the message rootView. A root that is not a NestedScrollView then
    // fails the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new PlayerMoreDialogBinding((NestedScrollView) rootView);
  }
}
