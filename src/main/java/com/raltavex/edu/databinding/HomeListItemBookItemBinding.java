/*
 * Gives typed access to the home_list_item_book_item layout, which has a ConstraintLayout root. It
 * exposes two Barriers, a QMUIRadiusImageView2 cover, a tags RecyclerView and four TextViews for
 * title, subtitle, origin price and price. inflate builds the layout detached, can attach it, and
 * hands it to bind. bind looks up the eight views in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it. Any binding it returns therefore has
 * every field non-null.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.raltavex.edu.R;

public final class HomeListItemBookItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barriers are views inside the ConstraintLayout, so they are found by id like any other
   * child.
   */
  @NonNull
  public final Barrier barrierPrice;

  @NonNull
  public final Barrier barrierPrice2;

  @NonNull
  public final QMUIRadiusImageView2 imgBookCover;

  @NonNull
  public final RecyclerView rlvTags;

  @NonNull
  public final TextView tvBookSubTitle;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private HomeListItemBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPrice, @NonNull Barrier barrierPrice2,
      @NonNull QMUIRadiusImageView2 imgBookCover, @NonNull RecyclerView rlvTags,
      @NonNull TextView tvBookSubTitle, @NonNull TextView tvBookTitle,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.barrierPrice = barrierPrice;
    this.barrierPrice2 = barrierPrice2;
    this.imgBookCover = imgBookCover;
    this.rlvTags = rlvTags;
    this.tvBookSubTitle = tvBookSubTitle;
    this.tvBookTitle = tvBookTitle;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ConstraintLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.home_list_item_book_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemBookItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null ends the search. For example, if both
    // tv_book_title and tv_price are missing, the message names tv_book_title, because it is
    // checked earlier; the missing tv_price only shows up once that is resolved.
    missingId: {
      Barrier barrierPrice = rootView.findViewById(R.id.barrier_price);
      if (barrierPrice == null) {
        id = R.id.barrier_price;
        break missingId;
      }

      Barrier barrierPrice2 = rootView.findViewById(R.id.barrier_price2);
      if (barrierPrice2 == null) {
        id = R.id.barrier_price2;
        break missingId;
      }

      QMUIRadiusImageView2 imgBookCover = rootView.findViewById(R.id.img_book_cover);
      if (imgBookCover == null) {
        id = R.id.img_book_cover;
        break missingId;
      }

      // findViewById searches only this root and its descendants, so other layouts that use the
      // same rlv_tags id do not interfere.
      RecyclerView rlvTags = rootView.findViewById(R.id.rlv_tags);
      if (rlvTags == null) {
        id = R.id.rlv_tags;
        break missingId;
      }

      TextView tvBookSubTitle = rootView.findViewById(R.id.tv_book_sub_title);
      if (tvBookSubTitle == null) {
        id = R.id.tv_book_sub_title;
        break missingId;
      }

      TextView tvBookTitle = rootView.findViewById(R.id.tv_book_title);
      if (tvBookTitle == null) {
        id = R.id.tv_book_title;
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

      // Casting the root assumes the layout's top view is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups succeed.
      return new HomeListItemBookItemBinding((ConstraintLayout) rootView, barrierPrice,
          barrierPrice2, imgBookCover, rlvTags, tvBookSubTitle, tvBookTitle, tvOriginPrice, tvPrice);
    }
    // Reached only by a break. At that point id holds the first missing view, and its resource
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
