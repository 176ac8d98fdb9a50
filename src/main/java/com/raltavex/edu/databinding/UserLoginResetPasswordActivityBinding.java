/*
 * Binds the user_login_reset_password_activity layout to a Button, a TextView and three EditTexts
 * under a LinearLayout root. inflate produces the tree, and bind searches it once per id in a
 * fixed order. bind returns a fully populated binding, or throws a NullPointerException naming the
 * first id it did not find.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserLoginResetPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * Typed as a TextView, so any TextView subclass under btn_code passes the lookup.
   */
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhoneNum;

  @NonNull
  public final EditText editPwd;

  private UserLoginResetPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAction, @NonNull TextView btnCode, @NonNull EditText editCode,
      @NonNull EditText editPhoneNum, @NonNull EditText editPwd) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCode = btnCode;
    this.editCode = editCode;
    this.editPhoneNum = editPhoneNum;
    this.editPwd = editPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; attach getRoot afterwards to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView runs before bind, so a missing id still throws after the
    // root has joined the parent.
    View root = inflater.inflate(R.layout.user_login_reset_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginResetPasswordActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is btn_action, btn_code, edit_code, edit_phone_num, edit_pwd. If only edit_pwd is
    // missing, the first four succeed before the break.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_code;
      TextView btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone_num;
      EditText editPhoneNum = rootView.findViewById(id);
      if (editPhoneNum == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      // Reached only when all five references are non-null; the root cast requires a LinearLayout.
      return new UserLoginResetPasswordActivityBinding((LinearLayout) rootView, btnAction, btnCode,
          editCode, editPhoneNum, editPwd);
    }
    // Resolves the int id to its full resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
