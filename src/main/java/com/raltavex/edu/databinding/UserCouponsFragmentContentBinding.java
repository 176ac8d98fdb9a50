/*
 * Binds R.layout.user_coupons_fragment_content, whose root is itself a SmartRefreshLayout wrapping
 * a RecyclerView. bind looks up only the RecyclerView. The refresh layout field is the root
 * itself, so getRoot and srlCouponsList return the same object. inflate builds the tree and
 * delegates to bind, and a missing list view makes bind throw with that view's resource name.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavex.edu.R;

public final class UserCouponsFragmentContentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rlvCouponsList;

  /**
   * Refers to the same object as rootView, so refresh calls through either reference act on one
   * layout.
   */
  @NonNull
  public final SmartRefreshLayout srlCouponsList;

  private UserCouponsFragmentContentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rlvCouponsList, @NonNull SmartRefreshLayout srlCouponsList) {
    this.rootView = rootView;
    this.rlvCouponsList = rlvCouponsList;
    this.srlCouponsList = srlCouponsList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCouponsFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCouponsFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. Adding to it is left to the attachToParent
    // branch, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_coupons_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCouponsFragmentContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list view is the only child that can be missing, so it is the only id a failure can
      // report.
      id = R.id.rlv_coupons_list;
      RecyclerView rlvCouponsList = rootView.findViewById(id);
      if (rlvCouponsList == null) {
        break missingId;
      }

      // No lookup is made: the root is the refresh layout, and this cast throws ClassCastException
      // if the layout's root is a different type.
      SmartRefreshLayout srlCouponsList = (SmartRefreshLayout) rootView;

      return new UserCouponsFragmentContentBinding((SmartRefreshLayout) rootView, rlvCouponsList,
          srlCouponsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
