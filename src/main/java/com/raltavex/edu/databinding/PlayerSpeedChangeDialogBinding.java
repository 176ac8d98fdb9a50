/*
 * Inflates or wraps the player_speed_change_dialog layout and exposes its NestedScrollView root
 * plus six TextViews, tvSpeed075 through tvSpeed200. bind looks them up in a fixed order and stops
 * at the first absent one, so a binding exists only when all six were found. No other state is
 * held.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class PlayerSpeedChangeDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each of the six TextView fields is non-null once construction succeeds, because bind calls the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final TextView tvSpeed075;

  @NonNull
  public final TextView tvSpeed100;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed150;

  @NonNull
  public final TextView tvSpeed175;

  @NonNull
  public final TextView tvSpeed200;

  private PlayerSpeedChangeDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvSpeed075, @NonNull TextView tvSpeed100, @NonNull TextView tvSpeed125,
      @NonNull TextView tvSpeed150, @NonNull TextView tvSpeed175, @NonNull TextView tvSpeed200) {
    this.rootView = rootView;
    this.tvSpeed075 = tvSpeed075;
    this.tvSpeed100 = tvSpeed100;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed150 = tvSpeed150;
    this.tvSpeed175 = tvSpeed175;
    this.tvSpeed200 = tvSpeed200;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSpeedChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSpeedChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent, if any, only shapes
    // its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.player_speed_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSpeedChangeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, starting with tv_speed_075. id is reassigned before each one,
      // so the failing ID is remembered.
      id = R.id.tv_speed_075;
      TextView tvSpeed075 = rootView.findViewById(id);
      if (tvSpeed075 == null) {
        break missingId;
      }

      id = R.id.tv_speed_100;
      TextView tvSpeed100 = rootView.findViewById(id);
      if (tvSpeed100 == null) {
        break missingId;
      }

      id = R.id.tv_speed_125;
      TextView tvSpeed125 = rootView.findViewById(id);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.tv_speed_150;
      TextView tvSpeed150 = rootView.findViewById(id);
      if (tvSpeed150 == null) {
        break missingId;
      }

      id = R.id.tv_speed_175;
      TextView tvSpeed175 = rootView.findViewById(id);
      if (tvSpeed175 == null) {
        break missingId;
      }

      id = R.id.tv_speed_200;
      TextView tvSpeed200 = rootView.findViewById(id);
      if (tvSpeed200 == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast throws ClassCastException if the layout
      // root is not a NestedScrollView.
      return new PlayerSpeedChangeDialogBinding((NestedScrollView) rootView, tvSpeed075, tvSpeed100,
          tvSpeed125, tvSpeed150, tvSpeed175, tvSpeed200);
    }
    // Example: if tv_speed_150 is missing, the first three lookups pass and the fourth breaks with
    // id set to R.id.tv_speed_150, so that ID's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
