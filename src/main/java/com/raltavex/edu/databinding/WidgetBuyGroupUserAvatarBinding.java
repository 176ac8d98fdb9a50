/*
 * Wraps the widget_buy_group_user_avatar layout, whose ConstraintLayout root holds a
 * QMUIRadiusImageView2, a ShadowLayout and a FrameLayout. inflate creates the tree and hands the
 * root to bind. bind resolves the three views by id in that order and returns a binding only if
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.raltavex.edu.R;

public final class WidgetBuyGroupUserAvatarBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout only after the three lookups succeed, so a root of
   * another type throws ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatar;

  @NonNull
  public final ShadowLayout buyGroupOwnerArea;

  @NonNull
  public final FrameLayout holder;

  private WidgetBuyGroupUserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 avatar, @NonNull ShadowLayout buyGroupOwnerArea,
      @NonNull FrameLayout holder) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buyGroupOwnerArea = buyGroupOwnerArea;
    this.holder = holder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBuyGroupUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBuyGroupUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; addView then attaches
    // it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_buy_group_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBuyGroupUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view. For example, avatar found but
    // buyGroupOwnerArea absent stops before holder is searched.
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView2 avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buyGroupOwnerArea;
      ShadowLayout buyGroupOwnerArea = rootView.findViewById(id);
      if (buyGroupOwnerArea == null) {
        break missingId;
      }

      id = R.id.holder;
      FrameLayout holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the result is non-null.
      return new WidgetBuyGroupUserAvatarBinding((ConstraintLayout) rootView, avatar,
          buyGroupOwnerArea, holder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
