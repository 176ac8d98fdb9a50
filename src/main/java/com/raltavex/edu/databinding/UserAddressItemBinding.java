/*
 * Wraps a RelativeLayout row built from R.layout.user_address_item and exposes its checkbox, edit
 * icon and four text views as typed, final fields. Callers either inflate, which builds the view
 * tree and passes its root to bind, or call bind on a row that already exists. bind looks up each
 * child once, so later code reads the fields instead of searching the tree again, and it fails
 * fast with the name of the first child it cannot find.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckChooseAddress;

  @NonNull
  public final ImageView imgEditAddress;

  @NonNull
  public final TextView tvAddressDetailDes;

  @NonNull
  public final TextView tvAddressIsDefault;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressTel;

  /**
   * Private so that bind is the only way in, which guarantees every field was found before an
   * instance exists.
   */
  private UserAddressItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckChooseAddress,
      @NonNull ImageView imgEditAddress, @NonNull TextView tvAddressDetailDes,
      @NonNull TextView tvAddressIsDefault, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressTel) {
    this.rootView = rootView;
    this.ckChooseAddress = ckChooseAddress;
    this.imgEditAddress = imgEditAddress;
    this.tvAddressDetailDes = tvAddressDetailDes;
    this.tvAddressIsDefault = tvAddressIsDefault;
    this.tvAddressName = tvAddressName;
    this.tvAddressTel = tvAddressTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row: no parent, so the root gets no parent-derived layout params and is
   * attached nowhere.
   */
  @NonNull
  public static UserAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so bind sees the same root either way. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddressItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so breaking out of the labeled block leaves the id of the
    // first missing view for the error below. Later lookups are skipped.
    int id;
    missingId: {
      id = R.id.ck_choose_address;
      CheckBox ckChooseAddress = rootView.findViewById(id);
      if (ckChooseAddress == null) {
        break missingId;
      }

      id = R.id.img_edit_address;
      ImageView imgEditAddress = rootView.findViewById(id);
      if (imgEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail_des;
      TextView tvAddressDetailDes = rootView.findViewById(id);
      if (tvAddressDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_address_is_default;
      TextView tvAddressIsDefault = rootView.findViewById(id);
      if (tvAddressIsDefault == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_address_tel;
      TextView tvAddressTel = rootView.findViewById(id);
      if (tvAddressTel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the row is not a RelativeLayout.
      return new UserAddressItemBinding((RelativeLayout) rootView, ckChooseAddress, imgEditAddress,
          tvAddressDetailDes, tvAddressIsDefault, tvAddressName, tvAddressTel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
