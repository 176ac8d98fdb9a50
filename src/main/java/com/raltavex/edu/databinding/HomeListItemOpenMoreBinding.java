/*
 * Gives typed access to the home_list_item_open_more layout: a ConstraintLayout root and the
 * TextView with id tv_open_more. The root is exposed both through getRoot and as the public
 * moreRoot field, and both are the same object. inflate builds the view detached, can attach it to
 * a parent, and delegates to bind. bind casts the root, then looks up the text and throws a
 * NullPointerException with the resource name if it is missing.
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

public final class HomeListItemOpenMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns the one cast root to both.
   */
  @NonNull
  public final ConstraintLayout moreRoot;

  @NonNull
  public final TextView tvOpenMore;

  private HomeListItemOpenMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moreRoot, @NonNull TextView tvOpenMore) {
    this.rootView = rootView;
    this.moreRoot = moreRoot;
    this.tvOpenMore = tvOpenMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemOpenMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemOpenMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the layout's ConstraintLayout, which bind casts.
    View root = inflater.inflate(R.layout.home_list_item_open_more, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemOpenMoreBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of the wrong type throws ClassCastException before
    // tv_open_more is searched for.
    ConstraintLayout moreRoot = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks from this labelled block to the throw after it.
    missingId: {
      TextView tvOpenMore = rootView.findViewById(R.id.tv_open_more);
      if (tvOpenMore == null) {
        id = R.id.tv_open_more;
        break missingId;
      }

      return new HomeListItemOpenMoreBinding((ConstraintLayout) rootView, moreRoot, tvOpenMore);
    }
    // Reached only when tv_open_more is absent; its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
