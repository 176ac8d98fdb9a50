/*
 * Binds the user_delivery_item layout to ten typed child views and its LinearLayout root. inflate
 * creates the tree and hands the root to bind. bind resolves each child by id in a fixed order,
 * then either builds the binding from all of them or throws, naming the first id it could not
 * find. The lookups happen once, so callers read the final fields directly instead of searching
 * the tree again.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.raltavex.edu.R;
import com.raltavex.edu.widget.HeaderTextView;

public final class UserDeliveryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.delivery_address. findViewById assigns to the declared type, so a view of
   * another class under that id makes bind throw ClassCastException rather than report it as
   * missing.
   */
  @NonNull
  public final HeaderTextView deliveryAddress;

  @NonNull
  public final TextView deliveryCompanyName;

  @NonNull
  public final HeaderTextView deliveryId;

  @NonNull
  public final HeaderTextView deliveryName;

  @NonNull
  public final HeaderTextView deliveryProductDetail;

  @NonNull
  public final TextView deliveryStatus;

  @NonNull
  public final HeaderTextView deliveryTel;

  @NonNull
  public final QMUIRadiusImageView2 icon;

  /**
   * Looked up by id like the text views. The rootView field, also a LinearLayout, is instead taken
   * from bind's argument.
   */
  @NonNull
  public final LinearLayout llDeliveryId;

  @NonNull
  public final TextView tvCopy;

  private UserDeliveryItemBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView deliveryAddress, @NonNull TextView deliveryCompanyName,
      @NonNull HeaderTextView deliveryId, @NonNull HeaderTextView deliveryName,
      @NonNull HeaderTextView deliveryProductDetail, @NonNull TextView deliveryStatus,
      @NonNull HeaderTextView deliveryTel, @NonNull QMUIRadiusImageView2 icon,
      @NonNull LinearLayout llDeliveryId, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryCompanyName = deliveryCompanyName;
    this.deliveryId = deliveryId;
    this.deliveryName = deliveryName;
    this.deliveryProductDetail = deliveryProductDetail;
    this.deliveryStatus = deliveryStatus;
    this.deliveryTel = deliveryTel;
    this.icon = icon;
    this.llDeliveryId = llDeliveryId;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here. Attaching happens in the next step, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.user_delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDeliveryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the constructor's parameter order. When several ids are absent, only the
    // earliest is reported: missing both delivery_tel and tv_copy reports delivery_tel.
    missingId: {
      id = R.id.delivery_address;
      HeaderTextView deliveryAddress = rootView.findViewById(id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_company_name;
      TextView deliveryCompanyName = rootView.findViewById(id);
      if (deliveryCompanyName == null) {
        break missingId;
      }

      id = R.id.delivery_id;
      HeaderTextView deliveryId = rootView.findViewById(id);
      if (deliveryId == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      HeaderTextView deliveryName = rootView.findViewById(id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_product_detail;
      HeaderTextView deliveryProductDetail = rootView.findViewById(id);
      if (deliveryProductDetail == null) {
        break missingId;
      }

      id = R.id.delivery_status;
      TextView deliveryStatus = rootView.findViewById(id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.delivery_tel;
      HeaderTextView deliveryTel = rootView.findViewById(id);
      if (deliveryTel == null) {
        break missingId;
      }

      id = R.id.icon;
      QMUIRadiusImageView2 icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_delivery_id;
      LinearLayout llDeliveryId = rootView.findViewById(id);
      if (llDeliveryId == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // All ten references are non-null at this point, which matches the NonNull fields. The cast
      // fails if the root is not a LinearLayout.
      return new UserDeliveryItemBinding((LinearLayout) rootView, deliveryAddress,
          deliveryCompanyName, deliveryId, deliveryName, deliveryProductDetail, deliveryStatus,
          deliveryTel, icon, llDeliveryId, tvCopy);
    }
    // getResourceName turns the int id into its package, type and entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
