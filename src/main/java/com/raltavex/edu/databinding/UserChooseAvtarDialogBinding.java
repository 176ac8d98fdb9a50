/*
 * Binds the LinearLayout from R.layout.user_choose_avtar_dialog and exposes its three text views:
 * cancel, camera and photo. inflate builds the layout and delegates to bind. bind fetches each
 * view by id and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserChooseAvtarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseCamera;

  @NonNull
  public final TextView tvChoosePhoto;

  /**
   * All references are fixed here and never reassigned, so the binding stays tied to one view tree
   * for its lifetime.
   */
  private UserChooseAvtarDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvChooseCamera, @NonNull TextView tvChoosePhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChooseCamera = tvChooseCamera;
    this.tvChoosePhoto = tvChoosePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChooseAvtarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChooseAvtarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Whether the root is actually added
    // depends on attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.user_choose_avtar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChooseAvtarDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancel, camera, photo. If both camera and photo were absent, the
    // error would name tv_choose_camera, because the break happens before photo is tried.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_camera;
      TextView tvChooseCamera = rootView.findViewById(id);
      if (tvChooseCamera == null) {
        break missingId;
      }

      id = R.id.tv_choose_photo;
      TextView tvChoosePhoto = rootView.findViewById(id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserChooseAvtarDialogBinding((LinearLayout) rootView, tvCancel, tvChooseCamera,
          tvChoosePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
