/*
 * Inflates or wraps the search_result_fragment layout and exposes its ConstraintLayout root, a
 * RecyclerView and a SmartRefreshLayout. bind finds both children under the root before it creates
 * the binding. Holders of an instance can therefore use either field without null checks.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavex.edu.R;

public final class SearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvSearchContent;

  @NonNull
  public final SmartRefreshLayout smlSearchContent;

  private SearchResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvSearchContent, @NonNull SmartRefreshLayout smlSearchContent) {
    this.rootView = rootView;
    this.rlvSearchContent = rlvSearchContent;
    this.smlSearchContent = smlSearchContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the error. rlv_search_content is checked first, so if both views
      // are absent, the message names that one.
      id = R.id.rlv_search_content;
      RecyclerView rlvSearchContent = rootView.findViewById(id);
      if (rlvSearchContent == null) {
        break missingId;
      }

      id = R.id.sml_search_content;
      SmartRefreshLayout smlSearchContent = rootView.findViewById(id);
      if (smlSearchContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new SearchResultFragmentBinding((ConstraintLayout) rootView, rlvSearchContent,
          smlSearchContent);
    }
    // getResourceName turns the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
