/*
 * Holds the LinearLayout root of R.layout.user_choose_coupons_activity and the RecyclerView it
 * contains. inflate creates the tree and calls bind. bind needs exactly one child lookup, and it
 * throws with that child's resource name if the child is absent.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserChooseCouponsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvCanUseCoupons;

  private UserChooseCouponsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvCanUseCoupons) {
    this.rootView = rootView;
    this.rlvCanUseCoupons = rlvCanUseCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent, so it is neither attached nor given parent-based layout
   * params.
   */
  @NonNull
  public static UserChooseCouponsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChooseCouponsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root for that parent, and the
    // branch below decides attachment.
    View root = inflater.inflate(R.layout.user_choose_coupons_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChooseCouponsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens here, so a failure always reports R.id.rlv_can_use_coupons.
    missingId: {
      id = R.id.rlv_can_use_coupons;
      RecyclerView rlvCanUseCoupons = rootView.findViewById(id);
      if (rlvCanUseCoupons == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new UserChooseCouponsActivityBinding((LinearLayout) rootView, rlvCanUseCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
