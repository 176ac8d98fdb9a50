package com.zy.lib_umeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zy.lib_umeng.R;

/**
 * View binding for one share option row. Both inflate overloads load the row layout and hand the
 * root to bind. bind finds the icon ImageView and the title TextView by id and keeps them beside
 * the root LinearLayout. A row missing either view throws as soon as the binding is created.
 */
public final class ShareOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareOptionIcon;

  @NonNull
  public final TextView tvShareOptionTitle;

  private ShareOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgShareOptionIcon, @NonNull TextView tvShareOptionTitle) {
    this.rootView = rootView;
    this.imgShareOptionIcon = imgShareOptionIcon;
    this.tvShareOptionTitle = tvShareOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent is used only for layout
    // params. It is added manually afterwards, and passing true with a null parent would throw.
    View root = inflater.inflate(R.layout.share_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareOptionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so if the title is absent the icon check passes and the break
    // leaves id as tv_share_option_title.
    missingId: {
      id = R.id.img_share_option_icon;
      ImageView imgShareOptionIcon = (ImageView) rootView.findViewById(id);
      if (imgShareOptionIcon == null) {
        break missingId;
      }

      id = R.id.tv_share_option_title;
      TextView tvShareOptionTitle = (TextView) rootView.findViewById(id);
      if (tvShareOptionTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout.
      return new ShareOptionItemBinding((LinearLayout) rootView, imgShareOptionIcon,
          tvShareOptionTitle);
    }
    // The int id becomes its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
