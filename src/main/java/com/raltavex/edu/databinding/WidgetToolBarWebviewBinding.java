/*
 * Holds one inflated toolbar layout and direct references to its child views, so callers skip
 * repeated lookups. Both inflate overloads build the tree from R.layout.widget_tool_bar_webview
 * and pass it to bind. bind can also wrap a view inflated elsewhere. Every field is final and set
 * once in the private constructor, so a binding stays tied to one view tree.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.raltavex.edu.R;

public final class WidgetToolBarWebviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to Toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flEnd;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final ImageView toolBarBackIcon;

  @NonNull
  public final ImageView toolBarEndIcon;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView toolBraEndText;

  private WidgetToolBarWebviewBinding(@NonNull Toolbar rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flEnd, @NonNull QMUIProgressBar progressBar,
      @NonNull ImageView toolBarBackIcon, @NonNull ImageView toolBarEndIcon,
      @NonNull TextView toolBarTitle, @NonNull TextView toolBraEndText) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flEnd = flEnd;
    this.progressBar = progressBar;
    this.toolBarBackIcon = toolBarBackIcon;
    this.toolBarEndIcon = toolBarEndIcon;
    this.toolBarTitle = toolBarTitle;
    this.toolBraEndText = toolBraEndText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolBarWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolBarWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent rather than the
    // new root; the parent still supplies layout params. Passing attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_tool_bar_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolBarWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first child not
    // found. For example, if fl_back is found but fl_end is not, the block exits with id equal to
    // R.id.fl_end.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_end;
      FrameLayout flEnd = rootView.findViewById(id);
      if (flEnd == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      QMUIProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_back_icon;
      ImageView toolBarBackIcon = rootView.findViewById(id);
      if (toolBarBackIcon == null) {
        break missingId;
      }

      id = R.id.tool_bar_end_icon;
      ImageView toolBarEndIcon = rootView.findViewById(id);
      if (toolBarEndIcon == null) {
        break missingId;
      }

      id = R.id.tool_bar_title;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tool_bra_end_text;
      TextView toolBraEndText = rootView.findViewById(id);
      if (toolBraEndText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // given view is not a Toolbar.
      return new WidgetToolBarWebviewBinding((Toolbar) rootView, flBack, flEnd, progressBar,
          toolBarBackIcon, toolBarEndIcon, toolBarTitle, toolBraEndText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
