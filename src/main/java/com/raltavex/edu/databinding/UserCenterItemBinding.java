/*
 * Binds the R.layout.user_center_item row, whose root is a ConstraintLayout, to an icon, two text
 * views and a marker view. inflate creates the tree and then hands it to bind, and bind resolves
 * the four children in a fixed order. The first child that is absent aborts the lookup with an
 * exception that names that child's resource.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemIcon;

  @NonNull
  public final TextView tvExtMsg;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Typed as a plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewMessagePoint;

  private UserCenterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgItemIcon,
      @NonNull TextView tvExtMsg, @NonNull TextView tvItemTitle, @NonNull View viewMessagePoint) {
    this.rootView = rootView;
    this.imgItemIcon = imgItemIcon;
    this.tvExtMsg = tvExtMsg;
    this.tvItemTitle = tvItemTitle;
    this.viewMessagePoint = viewMessagePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params while
    // leaving the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.user_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A null result breaks out with id still set to the id that
    // failed, for example R.id.tv_ext_msg if only that view is absent.
    missingId: {
      id = R.id.img_item_icon;
      ImageView imgItemIcon = rootView.findViewById(id);
      if (imgItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_ext_msg;
      TextView tvExtMsg = rootView.findViewById(id);
      if (tvExtMsg == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.view_message_point;
      View viewMessagePoint = rootView.findViewById(id);
      if (viewMessagePoint == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new UserCenterItemBinding((ConstraintLayout) rootView, imgItemIcon, tvExtMsg,
          tvItemTitle, viewMessagePoint);
    }
    // Reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
