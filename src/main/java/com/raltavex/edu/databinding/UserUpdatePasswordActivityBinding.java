/*
 * Wraps the user_update_password_activity layout in one object holding its LinearLayout root and
 * four required views. inflate creates the tree and passes its root to bind. bind checks the four
 * ids in order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id not found.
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

public final class UserUpdatePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText editUpdatePwd;

  @NonNull
  public final EditText editUpdatePwdCode;

  private UserUpdatePasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetCode, @NonNull Button btnUpdate, @NonNull EditText editUpdatePwd,
      @NonNull EditText editUpdatePwdCode) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnUpdate = btnUpdate;
    this.editUpdatePwd = editUpdatePwd;
    this.editUpdatePwdCode = editUpdatePwdCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserUpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root that bind needs. Attaching is done by hand
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.user_update_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserUpdatePasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still set to that lookup's id. For example, if
    // btn_get_code and btn_update are found but edit_update_pwd is not, the edit_update_pwd_code
    // lookup never runs and the message names edit_update_pwd.
    missingId: {
      id = R.id.btn_get_code;
      TextView btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edit_update_pwd;
      EditText editUpdatePwd = rootView.findViewById(id);
      if (editUpdatePwd == null) {
        break missingId;
      }

      id = R.id.edit_update_pwd_code;
      EditText editUpdatePwdCode = rootView.findViewById(id);
      if (editUpdatePwdCode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException here.
      return new UserUpdatePasswordActivityBinding((LinearLayout) rootView, btnGetCode, btnUpdate,
          editUpdatePwd, editUpdatePwdCode);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
