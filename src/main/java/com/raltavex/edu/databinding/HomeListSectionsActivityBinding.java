/*
 * Wraps the views of the home_list_sections_activity layout so callers reach them as typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which checks that both required
 * child views exist and only then builds the object. bind can also be called directly on a view
 * tree that was inflated elsewhere.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;
import com.raltavex.edu.widget.CommonToolBar;

public final class HomeListSectionsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSectionContent;

  @NonNull
  public final CommonToolBar toolBar;

  /**
   * Private so that every instance comes from bind, after each view has been checked to be
   * non-null.
   */
  private HomeListSectionsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSectionContent, @NonNull CommonToolBar toolBar) {
    this.rootView = rootView;
    this.flSectionContent = flSectionContent;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListSectionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListSectionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent only
    // supplies layout parameters and the view is added by hand below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.home_list_sections_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListSectionsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_section_content;
      FrameLayout flSectionContent = rootView.findViewById(id);
      if (flSectionContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CommonToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new HomeListSectionsActivityBinding((LinearLayout) rootView, flSectionContent,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
