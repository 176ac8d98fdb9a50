/*
 * Inflates or wraps the user_address_activity layout and exposes its LinearLayout root, a
 * RecyclerView, a SmartRefreshLayout and a TextView. bind checks all three children before it
 * constructs the binding. The binding then holds only these references and the root.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavex.edu.R;

public final class UserAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvAddress;

  @NonNull
  public final SmartRefreshLayout srlAddress;

  @NonNull
  public final TextView tvInsertAddress;

  private UserAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvAddress, @NonNull SmartRefreshLayout srlAddress,
      @NonNull TextView tvInsertAddress) {
    this.rootView = rootView;
    this.rlvAddress = rlvAddress;
    this.srlAddress = srlAddress;
    this.tvInsertAddress = tvInsertAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params. attachToRoot stays false, so the inflated root is
    // what gets returned and bound.
    View root = inflater.inflate(R.layout.user_address_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddressActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Views are checked in the order rlv_address, srl_address, tv_insert_address. The first
      // missing one ends the block with id pointing at it.
      id = R.id.rlv_address;
      RecyclerView rlvAddress = rootView.findViewById(id);
      if (rlvAddress == null) {
        break missingId;
      }

      id = R.id.srl_address;
      // The assignment casts the found view to SmartRefreshLayout, so a view of another type under
      // srl_address throws ClassCastException.
      SmartRefreshLayout srlAddress = rootView.findViewById(id);
      if (srlAddress == null) {
        break missingId;
      }

      id = R.id.tv_insert_address;
      TextView tvInsertAddress = rootView.findViewById(id);
      if (tvInsertAddress == null) {
        break missingId;
      }

      return new UserAddressActivityBinding((LinearLayout) rootView, rlvAddress, srlAddress,
          tvInsertAddress);
    }
    // Example: a layout lacking tv_insert_address passes the first two checks and fails on the
    // third, with that ID's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
