/*
 * Inflates or wraps the user_address_insert_activity layout, whose IDs and structure match
 * UserAddressEditActivityBinding: layout_detail bound as a nested UserAddressDetailLayoutBinding,
 * plus tv_address_save. Only the layout resource differs. The outer bind resolves the included
 * view, lets the nested bind check its six children, and then checks the TextView.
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

public final class UserAddressInsertActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding is built from the included layout_detail view, which must therefore be a
   * NestedScrollView carrying all six detail children.
   */
  @NonNull
  public final UserAddressDetailLayoutBinding layoutDetail;

  @NonNull
  public final TextView tvAddressSave;

  private UserAddressInsertActivityBinding(@NonNull LinearLayout rootView,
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
  public static UserAddressInsertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddressInsertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_address_insert_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddressInsertActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_detail;
      View layoutDetail = rootView.findViewById(id);
      // A missing layout_detail breaks here with id still set to R.id.layout_detail, so the
      // message names the include itself rather than any of its children.
      if (layoutDetail == null) {
        break missingId;
      }
      UserAddressDetailLayoutBinding binding_layoutDetail = UserAddressDetailLayoutBinding.bind(layoutDetail);

      id = R.id.tv_address_save;
      TextView tvAddressSave = rootView.findViewById(id);
      if (tvAddressSave == null) {
        break missingId;
      }

      return new UserAddressInsertActivityBinding((LinearLayout) rootView, binding_layoutDetail,
          tvAddressSave);
    }
    // Only the outer IDs lead here. Failures inside the nested bind throw from
    // UserAddressDetailLayoutBinding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
