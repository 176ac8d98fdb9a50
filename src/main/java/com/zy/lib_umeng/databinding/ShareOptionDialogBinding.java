/*
 * View binding for the share option dialog layout. Each inflate overload loads the layout and
 * passes its root to bind. bind finds the RecyclerView and cancel TextView by id and keeps them
 * with the root LinearLayout. Because every path ends in bind, a layout missing either view fails
 * when the binding is created, not when the field is used.
 */
package com.zy.lib_umeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zy.lib_umeng.R;

public final class ShareOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvShareOption;

  @NonNull
  public final TextView tvCancel;

  private ShareOptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvShareOption, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rlvShareOption = rlvShareOption;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params. It is
    // added by hand below, and a null parent with attachToParent true would throw here.
    View root = inflater.inflate(R.layout.share_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareOptionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.rlv_share_option;
      RecyclerView rlvShareOption = (RecyclerView) rootView.findViewById(id);
      if (rlvShareOption == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the root of the bound view is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ShareOptionDialogBinding((LinearLayout) rootView, rlvShareOption, tvCancel);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
