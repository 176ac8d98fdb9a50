/*
 * Wraps R.layout.user_coupons_item, whose root is a UserCouponsView and which has no separately
 * looked-up children. bind checks the root for null and casts it. Both fields end up referring to
 * that one view, so no missing-id path exists here.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;
import com.raltavex.edu.widget.UserCouponsView;

import java.util.Objects;

public final class UserCouponsItemBinding implements ViewBinding {
  @NonNull
  private final UserCouponsView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final UserCouponsView userCoupons;

  private UserCouponsItemBinding(@NonNull UserCouponsView rootView,
      @NonNull UserCouponsView userCoupons) {
    this.rootView = rootView;
    this.userCoupons = userCoupons;
  }

  @Override
  @NonNull
  public UserCouponsView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCouponsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCouponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching it is left to the branch
    // below.
    View root = inflater.inflate(R.layout.user_coupons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCouponsItemBinding bind(@NonNull View rootView) {
    // Replaces the missing-id path: a null root fails here with the message "rootView" instead of
    // later in the cast.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the root is not a UserCouponsView.
    UserCouponsView userCoupons = (UserCouponsView) rootView;

    return new UserCouponsItemBinding((UserCouponsView) rootView, userCoupons);
  }
}
