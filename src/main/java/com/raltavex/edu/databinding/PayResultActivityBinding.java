/*
 * Inflates or wraps the pay_result_activity layout and exposes typed references to its
 * LinearLayout root, its ImageView and its TextView. Both inflate overloads end in bind, which
 * does every lookup once. Callers then read the final fields instead of searching the view tree
 * again.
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
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class PayResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPayStateIcon;

  @NonNull
  public final TextView tvPayStateText;

  private PayResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPayStateIcon, @NonNull TextView tvPayStateText) {
    this.rootView = rootView;
    this.imgPayStateIcon = imgPayStateIcon;
    this.tvPayStateText = tvPayStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the inflated layout root. The parent
    // only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.pay_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the ID of the view that was
      // not found.
      id = R.id.img_pay_state_icon;
      ImageView imgPayStateIcon = rootView.findViewById(id);
      if (imgPayStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_state_text;
      TextView tvPayStateText = rootView.findViewById(id);
      if (tvPayStateText == null) {
        break missingId;
      }

      return new PayResultActivityBinding((LinearLayout) rootView, imgPayStateIcon,
          tvPayStateText);
    }
    // This point is reached only through a break. For example, if tv_pay_state_text is absent, id
    // still holds R.id.tv_pay_state_text, and that ID's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
