/*
 * Binds the LinearLayout root of R.layout.user_coupons_activity to its single
 * ViewPager2WithMagicTabView child. Callers get an instance from inflate, which builds the tree
 * and passes it to bind, or from bind on an existing root. A missing child makes bind throw a
 * NullPointerException carrying the child's resource name.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;
import com.raltavex.edu.widget.ViewPager2WithMagicTabView;

public final class UserCouponsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2WithMagicTabView couponsScaffold;

  private UserCouponsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2WithMagicTabView couponsScaffold) {
    this.rootView = rootView;
    this.couponsScaffold = couponsScaffold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCouponsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCouponsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when attachToParent is true,
    // and a null parent would then fail in addView.
    View root = inflater.inflate(R.layout.user_coupons_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCouponsActivityBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out leaves id as R.id.coupons_scaffold, the only id that can
    // be reported.
    missingId: {
      id = R.id.coupons_scaffold;
      // The assignment throws ClassCastException if the view with this id is of a different class.
      ViewPager2WithMagicTabView couponsScaffold = rootView.findViewById(id);
      if (couponsScaffold == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new UserCouponsActivityBinding((LinearLayout) rootView, couponsScaffold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
