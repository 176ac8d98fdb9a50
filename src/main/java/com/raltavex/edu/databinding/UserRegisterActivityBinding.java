/*
 * Binds the views of the user_register_activity layout to typed fields. The inflate overloads
 * build the tree and pass its root to bind. bind finds 11 views by id in a fixed order and hands
 * them to the private constructor together with the root cast to LinearLayout. A null from any
 * lookup ends bind with a NullPointerException naming that id, so no binding with a missing field
 * is ever built.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.raltavex.edu.R;

public final class UserRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreementArea;

  /**
   * Typed as TextView, so bind accepts any TextView subclass placed under this id.
   */
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final Button btnRegister;

  /**
   * bind's cast requires the view under check_agreement to be a MaterialCheckBox or a subclass of
   * it.
   */
  @NonNull
  public final MaterialCheckBox checkAgreement;

  @NonNull
  public final EditText editRegisterCode;

  @NonNull
  public final EditText editRegisterPhoneNum;

  @NonNull
  public final EditText editRegisterPwd;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Called only from bind with views already checked for null; arguments must stay in this order,
   * since several share a type and a swap would still compile.
   */
  private UserRegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agreementArea, @NonNull TextView btnCode, @NonNull Button btnRegister,
      @NonNull MaterialCheckBox checkAgreement, @NonNull EditText editRegisterCode,
      @NonNull EditText editRegisterPhoneNum, @NonNull EditText editRegisterPwd,
      @NonNull FrameLayout flHeader, @NonNull ImageView imgBack, @NonNull ImageView imgClose,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.agreementArea = agreementArea;
    this.btnCode = btnCode;
    this.btnRegister = btnRegister;
    this.checkAgreement = checkAgreement;
    this.editRegisterCode = editRegisterCode;
    this.editRegisterPhoneNum = editRegisterPhoneNum;
    this.editRegisterPwd = editRegisterPwd;
    this.flHeader = flHeader;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, so the root is in the parent
    // before bind runs, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.user_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegisterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any check below exits this block past the return and reaches the exception code
    // with id set to the failed lookup's id.
    missingId: {
      // Lookup order decides which id is reported: if agreement_area and btn_code are both absent,
      // the break fires here and only agreement_area is named.
      id = R.id.agreement_area;
      LinearLayout agreementArea = (LinearLayout) rootView.findViewById(id);
      if (agreementArea == null) {
        break missingId;
      }

      id = R.id.btn_code;
      TextView btnCode = (TextView) rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = (Button) rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      MaterialCheckBox checkAgreement = (MaterialCheckBox) rootView.findViewById(id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.edit_register_code;
      EditText editRegisterCode = (EditText) rootView.findViewById(id);
      if (editRegisterCode == null) {
        break missingId;
      }

      id = R.id.edit_register_phone_num;
      EditText editRegisterPhoneNum = (EditText) rootView.findViewById(id);
      if (editRegisterPhoneNum == null) {
        break missingId;
      }

      id = R.id.edit_register_pwd;
      EditText editRegisterPwd = (EditText) rootView.findViewById(id);
      if (editRegisterPwd == null) {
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

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new UserRegisterActivityBinding((LinearLayout) rootView, agreementArea, btnCode,
          btnRegister, checkAgreement, editRegisterCode, editRegisterPhoneNum, editRegisterPwd,
          flHeader, imgBack, imgClose, tvAgreement);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the id as
    // written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
