/*
 * Binds the book-course detail screen: a ConstraintLayout root with an app bar, a cover image,
 * title and subtitle texts, a course-image RecyclerView, a toolbar, a group-join row and two
 * purchase widgets. inflate optionally attaches the inflated root to a parent, then defers to
 * bind. bind looks up all eleven views in a fixed order. It builds the binding only when every one
 * is found; otherwise it throws, naming the first one that was absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.raltavex.edu.R;
import com.raltavex.edu.widget.BuyBarView;
import com.raltavex.edu.widget.BuyGroupInfoView;
import com.raltavex.edu.widget.CommonToolBar;

public final class BookCourseActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BuyBarView buyBar;

  @NonNull
  public final BuyGroupInfoView buyGroupInfo;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout joinQqGroup;

  @NonNull
  public final RecyclerView rlvCourseImg;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvHeaderSubTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind's return statement. Most neighbouring
   * parameters share a type, so a swap would still compile but bind the wrong views.
   */
  private BookCourseActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BuyBarView buyBar, @NonNull BuyGroupInfoView buyGroupInfo,
      @NonNull ImageView imgCover, @NonNull LinearLayout joinQqGroup,
      @NonNull RecyclerView rlvCourseImg, @NonNull CommonToolBar toolBar,
      @NonNull TextView tvHeaderSubTitle, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buyBar = buyBar;
    this.buyGroupInfo = buyGroupInfo;
    this.imgCover = imgCover;
    this.joinQqGroup = joinQqGroup;
    this.rlvCourseImg = rlvCourseImg;
    this.toolBar = toolBar;
    this.tvHeaderSubTitle = tvHeaderSubTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCourseActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCourseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.book_course_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCourseActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The checks run top to bottom and stop at the first null. Example: if img_cover and tv_title
    // are both absent, the break happens with id set to img_cover, so only img_cover appears in
    // the message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buy_bar;
      BuyBarView buyBar = rootView.findViewById(R.id.buy_bar);
      if (buyBar == null) {
        break missingId;
      }

      id = R.id.buy_group_info;
      BuyGroupInfoView buyGroupInfo = rootView.findViewById(R.id.buy_group_info);
      if (buyGroupInfo == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.join_qq_group;
      LinearLayout joinQqGroup = rootView.findViewById(R.id.join_qq_group);
      if (joinQqGroup == null) {
        break missingId;
      }

      id = R.id.rlv_course_img;
      RecyclerView rlvCourseImg = rootView.findViewById(R.id.rlv_course_img);
      if (rlvCourseImg == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // This toolbar is a CommonToolBar; if the view with this id is another type, the assignment
      // throws ClassCastException instead of returning null.
      CommonToolBar toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_header_sub_title;
      TextView tvHeaderSubTitle = rootView.findViewById(R.id.tv_header_sub_title);
      if (tvHeaderSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(R.id.tv_header_title);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
      // eleven lookups have succeeded.
      return new BookCourseActivityMainBinding((ConstraintLayout) rootView, appbar, buyBar,
          buyGroupInfo, imgCover, joinQqGroup, rlvCourseImg, toolBar, tvHeaderSubTitle,
          tvHeaderTitle, tvSubTitle, tvTitle);
    }
    // The message names the failing id in the form "com.raltavex.edu:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
