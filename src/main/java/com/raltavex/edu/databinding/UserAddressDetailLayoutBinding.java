/*
 * Binds the user_address_detail_layout, a NestedScrollView holding three EditTexts, a
 * LinearLayout, a Switch and a TextView, and exposes each as a final field. Besides the standalone
 * inflate path, UserAddressEditActivityBinding and UserAddressInsertActivityBinding call bind
 * directly on an included view. In those screens, the view carrying the layout_detail ID must
 * therefore be a NestedScrollView with these six children.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserAddressDetailLayoutBinding implements ViewBinding {
  /**
   * This is either the inflated layout root or, when an enclosing screen binds it, the included
   * layout_detail view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final LinearLayout llSetDefaultAddress;

  @NonNull
  public final Switch switchIsDefault;

  @NonNull
  public final TextView tvAddress;

  private UserAddressDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etDetailAddress, @NonNull EditText etName, @NonNull EditText etTel,
      @NonNull LinearLayout llSetDefaultAddress, @NonNull Switch switchIsDefault,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etTel = etTel;
    this.llSetDefaultAddress = llSetDefaultAddress;
    this.switchIsDefault = switchIsDefault;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddressDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddressDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root, so bind receives the
    // NestedScrollView. A non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_address_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddressDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The six lookups run in field order, and id is rewritten before each one so the failing ID
      // is reported.
      id = R.id.et_detail_address;
      EditText etDetailAddress = rootView.findViewById(id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.ll_set_default_address;
      LinearLayout llSetDefaultAddress = rootView.findViewById(id);
      if (llSetDefaultAddress == null) {
        break missingId;
      }

      id = R.id.switch_is_default;
      // The view is assigned to android.widget.Switch, so a view of a different class under
      // switch_is_default throws ClassCastException.
      Switch switchIsDefault = rootView.findViewById(id);
      if (switchIsDefault == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root, so an included layout_detail of another type
      // fails here.
      return new UserAddressDetailLayoutBinding((NestedScrollView) rootView, etDetailAddress, etName,
          etTel, llSetDefaultAddress, switchIsDefault, tvAddress);
    }
    // When an enclosing binding calls this method, the exception names the missing child here, for
    // example et_tel, and passes out through that binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
