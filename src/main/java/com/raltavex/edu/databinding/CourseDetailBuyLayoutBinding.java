/*
 * Wraps the course_detail_buy_layout view tree in an object whose public final fields point at its
 * eight named children. The inflate overloads inflate that layout and delegate to bind, which
 * searches the root for each id in turn. It returns a binding only when all eight are found;
 * otherwise it reports the first absent id through a NullPointerException. The root itself is kept
 * privately and exposed through getRoot.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class CourseDetailBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContactService;

  @NonNull
  public final LinearLayout llEnd;

  /**
   * Declared as RelativeLayout, so the view under ll_start must be a RelativeLayout, or the
   * assignment in bind throws ClassCastException at run time.
   */
  @NonNull
  public final RelativeLayout llStart;

  @NonNull
  public final TextView tvBuyCourse;

  @NonNull
  public final TextView tvBuyCourseGroup;

  @NonNull
  public final TextView tvBuyCourseGroupInfo;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, after each argument has been found; no further checks happen here.
   */
  private CourseDetailBuyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContactService, @NonNull LinearLayout llEnd,
      @NonNull RelativeLayout llStart, @NonNull TextView tvBuyCourse,
      @NonNull TextView tvBuyCourseGroup, @NonNull TextView tvBuyCourseGroupInfo,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgContactService = imgContactService;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.tvBuyCourse = tvBuyCourse;
    this.tvBuyCourseGroup = tvBuyCourseGroup;
    this.tvBuyCourseGroupInfo = tvBuyCourseGroupInfo;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching, when requested, is the explicit
    // addView below, so bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.course_detail_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailBuyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches the root and its descendants; the first missing id stops the search,
    // so if tv_origin_price is absent, tv_price is never looked up.
    missingId: {
      id = R.id.imgContactService;
      ImageView imgContactService = rootView.findViewById(id);
      if (imgContactService == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_start;
      RelativeLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.tv_buy_course;
      TextView tvBuyCourse = rootView.findViewById(id);
      if (tvBuyCourse == null) {
        break missingId;
      }

      id = R.id.tv_buy_course_group;
      TextView tvBuyCourseGroup = rootView.findViewById(id);
      if (tvBuyCourseGroup == null) {
        break missingId;
      }

      id = R.id.tv_buy_course_group_info;
      TextView tvBuyCourseGroupInfo = rootView.findViewById(id);
      if (tvBuyCourseGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout matches the getRoot return type; a layout with
      // another root type fails here with ClassCastException.
      return new CourseDetailBuyLayoutBinding((ConstraintLayout) rootView, imgContactService,
          llEnd, llStart, tvBuyCourse, tvBuyCourseGroup, tvBuyCourseGroupInfo, tvOriginPrice,
          tvPrice);
    }
    // The message carries the resource name of the first missing id rather than its number, so the
    // failing layout entry can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
