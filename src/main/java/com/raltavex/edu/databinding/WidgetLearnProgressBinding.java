/*
 * Wraps the widget_learn_progress layout: a LinearLayout root holding a QMUIProgressBar and a
 * TextView. inflate creates the tree and calls bind. bind finds both views by id and returns a
 * binding with non-null fields, or throws a NullPointerException naming the first missing id.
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

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.raltavex.edu.R;

public final class WidgetLearnProgressBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final TextView tvProgressPercent;

  private WidgetLearnProgressBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIProgressBar progressBar, @NonNull TextView tvProgressPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvProgressPercent = tvProgressPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLearnProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLearnProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent. When attaching, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.widget_learn_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLearnProgressBinding bind(@NonNull View rootView) {
    int id;
    // If progress_bar is absent the break skips the tv_progress_percent lookup, and id still holds
    // progress_bar for the message.
    missingId: {
      id = R.id.progress_bar;
      QMUIProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress_percent;
      TextView tvProgressPercent = rootView.findViewById(id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new WidgetLearnProgressBinding((LinearLayout) rootView, progressBar,
          tvProgressPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
