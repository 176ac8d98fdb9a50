/*
 * Gives typed access to the home_list_item_book layout: a LinearLayout root and the RecyclerView
 * with id rlv_book_list. inflate builds the layout detached, can add it to a parent, and delegates
 * to bind. bind is also usable on an existing view. A missing list makes bind throw a
 * NullPointerException carrying the resource name, so a returned binding always holds the list.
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

public final class HomeListItemBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvBookList;

  private HomeListItemBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvBookList) {
    this.rootView = rootView;
    this.rlvBookList = rlvBookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as the layout's LinearLayout, which bind
    // then casts. Adding the view afterwards gives the same attachment.
    View root = inflater.inflate(R.layout.home_list_item_book, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemBookBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup records its id and breaks to the error path after the block.
    missingId: {
      RecyclerView rlvBookList = rootView.findViewById(R.id.rlv_book_list);
      if (rlvBookList == null) {
        id = R.id.rlv_book_list;
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new HomeListItemBookBinding((LinearLayout) rootView, rlvBookList);
    }
    // The resource name, not the bare integer id, goes into the message, which makes the failing
    // view readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
