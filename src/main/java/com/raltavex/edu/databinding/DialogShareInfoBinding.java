/*
 * Binds the dialog_share_info layout, whose root is a QMUILinearLayout, to six typed children. The
 * layout's ids are in camelCase, unlike most of the others here. inflate builds the tree and calls
 * bind. bind resolves the children in order and throws a NullPointerException naming the first
 * missing id; otherwise it returns an instance holding them with the root.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.raltavex.edu.R;

public final class DialogShareInfoBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView buyGroupFromTitle;

  @NonNull
  public final QMUIFrameLayout buyGroupStart;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView timeDown;

  @NonNull
  public final LinearLayout userInfoContainer;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private DialogShareInfoBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView buyGroupFromTitle, @NonNull QMUIFrameLayout buyGroupStart,
      @NonNull ImageView close, @NonNull TextView number, @NonNull TextView timeDown,
      @NonNull LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.buyGroupFromTitle = buyGroupFromTitle;
    this.buyGroupStart = buyGroupStart;
    this.close = close;
    this.number = number;
    this.timeDown = timeDown;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is attached to nothing, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView, not the inflater, so a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.dialog_share_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is buyGroupFromTitle, buyGroupStart, close, number, timeDown, userInfoContainer. If
    // number and userInfoContainer are both absent, the message names number, and
    // userInfoContainer is never looked up.
    missingId: {
      id = R.id.buyGroupFromTitle;
      TextView buyGroupFromTitle = rootView.findViewById(id);
      if (buyGroupFromTitle == null) {
        break missingId;
      }

      id = R.id.buyGroupStart;
      QMUIFrameLayout buyGroupStart = rootView.findViewById(id);
      if (buyGroupStart == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.timeDown;
      TextView timeDown = rootView.findViewById(id);
      if (timeDown == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // All six were found. The cast throws ClassCastException unless the root is a
      // QMUILinearLayout.
      return new DialogShareInfoBinding((QMUILinearLayout) rootView, buyGroupFromTitle,
          buyGroupStart, close, number, timeDown, userInfoContainer);
    }
    // The resource name is in package:id/name form, so a missing timeDown gives a message ending
    // in id/timeDown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
