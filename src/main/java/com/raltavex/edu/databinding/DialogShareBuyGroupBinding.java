/*
 * Binds the dialog_share_buy_group layout, whose root is a QMUIConstraintLayout, to seven typed
 * children: a FlexboxLayout, two image views, two text views and two LinearLayoutCompat
 * containers. Both inflate overloads delegate to bind. bind looks up each child in a fixed order
 * and throws a NullPointerException naming the first id it cannot find; otherwise it builds the
 * binding from the root and the seven views.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.raltavex.edu.R;

public final class DialogShareBuyGroupBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout clShare;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPayState;

  /**
   * wxFriend and wxFriendCircle are LinearLayoutCompat containers, so a lookup finding a view of
   * another class with those ids fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat wxFriend;

  @NonNull
  public final LinearLayoutCompat wxFriendCircle;

  /**
   * Private, so instances exist only once bind has found all seven children.
   */
  private DialogShareBuyGroupBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull FlexboxLayout clShare, @NonNull ImageView imgClose, @NonNull ImageView imgIcon,
      @NonNull TextView tvContent, @NonNull TextView tvPayState,
      @NonNull LinearLayoutCompat wxFriend, @NonNull LinearLayoutCompat wxFriendCircle) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
    this.tvPayState = tvPayState;
    this.wxFriend = wxFriend;
    this.wxFriendCircle = wxFriendCircle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBuyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBuyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent, if given, only shapes layout parameters until
    // addView runs. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_buy_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBuyGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go cl_share, img_close, img_icon, tv_content, tv_pay_state, wx_friend,
    // wx_friend_circle. A tree missing tv_content and wx_friend stops at tv_content, so the
    // message names tv_content alone.
    missingId: {
      id = R.id.cl_share;
      FlexboxLayout clShare = rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.wx_friend;
      LinearLayoutCompat wxFriend = rootView.findViewById(id);
      if (wxFriend == null) {
        break missingId;
      }

      id = R.id.wx_friend_circle;
      LinearLayoutCompat wxFriendCircle = rootView.findViewById(id);
      if (wxFriendCircle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a
      // QMUIConstraintLayout.
      return new DialogShareBuyGroupBinding((QMUIConstraintLayout) rootView, clShare, imgClose,
          imgIcon, tvContent, tvPayState, wxFriend, wxFriendCircle);
    }
    // The message ends with the failed id's resource name, for example id/img_close when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
