/*
 * Binds the user_login_activity layout. Unlike the LinearLayout-rooted bindings, its root is a
 * ConstraintLayout. bind finds eleven children by id: two edit fields, a checkbox, two buttons,
 * text views, images and two LinearLayout containers. Then it freezes them in final fields.
 * inflate only creates the tree and optionally attaches it; every reference comes from bind.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreementArea;

  @NonNull
  public final CheckBox checkAgreement;

  /**
   * Typed as EditText. A view of a different class under edit_login_mobile makes bind throw
   * ClassCastException at the assignment instead of reporting it missing.
   */
  @NonNull
  public final EditText editLoginMobile;

  @NonNull
  public final EditText editLoginPwd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llLoginContent;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Declared as Button, so the view under R.id.tv_login must be a Button or a subclass of it; the
   * same holds for tvRegister.
   */
  @NonNull
  public final Button tvLogin;

  @NonNull
  public final Button tvRegister;

  @NonNull
  public final TextView tvResetPwd;

  private UserLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreementArea, @NonNull CheckBox checkAgreement,
      @NonNull EditText editLoginMobile, @NonNull EditText editLoginPwd, @NonNull ImageView imgClose,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llLoginContent,
      @NonNull TextView tvAgreement, @NonNull Button tvLogin, @NonNull Button tvRegister,
      @NonNull TextView tvResetPwd) {
    this.rootView = rootView;
    this.agreementArea = agreementArea;
    this.checkAgreement = checkAgreement;
    this.editLoginMobile = editLoginMobile;
    this.editLoginPwd = editLoginPwd;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.llLoginContent = llLoginContent;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvResetPwd = tvResetPwd;
  }

  /**
   * Covariant return: callers get the ConstraintLayout type without casting the ViewBinding root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach, because inflate would then return the parent instead of the
    // layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.user_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven lookups run from agreement_area to tv_reset_pwd. For example, if edit_login_pwd is
    // absent, the first three succeed and the break leaves id at R.id.edit_login_pwd.
    missingId: {
      id = R.id.agreement_area;
      LinearLayout agreementArea = rootView.findViewById(id);
      if (agreementArea == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      CheckBox checkAgreement = rootView.findViewById(id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.edit_login_mobile;
      EditText editLoginMobile = rootView.findViewById(id);
      if (editLoginMobile == null) {
        break missingId;
      }

      id = R.id.edit_login_pwd;
      EditText editLoginPwd = rootView.findViewById(id);
      if (editLoginPwd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_login_content;
      LinearLayout llLoginContent = rootView.findViewById(id);
      if (llLoginContent == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login;
      Button tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      Button tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = rootView.findViewById(id);
      if (tvResetPwd == null) {
        break missingId;
      }

      // The ConstraintLayout cast depends on the layout's top element, not on any of the ids
      // checked above.
      return new UserLoginActivityBinding((ConstraintLayout) rootView, agreementArea, checkAgreement,
          editLoginMobile, editLoginPwd, imgClose, imgIcon, llLoginContent, tvAgreement, tvLogin,
          tvRegister, tvResetPwd);
    }
    // Exceptions are raised only here or by a failed cast; a null view is never stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
