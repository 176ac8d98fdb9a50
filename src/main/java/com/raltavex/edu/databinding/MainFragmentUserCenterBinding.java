/*
 * Binds the main_fragment_user_center layout to typed fields: a login area, settings and header
 * images, a RecyclerView, a title view and login text. Instances come only from bind, reached
 * through the inflate overloads or called directly on an existing tree. bind looks up six children
 * in field order and throws a NullPointerException naming the first one absent, so later ones are
 * never checked.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.raltavex.edu.R;

public final class MainFragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final QMUIRadiusImageView2 imgUserHeader;

  @NonNull
  public final RecyclerView rlvUserCenter;

  /**
   * Typed as plain View, so any view with the title_view id satisfies bind regardless of its
   * class.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvLogin;

  /**
   * Receives only views that bind has already confirmed non-null; the fields never change
   * afterwards.
   */
  private MainFragmentUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLogin, @NonNull ImageView imgSetting,
      @NonNull QMUIRadiusImageView2 imgUserHeader, @NonNull RecyclerView rlvUserCenter,
      @NonNull View titleView, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.clLogin = clLogin;
    this.imgSetting = imgSetting;
    this.imgUserHeader = imgUserHeader;
    this.rlvUserCenter = rlvUserCenter;
    this.titleView = titleView;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes only the root's layout parameters here; the flag alone decides
    // whether addView attaches it, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentUserCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_login;
      ConstraintLayout clLogin = rootView.findViewById(id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_user_header;
      QMUIRadiusImageView2 imgUserHeader = rootView.findViewById(id);
      if (imgUserHeader == null) {
        break missingId;
      }

      id = R.id.rlv_user_center;
      RecyclerView rlvUserCenter = rootView.findViewById(id);
      if (rlvUserCenter == null) {
        break missingId;
      }

      // Example: a tree with every child except title_view and tv_login breaks out here with id
      // set to R.id.title_view, so the message names title_view and tv_login is never looked up.
      id = R.id.title_view;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      return new MainFragmentUserCenterBinding((LinearLayout) rootView, clLogin, imgSetting,
          imgUserHeader, rlvUserCenter, titleView, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
