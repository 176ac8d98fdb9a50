/*
 * Holds one inflated coupon card from R.layout.widget_user_coupons and direct references to its
 * guideline, state image and four texts. inflate creates the view tree and passes it to bind. bind
 * requires all six children and returns the binding only when every lookup succeeds. The Guideline
 * is held like the visible views, so the layout must keep it under the same ID.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.raltavex.edu.R;

public final class WidgetUserCouponsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as QMUIConstraintLayout.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvCardDesc;

  @NonNull
  public final TextView tvCutFee;

  @NonNull
  public final TextView tvValidCourse;

  @NonNull
  public final TextView tvValidTime;

  private WidgetUserCouponsBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgState, @NonNull TextView tvCardDesc,
      @NonNull TextView tvCutFee, @NonNull TextView tvValidCourse, @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgState = imgState;
    this.tvCardDesc = tvCardDesc;
    this.tvCutFee = tvCutFee;
    this.tvValidCourse = tvValidCourse;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUserCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card root that bind needs. Any attaching is
    // done by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_user_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUserCouponsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each one records its ID first. A break therefore reports
    // the earliest missing child; for instance, a layout without tv_cut_fee and tv_valid_time
    // throws for tv_cut_fee.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.tv_card_desc;
      TextView tvCardDesc = rootView.findViewById(id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_cut_fee;
      TextView tvCutFee = rootView.findViewById(id);
      if (tvCutFee == null) {
        break missingId;
      }

      id = R.id.tv_valid_course;
      TextView tvValidCourse = rootView.findViewById(id);
      if (tvValidCourse == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = rootView.findViewById(id);
      if (tvValidTime == null) {
        break missingId;
      }

      // Built only when all six children were found; the cast fails if the root is not a
      // QMUIConstraintLayout.
      return new WidgetUserCouponsBinding((QMUIConstraintLayout) rootView, guideline, imgState,
          tvCardDesc, tvCutFee, tvValidCourse, tvValidTime);
    }
    // The resource name of the recorded ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
