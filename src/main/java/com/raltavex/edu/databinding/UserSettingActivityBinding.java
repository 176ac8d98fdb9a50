/*
 * Wraps the user_setting_activity layout in one object that exposes its root and thirteen required
 * child views as final fields. Either inflate overload creates the view tree and hands its root to
 * bind, and bind also works on a tree inflated elsewhere. bind looks each view up by id in a fixed
 * order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.raltavex.edu.R;

public final class UserSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckProduct;

  @NonNull
  public final Button btnCheckTest;

  @NonNull
  public final Button btnCheckTestWithIp;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llBackgroundPlay;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llDebugLayout;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llUserCancel;

  @NonNull
  public final SwitchMaterial switchEnableBackPlay;

  @NonNull
  public final Button test;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so instances come only from bind, which calls this only after every lookup has
   * returned a view.
   */
  private UserSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckProduct, @NonNull Button btnCheckTest,
      @NonNull Button btnCheckTestWithIp, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llBackgroundPlay, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llDebugLayout, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llUserCancel, @NonNull SwitchMaterial switchEnableBackPlay,
      @NonNull Button test, @NonNull TextView tvCacheSize, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCheckProduct = btnCheckProduct;
    this.btnCheckTest = btnCheckTest;
    this.btnCheckTestWithIp = btnCheckTestWithIp;
    this.llAgreement = llAgreement;
    this.llBackgroundPlay = llBackgroundPlay;
    this.llClearCache = llClearCache;
    this.llDebugLayout = llDebugLayout;
    this.llPrivacy = llPrivacy;
    this.llUserCancel = llUserCancel;
    this.switchEnableBackPlay = switchEnableBackPlay;
    this.test = test;
    this.tvCacheSize = tvCacheSize;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    // parent still supplies the root's layout params. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.user_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each findViewById searches rootView and its descendants, and the first null result breaks
    // out and skips the rest. For example, if the three buttons are found but ll_agreement is not,
    // control jumps to the throw with id set to that entry.
    missingId: {
      id = R.id.btn_check_product;
      Button btnCheckProduct = rootView.findViewById(id);
      if (btnCheckProduct == null) {
        break missingId;
      }

      id = R.id.btn_check_test;
      Button btnCheckTest = rootView.findViewById(id);
      if (btnCheckTest == null) {
        break missingId;
      }

      id = R.id.btn_check_test_with_ip;
      Button btnCheckTestWithIp = rootView.findViewById(id);
      if (btnCheckTestWithIp == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_background_play;
      LinearLayout llBackgroundPlay = rootView.findViewById(id);
      if (llBackgroundPlay == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_debug_layout;
      LinearLayout llDebugLayout = rootView.findViewById(id);
      if (llDebugLayout == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_user_cancel;
      LinearLayout llUserCancel = rootView.findViewById(id);
      if (llUserCancel == null) {
        break missingId;
      }

      id = R.id.switch_enable_back_play;
      SwitchMaterial switchEnableBackPlay = rootView.findViewById(id);
      if (switchEnableBackPlay == null) {
        break missingId;
      }

      id = R.id.test;
      Button test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, so no field of the new binding is
      // null.
      return new UserSettingActivityBinding((LinearLayout) rootView, btnCheckProduct,
          btnCheckTest, btnCheckTestWithIp, llAgreement, llBackgroundPlay, llClearCache,
          llDebugLayout, llPrivacy, llUserCancel, switchEnableBackPlay, test, tvCacheSize,
          tvVersion);
    }
    // getResourceName turns the int id into package:type/entry text, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
