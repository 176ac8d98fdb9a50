/*
 * Holds typed references to the views of the user_corses_fragment layout so callers skip repeated
 * lookups. The inflate methods inflate the layout and pass its root to bind. bind looks up each of
 * the five required children by ID and builds the holder only when all are found; otherwise it
 * throws, naming the first ID that was not found. getRoot returns the outer LinearLayout.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavex.edu.R;

public final class UserCorsesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rlvUserCourse;

  @NonNull
  public final SmartRefreshLayout smlUserCourse;

  private UserCorsesFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView imgDownload, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rlvUserCourse, @NonNull SmartRefreshLayout smlUserCourse) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.imgDownload = imgDownload;
    this.llTitle = llTitle;
    this.rlvUserCourse = rlvUserCourse;
    this.smlUserCourse = smlUserCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCorsesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCorsesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, and the
    // root is added afterwards; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.user_corses_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCorsesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = (ImageView) rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlv_user_course;
      RecyclerView rlvUserCourse = (RecyclerView) rootView.findViewById(id);
      if (rlvUserCourse == null) {
        break missingId;
      }

      id = R.id.sml_user_course;
      SmartRefreshLayout smlUserCourse = (SmartRefreshLayout) rootView.findViewById(id);
      if (smlUserCourse == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserCorsesFragmentBinding((LinearLayout) rootView, flContent, imgDownload,
          llTitle, rlvUserCourse, smlUserCourse);
    }
    // id still holds the ID whose lookup failed, so if img_download is absent the message names
    // img_download rather than fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
