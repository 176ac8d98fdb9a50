/*
 * Binds the user_orders_activity layout's RecyclerView and SmartRefreshLayout to typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind looks up both views by id and
 * constructs the binding only when neither lookup returns null; otherwise it throws.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavex.edu.R;

public final class UserOrdersActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvOrder;

  @NonNull
  public final SmartRefreshLayout srlOrder;

  private UserOrdersActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvOrder, @NonNull SmartRefreshLayout srlOrder) {
    this.rootView = rootView;
    this.rlvOrder = rlvOrder;
    this.srlOrder = srlOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrdersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrdersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_orders_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrdersActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // rlv_order is looked up first, so if both ids are absent the exception names it; the code
    // after this block runs only after a break.
    missingId: {
      id = R.id.rlv_order;
      RecyclerView rlvOrder = (RecyclerView) rootView.findViewById(id);
      if (rlvOrder == null) {
        break missingId;
      }

      id = R.id.srl_order;
      SmartRefreshLayout srlOrder = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlOrder == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new UserOrdersActivityBinding((LinearLayout) rootView, rlvOrder, srlOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
