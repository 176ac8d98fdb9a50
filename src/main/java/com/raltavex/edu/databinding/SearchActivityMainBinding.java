/*
 * Inflates or wraps the search_activity_main layout and exposes its LinearLayout root, an
 * EditText, a FrameLayout, a Toolbar and a TextView. bind resolves all four children in one pass.
 * It either returns a complete binding or throws with the first missing ID, so a partly filled
 * binding is never constructed.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class SearchActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final FrameLayout flSearchContent;

  @NonNull
  public final Toolbar searchBar;

  @NonNull
  public final TextView tvSearchAction;

  private SearchActivityMainBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchText,
      @NonNull FrameLayout flSearchContent, @NonNull Toolbar searchBar,
      @NonNull TextView tvSearchAction) {
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.flSearchContent = flSearchContent;
    this.searchBar = searchBar;
    this.tvSearchAction = tvSearchAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The return value is the inflated layout itself, not the parent, because attachToRoot is
    // false here.
    View root = inflater.inflate(R.layout.search_activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_search_text;
      EditText etSearchText = rootView.findViewById(id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.fl_search_content;
      FrameLayout flSearchContent = rootView.findViewById(id);
      if (flSearchContent == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The assignment casts the found view to the androidx Toolbar, so any other view class under
      // search_bar throws ClassCastException.
      Toolbar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_search_action;
      TextView tvSearchAction = rootView.findViewById(id);
      if (tvSearchAction == null) {
        break missingId;
      }

      return new SearchActivityMainBinding((LinearLayout) rootView, etSearchText, flSearchContent,
          searchBar, tvSearchAction);
    }
    // After a break, id still holds the failing ID. For example, a missing tv_search_action puts
    // that ID's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
