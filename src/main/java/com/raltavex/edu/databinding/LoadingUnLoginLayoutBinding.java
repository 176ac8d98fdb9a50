/*
 * Gives typed access to the loading_un_login_layout tree: the toolbar and a login action text.
 * Both inflate overloads end in bind, which looks up tool_bar before tv_action_login and builds
 * the binding only when both exist.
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
import com.raltavex.edu.widget.CommonToolBar;

public final class LoadingUnLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvActionLogin;

  /**
   * Holds the verified root and its two children; the fields are final and set only here.
   */
  private LoadingUnLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar toolBar, @NonNull TextView tvActionLogin) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvActionLogin = tvActionLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingUnLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingUnLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so one code path serves both flag values; addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_un_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingUnLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // If the toolbar is found but the login text is not, id is R.id.tv_action_login when the
      // block is left, and the message names that id.
      id = R.id.tv_action_login;
      TextView tvActionLogin = rootView.findViewById(id);
      if (tvActionLogin == null) {
        break missingId;
      }

      return new LoadingUnLoginLayoutBinding((LinearLayout) rootView, toolBar, tvActionLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
