/*
 * Binds the user_detail_activity layout. bind looks up a FrameLayout, an ImageView, three
 * LinearLayouts and a TextView by id, then stores them with the root LinearLayout in final fields.
 * inflate is the usual entry point and always ends in bind. Calling bind directly on an existing
 * tree works too, as long as that tree contains every id.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by R.id.fl_exit_login, the first lookup bind makes, so it is reported first whenever
   * it is absent.
   */
  @NonNull
  public final FrameLayout flExitLogin;

  @NonNull
  public final ImageView imgUserAvatar;

  /**
   * The three ll_update_* containers are only held here; this class attaches no behavior to them.
   */
  @NonNull
  public final LinearLayout llUpdateUserAvatar;

  @NonNull
  public final LinearLayout llUpdateUserName;

  @NonNull
  public final LinearLayout llUpdateUserPassword;

  @NonNull
  public final TextView tvUserName;

  private UserDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flExitLogin, @NonNull ImageView imgUserAvatar,
      @NonNull LinearLayout llUpdateUserAvatar, @NonNull LinearLayout llUpdateUserName,
      @NonNull LinearLayout llUpdateUserPassword, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flExitLogin = flExitLogin;
    this.imgUserAvatar = imgUserAvatar;
    this.llUpdateUserAvatar = llUpdateUserAvatar;
    this.llUpdateUserName = llUpdateUserName;
    this.llUpdateUserPassword = llUpdateUserPassword;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which yields a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps inflate's return value as the layout root, so
    // the cast in bind sees the root rather than the parent. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.user_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step first writes the id it is about to search for, so a break always carries the id
    // that failed.
    missingId: {
      id = R.id.fl_exit_login;
      FrameLayout flExitLogin = rootView.findViewById(id);
      if (flExitLogin == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = rootView.findViewById(id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_update_user_avatar;
      LinearLayout llUpdateUserAvatar = rootView.findViewById(id);
      if (llUpdateUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_update_user_name;
      LinearLayout llUpdateUserName = rootView.findViewById(id);
      if (llUpdateUserName == null) {
        break missingId;
      }

      id = R.id.ll_update_user_password;
      LinearLayout llUpdateUserPassword = rootView.findViewById(id);
      if (llUpdateUserPassword == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed.
      return new UserDetailActivityBinding((LinearLayout) rootView, flExitLogin, imgUserAvatar,
          llUpdateUserAvatar, llUpdateUserName, llUpdateUserPassword, tvUserName);
    }
    // Fails with NullPointerException carrying the resource name; it never returns a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
