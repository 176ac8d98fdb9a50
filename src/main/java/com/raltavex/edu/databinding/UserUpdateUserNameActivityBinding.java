/*
 * Wraps the user_update_user_name_activity layout, exposing its LinearLayout root, a Button and an
 * EditText as final fields. inflate builds the tree and calls bind. bind looks each view up by id
 * and throws a NullPointerException naming the id when one is missing.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserUpdateUserNameActivityBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editUserName;

  private UserUpdateUserNameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText editUserName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editUserName = editUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserUpdateUserNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserUpdateUserNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent. The root is then added
    // to parent by hand when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.user_update_user_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserUpdateUserNameActivityBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. For example, btn_save present but edit_user_name absent leaves
    // id at edit_user_name when the break reaches the throw.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_user_name;
      EditText editUserName = rootView.findViewById(id);
      if (editUserName == null) {
        break missingId;
      }

      return new UserUpdateUserNameActivityBinding((LinearLayout) rootView, btnSave, editUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
