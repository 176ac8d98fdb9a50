/*
 * Binds the user_question_bank_activity layout's RecyclerView and CommonToolBar to typed fields.
 * The inflate overloads build the tree and pass its root to bind. bind looks up both views by id,
 * throws naming the first one missing, and otherwise wraps them with the LinearLayout root.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;
import com.raltavex.edu.widget.CommonToolBar;

public final class UserQuestionBankActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonToolBar toolBar;

  private UserQuestionBankActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CommonToolBar toolBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserQuestionBankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserQuestionBankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches; addView below does that,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_question_bank_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserQuestionBankActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // recycler_view is checked before tool_bar; a break from either check skips the return and
    // falls through to the exception below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // If the view under tool_bar is not a CommonToolBar, this cast throws ClassCastException
      // instead of the missing-view message.
      CommonToolBar toolBar = (CommonToolBar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new UserQuestionBankActivityBinding((LinearLayout) rootView, recyclerView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
