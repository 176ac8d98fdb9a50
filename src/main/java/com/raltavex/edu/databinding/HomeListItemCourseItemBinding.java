/*
 * Gives typed access to the home_list_item_course_item layout, whose root is a
 * QMUIConstraintLayout. It exposes a Barrier, a QMUIRadiusImageView2 cover, a tags RecyclerView
 * and two price TextViews. inflate builds the view detached, can attach it, and passes it to bind.
 * bind looks up the five views in order and throws a NullPointerException naming the first one
 * absent, so every field of a returned binding is non-null.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.raltavex.edu.R;

public final class HomeListItemCourseItemBinding implements ViewBinding {
  /**
   * Typed as QMUIConstraintLayout so getRoot hands callers the concrete layout class.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final QMUIRadiusImageView2 imgCover;

  @NonNull
  public final RecyclerView rlvTags;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  private HomeListItemCourseItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull QMUIRadiusImageView2 imgCover,
      @NonNull RecyclerView rlvTags, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgCover = imgCover;
    this.rlvTags = rlvTags;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the QMUIConstraintLayout itself and bind's cast holds.
    View root = inflater.inflate(R.layout.home_list_item_course_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order; if img_cover and tv_price are both absent, img_cover is
    // reported because it is looked up first.
    missingId: {
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }

      QMUIRadiusImageView2 imgCover = rootView.findViewById(R.id.img_cover);
      if (imgCover == null) {
        id = R.id.img_cover;
        break missingId;
      }

      // The search is limited to this root's subtree, so the same rlv_tags id used in other
      // layouts does not clash.
      RecyclerView rlvTags = rootView.findViewById(R.id.rlv_tags);
      if (rlvTags == null) {
        id = R.id.rlv_tags;
        break missingId;
      }

      TextView tvOriginPrice = rootView.findViewById(R.id.tv_origin_price);
      if (tvOriginPrice == null) {
        id = R.id.tv_origin_price;
        break missingId;
      }

      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; a root of the wrong type throws
      // ClassCastException here.
      return new HomeListItemCourseItemBinding((QMUIConstraintLayout) rootView, barrier, imgCover,
          rlvTags, tvOriginPrice, tvPrice);
    }
    // id is always assigned before a break, so it names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
