/*
 * Holds typed references to the views of the course_detail_activity layout, so callers reach them
 * without doing their own lookups. Either inflate overload inflates the layout and hands the
 * resulting root to bind. bind looks up the twelve required child ids in a fixed order and builds
 * the binding only when all of them are present. A missing id aborts with a NullPointerException
 * naming that id, so a returned binding always has every field set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.raltavex.edu.R;
import com.raltavex.edu.widget.BuyBarView;
import com.raltavex.edu.widget.BuyGroupInfoView;
import com.raltavex.edu.widget.CommonToolBar;
import com.raltavex.edu.widget.LearnProgressView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CourseDetailActivityBinding implements ViewBinding {
  /**
   * The layout's root view itself, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout, not a child found by id.
   */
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
  public final LearnProgressView learnProgress;

  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private CourseDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BuyBarView buyBar,
      @NonNull BuyGroupInfoView buyGroupInfo, @NonNull ImageView imgCover,
      @NonNull LinearLayout joinQqGroup, @NonNull LearnProgressView learnProgress,
      @NonNull MagicIndicator magicTab, @NonNull CommonToolBar toolBar,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvValidTime,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buyBar = buyBar;
    this.buyGroupInfo = buyGroupInfo;
    this.imgCover = imgCover;
    this.joinQqGroup = joinQqGroup;
    this.learnProgress = learnProgress;
    this.magicTab = magicTab;
    this.toolBar = toolBar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvValidTime = tvValidTime;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true would return the
    // parent rather than the layout root; passing parent still lets the root's layout params be
    // built for that container.
    View root = inflater.inflate(R.layout.course_detail_activity, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; a true attachToParent with a null parent reaches this call
      // and throws, so callers must supply a parent when they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break below happens after id is assigned, so the code after the block can read it; the
    // block is left normally only through the return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buy_bar;
      BuyBarView buyBar = rootView.findViewById(id);
      if (buyBar == null) {
        break missingId;
      }

      id = R.id.buy_group_info;
      BuyGroupInfoView buyGroupInfo = rootView.findViewById(id);
      if (buyGroupInfo == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.join_qq_group;
      LinearLayout joinQqGroup = rootView.findViewById(id);
      if (joinQqGroup == null) {
        break missingId;
      }

      id = R.id.learn_progress;
      LearnProgressView learnProgress = rootView.findViewById(id);
      if (learnProgress == null) {
        break missingId;
      }

      id = R.id.magic_tab;
      MagicIndicator magicTab = rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CommonToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = rootView.findViewById(id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new CourseDetailActivityBinding((ConstraintLayout) rootView, appbar, buyBar,
          buyGroupInfo, imgCover, joinQqGroup, learnProgress, magicTab, toolBar, tvSubTitle,
          tvTitle, tvValidTime, vpContent);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, a missing
    // vp_content gives a message ending in id/vp_content, which points at the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
