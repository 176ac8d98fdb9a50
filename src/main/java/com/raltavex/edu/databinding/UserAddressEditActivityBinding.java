/*
 * Inflates or wraps the user_address_edit_activity layout and exposes its LinearLayout root, a
 * TextView, and a nested UserAddressDetailLayoutBinding for the included layout_detail view.
 * Binding happens at two levels. This class finds the included view and hands it to
 * UserAddressDetailLayoutBinding.bind, which checks its six children, and then this class checks
 * tv_address_save.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserAddressEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAddressDetailLayoutBinding layoutDetail;

  @NonNull
  public final TextView tvAddressSave;

  private UserAddressEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull UserAddressDetailLayoutBinding layoutDetail, @NonNull TextView tvAddressSave) {
    this.rootView = rootView;
    this.layoutDetail = layoutDetail;
    this.tvAddressSave = tvAddressSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddressEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddressEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, and the inflated root is what gets returned and
    // bound.
    View root = inflater.inflate(R.layout.user_address_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddressEditActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_detail;
      View layoutDetail = rootView.findViewById(id);
      if (layoutDetail == null) {
        break missingId;
      }
      // The nested bind runs before tv_address_save is looked up. A missing detail child therefore
      // throws from inside it and is reported even when tv_address_save is also absent.
      UserAddressDetailLayoutBinding binding_layoutDetail = UserAddressDetailLayoutBinding.bind(layoutDetail);

      id = R.id.tv_address_save;
      TextView tvAddressSave = rootView.findViewById(id);
      if (tvAddressSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new UserAddressEditActivityBinding((LinearLayout) rootView, binding_layoutDetail,
          tvAddressSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
