/*
 * Wraps the widget_tool_bar layout, whose root is an AppCompat Toolbar holding two FrameLayouts,
 * two ImageViews and two TextViews. inflate creates the tree and passes its root to bind. bind
 * looks up the six ids in a fixed order and returns a binding only if every view exists. Otherwise
 * it throws a NullPointerException naming the first missing id. Callers reach the Toolbar through
 * getRoot and its children through the fields.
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

import com.raltavex.edu.R;

public final class WidgetToolBarBinding implements ViewBinding {
  /**
   * Typed as Toolbar; bind casts its argument to that type, so the layout's top element must be a
   * Toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flEnd;

  @NonNull
  public final ImageView toolBarBackIcon;

  @NonNull
  public final ImageView toolBarEndIcon;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView toolBraEndText;

  /**
   * Private so instances come only from bind, which passes six views already checked to be
   * non-null.
   */
  private WidgetToolBarBinding(@NonNull Toolbar rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flEnd, @NonNull ImageView toolBarBackIcon,
      @NonNull ImageView toolBarEndIcon, @NonNull TextView toolBarTitle,
      @NonNull TextView toolBraEndText) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flEnd = flEnd;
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
  public static WidgetToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the Toolbar root instead of parent, which bind needs.
    // parent still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that lookup's id. For example, if fl_back,
    // fl_end and tool_bar_back_icon are found but tool_bar_end_icon is not, the last two lookups
    // never run and the message names tool_bar_end_icon.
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

      // Reached only when all six lookups returned views.
      return new WidgetToolBarBinding((Toolbar) rootView, flBack, flEnd, toolBarBackIcon,
          toolBarEndIcon, toolBarTitle, toolBraEndText);
    }
    // getResourceName gives the message the id's package:type/entry name rather than its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
