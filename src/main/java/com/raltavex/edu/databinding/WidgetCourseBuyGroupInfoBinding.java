/*
 * Wraps the widget_course_buy_group_info layout, exposing a QMUIRoundButton and three TextViews
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds
 * each view by id in order and constructs the binding only when none is missing. On the first
 * absent id it throws a NullPointerException whose message carries that id's resource name.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.raltavex.edu.R;

public final class WidgetCourseBuyGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a QMUIRoundButton, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton gotoBuyGroup;

  @NonNull
  public final TextView needNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private WidgetCourseBuyGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton gotoBuyGroup, @NonNull TextView needNumber, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.gotoBuyGroup = gotoBuyGroup;
    this.needNumber = needNumber;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCourseBuyGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCourseBuyGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent. parent is still used
    // for the root's layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.widget_course_buy_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCourseBuyGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order goto_buy_group, need_number, time, title, and stop at the first
    // null. If time is absent, title is never searched and id holds time at the throw.
    missingId: {
      id = R.id.goto_buy_group;
      QMUIRoundButton gotoBuyGroup = rootView.findViewById(id);
      if (gotoBuyGroup == null) {
        break missingId;
      }

      id = R.id.need_number;
      TextView needNumber = rootView.findViewById(id);
      if (needNumber == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new WidgetCourseBuyGroupInfoBinding((ConstraintLayout) rootView, gotoBuyGroup,
          needNumber, time, title);
    }
    // Reached only after a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
