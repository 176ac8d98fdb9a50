/*
 * Binds six views of the user_risk_login_activity layout to typed fields: two EditTexts, a
 * TextView, a Button, a FrameLayout and an ImageView. bind looks them up under the given root in a
 * fixed order. It builds the binding only when all six are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserRiskLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; bind casts the view under btnGetCode to TextView, so any TextView subclass
   * works there.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText mobile;

  /**
   * inputCode and mobile are both EditText, so swapping those two arguments would still compile;
   * bind passes them in field order.
   */
  private UserRiskLoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetCode, @NonNull Button btnLogin, @NonNull FrameLayout flHeader,
      @NonNull ImageView imgBack, @NonNull EditText inputCode, @NonNull EditText mobile) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.flHeader = flHeader;
    this.imgBack = imgBack;
    this.inputCode = inputCode;
    this.mobile = mobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRiskLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRiskLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToParent true then needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.user_risk_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRiskLoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: with btnGetCode and btnLogin present but fl_header absent, the third check breaks,
    // id stays R.id.fl_header and the message names fl_header.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = (TextView) rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = (FrameLayout) rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.inputCode;
      EditText inputCode = (EditText) rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = (EditText) rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      // Reached only with all six views found; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new UserRiskLoginActivityBinding((LinearLayout) rootView, btnGetCode, btnLogin,
          flHeader, imgBack, inputCode, mobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
