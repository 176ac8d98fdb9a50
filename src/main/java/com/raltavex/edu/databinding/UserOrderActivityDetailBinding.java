/*
 * Binds the user_order_activity_detail layout. bind looks up an ImageView and six TextViews by id,
 * under a LinearLayout root. inflate creates the views, and bind gathers the references in one
 * pass before the private constructor stores them. The fields are final and non-null, so a caller
 * can fill them without checks once any factory method returns.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserOrderActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.img_order_cover. UserOrderItemBinding uses the same id name but expects a
   * QMUIRadiusImageView2 there.
   */
  @NonNull
  public final ImageView imgOrderCover;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTitle;

  /**
   * Resolved from R.id.tv_pay; it is checked after tv_order_title and before tv_pay_type.
   */
  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayType;

  private UserOrderActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOrderCover, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvPay, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.imgOrderCover = imgOrderCover;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPay = tvPay;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root unchanged; each call gives the same instance.
    return rootView;
  }

  @NonNull
  public static UserOrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by the explicit
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_order_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrderActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each assignment to id runs before its lookup. If tv_order_time is the first absent view, the
    // block exits with id equal to R.id.tv_order_time.
    missingId: {
      id = R.id.img_order_cover;
      ImageView imgOrderCover = rootView.findViewById(id);
      if (imgOrderCover == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      // All seven lookups have succeeded, so the constructor receives no nulls.
      return new UserOrderActivityDetailBinding((LinearLayout) rootView, imgOrderCover, tvOrderId,
          tvOrderStatus, tvOrderTime, tvOrderTitle, tvPay, tvPayType);
    }
    // Reached only through a break from the labeled block above; the success path returns from
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
