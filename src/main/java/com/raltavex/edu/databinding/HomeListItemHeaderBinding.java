/*
 * Gives typed access to the home_list_item_header layout: its ConstraintLayout root and the
 * TextView with id tv_header_title. The root is exposed twice, privately through getRoot and
 * publicly as headerRoot, and both reference the same object. inflate builds the view detached,
 * can attach it to a parent, then delegates to bind. bind casts the root and looks up the title,
 * throwing a NullPointerException with the resource name if the title is missing.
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

import com.raltavex.edu.R;

public final class HomeListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final TextView tvHeaderTitle;

  private HomeListItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerRoot, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.headerRoot = headerRoot;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the header's ConstraintLayout, which bind casts
    // twice.
    View root = inflater.inflate(R.layout.home_list_item_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemHeaderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the title is searched for.
    ConstraintLayout headerRoot = (ConstraintLayout) rootView;

    int id;
    // A failed title lookup breaks out of this block to the throw below.
    missingId: {
      TextView tvHeaderTitle = rootView.findViewById(R.id.tv_header_title);
      if (tvHeaderTitle == null) {
        id = R.id.tv_header_title;
        break missingId;
      }

      return new HomeListItemHeaderBinding((ConstraintLayout) rootView, headerRoot, tvHeaderTitle);
    }
    // The id is resolved to its resource name so the error shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
