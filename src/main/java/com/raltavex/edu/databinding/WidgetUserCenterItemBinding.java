/*
 * Holds one inflated row from R.layout.widget_user_center_item and direct references to its icon,
 * two texts and the message point view. The inflate overloads create the tree and pass it to bind,
 * which looks up each child by ID and fails fast if any is absent. The fields are final and fixed
 * at construction.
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

public final class WidgetUserCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemIcon;

  @NonNull
  public final TextView tvItemExtContent;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final View viewMessagePoint;

  private WidgetUserCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemIcon, @NonNull TextView tvItemExtContent,
      @NonNull TextView tvItemTitle, @NonNull View viewMessagePoint) {
    this.rootView = rootView;
    this.imgItemIcon = imgItemIcon;
    this.tvItemExtContent = tvItemExtContent;
    this.tvItemTitle = tvItemTitle;
    this.viewMessagePoint = viewMessagePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the new root rather than the parent. The parent,
    // when given, still supplies layout params, and a true attachToParent needs that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.widget_user_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUserCenterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first missing child. If only
    // view_message_point is absent, the exception names that ID.
    missingId: {
      id = R.id.img_item_icon;
      ImageView imgItemIcon = rootView.findViewById(id);
      if (imgItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_ext_content;
      TextView tvItemExtContent = rootView.findViewById(id);
      if (tvItemExtContent == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WidgetUserCenterItemBinding((ConstraintLayout) rootView, imgItemIcon,
          tvItemExtContent, tvItemTitle, viewMessagePoint);
    }
    // Converts the ID to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
