/*
 * Binds the views of the user_order_pay_activity layout to typed fields so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds 21 views by id in a fixed order and passes them to the private constructor. If any
 * lookup yields null, bind throws before an instance exists, so a built binding never holds a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.raltavex.edu.R;

public final class UserOrderPayActivityBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed through getRoot; bind casts the view it is given to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is set once in the constructor and is non-null, because bind
   * constructs the binding only after each lookup has returned a view.
   */
  @NonNull
  public final ConstraintLayout clCurrentAddress;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final QMUILinearLayout llCheckPayType;

  @NonNull
  public final QMUILinearLayout llCheckTicket;

  @NonNull
  public final QMUIRadiusImageView2 rivCourseImg;

  @NonNull
  public final QMUIFrameLayout rlCheckAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressIsDefault;

  @NonNull
  public final TextView tvAddressRegion;

  @NonNull
  public final TextView tvCardFee;

  @NonNull
  public final TextView tvChooseAddressTip;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOrderInsert;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRelFeePrice;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTicketStatus;

  /**
   * Called only from bind, with parameters in field order; adding a view means a field, a
   * parameter, an assignment and a lookup in bind, kept in step.
   */
  private UserOrderPayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCurrentAddress, @NonNull TextView deliveryFee,
      @NonNull ImageView imgArrow, @NonNull QMUILinearLayout llCheckPayType,
      @NonNull QMUILinearLayout llCheckTicket, @NonNull QMUIRadiusImageView2 rivCourseImg,
      @NonNull QMUIFrameLayout rlCheckAddress, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvAddressIsDefault, @NonNull TextView tvAddressRegion,
      @NonNull TextView tvCardFee, @NonNull TextView tvChooseAddressTip,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvName, @NonNull TextView tvNowPrice,
      @NonNull TextView tvOrderInsert, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPayType, @NonNull TextView tvRelFeePrice, @NonNull TextView tvTel,
      @NonNull TextView tvTicketStatus) {
    this.rootView = rootView;
    this.clCurrentAddress = clCurrentAddress;
    this.deliveryFee = deliveryFee;
    this.imgArrow = imgArrow;
    this.llCheckPayType = llCheckPayType;
    this.llCheckTicket = llCheckTicket;
    this.rivCourseImg = rivCourseImg;
    this.rlCheckAddress = rlCheckAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressIsDefault = tvAddressIsDefault;
    this.tvAddressRegion = tvAddressRegion;
    this.tvCardFee = tvCardFee;
    this.tvChooseAddressTip = tvChooseAddressTip;
    this.tvCourseTitle = tvCourseTitle;
    this.tvName = tvName;
    this.tvNowPrice = tvNowPrice;
    this.tvOrderInsert = tvOrderInsert;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPayType = tvPayType;
    this.tvRelFeePrice = tvRelFeePrice;
    this.tvTel = tvTel;
    this.tvTicketStatus = tvTicketStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with no parent the inflater creates no layout
   * params for the root, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static UserOrderPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrderPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that fit it; false keeps the
    // inflater from attaching, so attaching happens solely below.
    View root = inflater.inflate(R.layout.user_order_pay_activity, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, if it is a LinearLayout holding all 21 ids;
   * findViewById searches that view and its descendants.
   */
  @NonNull
  public static UserOrderPayActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break inside this labeled block jumps past its end and skips the return, so the code after
    // the block runs only when some lookup came back null.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are absent the
      // exception names only the earliest one here.
      id = R.id.cl_current_address;
      // The cast comes before the null check; a view with this id but another class raises
      // ClassCastException here rather than the missing-view message.
      ConstraintLayout clCurrentAddress = (ConstraintLayout) rootView.findViewById(id);
      if (clCurrentAddress == null) {
        break missingId;
      }

      // Example: if cl_current_address is found but deliveryFee is not, id is left at
      // R.id.deliveryFee when the break fires, and the message names deliveryFee.
      id = R.id.deliveryFee;
      TextView deliveryFee = (TextView) rootView.findViewById(id);
      if (deliveryFee == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.ll_check_pay_type;
      QMUILinearLayout llCheckPayType = (QMUILinearLayout) rootView.findViewById(id);
      if (llCheckPayType == null) {
        break missingId;
      }

      id = R.id.ll_check_ticket;
      QMUILinearLayout llCheckTicket = (QMUILinearLayout) rootView.findViewById(id);
      if (llCheckTicket == null) {
        break missingId;
      }

      id = R.id.riv_course_img;
      QMUIRadiusImageView2 rivCourseImg = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (rivCourseImg == null) {
        break missingId;
      }

      id = R.id.rl_check_address;
      QMUIFrameLayout rlCheckAddress = (QMUIFrameLayout) rootView.findViewById(id);
      if (rlCheckAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = (TextView) rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_is_default;
      TextView tvAddressIsDefault = (TextView) rootView.findViewById(id);
      if (tvAddressIsDefault == null) {
        break missingId;
      }

      id = R.id.tv_address_region;
      TextView tvAddressRegion = (TextView) rootView.findViewById(id);
      if (tvAddressRegion == null) {
        break missingId;
      }

      id = R.id.tv_card_fee;
      TextView tvCardFee = (TextView) rootView.findViewById(id);
      if (tvCardFee == null) {
        break missingId;
      }

      id = R.id.tv_choose_address_tip;
      TextView tvChooseAddressTip = (TextView) rootView.findViewById(id);
      if (tvChooseAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = (TextView) rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = (TextView) rootView.findViewById(id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_insert;
      TextView tvOrderInsert = (TextView) rootView.findViewById(id);
      if (tvOrderInsert == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = (TextView) rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = (TextView) rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_rel_fee_price;
      TextView tvRelFeePrice = (TextView) rootView.findViewById(id);
      if (tvRelFeePrice == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = (TextView) rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      TextView tvTicketStatus = (TextView) rootView.findViewById(id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      // Reached only once all 21 lookups have found views; casting the root throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new UserOrderPayActivityBinding((LinearLayout) rootView, clCurrentAddress, deliveryFee,
          imgArrow, llCheckPayType, llCheckTicket, rivCourseImg, rlCheckAddress, tvAddressDetail,
          tvAddressIsDefault, tvAddressRegion, tvCardFee, tvChooseAddressTip, tvCourseTitle,
          tvName, tvNowPrice, tvOrderInsert, tvOriginPrice, tvPayType, tvRelFeePrice, tvTel,
          tvTicketStatus);
    }
    // id still holds the value set before the failed lookup; getResourceName turns it into a name
    // such as package:id/deliveryFee for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, makes a layout that lacks a
    // view fail at bind time rather than at the field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
