/*
 * Binds the user_order_item layout, whose root is a QMUILinearLayout. inflate builds the tree, and
 * bind collects nine children by id: a QMUIRadiusImageView2, seven TextViews and a
 * QMUIRoundButton. The constructor then keeps them in final fields. A caller that already holds an
 * inflated tree can call bind directly.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.raltavex.edu.R;

public final class UserOrderItemBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * The same id name as in the order detail layout, but typed here as QMUIRadiusImageView2, so a
   * plain ImageView under this id would fail the assignment in bind.
   */
  @NonNull
  public final QMUIRadiusImageView2 imgOrderCover;

  @NonNull
  public final TextView tvAdminFee;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPayAction;

  @NonNull
  public final TextView tvRealFee;

  /**
   * Typed as QMUIRoundButton, so the layout must place that class, or a subclass, under
   * R.id.tv_share.
   */
  @NonNull
  public final QMUIRoundButton tvShare;

  private UserOrderItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRadiusImageView2 imgOrderCover, @NonNull TextView tvAdminFee,
      @NonNull TextView tvCreateTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvPayAction, @NonNull TextView tvRealFee,
      @NonNull QMUIRoundButton tvShare) {
    this.rootView = rootView;
    this.imgOrderCover = imgOrderCover;
    this.tvAdminFee = tvAdminFee;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPayAction = tvPayAction;
    this.tvRealFee = tvRealFee;
    this.tvShare = tvShare;
  }

  /**
   * Returns the QMUILinearLayout stored by bind, not a plain View, so its own methods are
   * reachable without a cast.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflate is told not to attach, it returns the row root, which bind needs for its
    // cast. When attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the constructor's order, from img_order_cover to tv_share. If both
    // tv_real_fee and tv_share are absent, the exception names tv_real_fee.
    missingId: {
      id = R.id.img_order_cover;
      QMUIRadiusImageView2 imgOrderCover = rootView.findViewById(id);
      if (imgOrderCover == null) {
        break missingId;
      }

      id = R.id.tv_admin_fee;
      TextView tvAdminFee = rootView.findViewById(id);
      if (tvAdminFee == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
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

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_action;
      TextView tvPayAction = rootView.findViewById(id);
      if (tvPayAction == null) {
        break missingId;
      }

      id = R.id.tv_real_fee;
      TextView tvRealFee = rootView.findViewById(id);
      if (tvRealFee == null) {
        break missingId;
      }

      id = R.id.tv_share;
      QMUIRoundButton tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a QMUILinearLayout; a plain LinearLayout
      // there would throw ClassCastException.
      return new UserOrderItemBinding((QMUILinearLayout) rootView, imgOrderCover, tvAdminFee,
          tvCreateTime, tvOrderId, tvOrderStatus, tvOrderTitle, tvPayAction, tvRealFee, tvShare);
    }
    // Reports the id left in place by the break, as the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
