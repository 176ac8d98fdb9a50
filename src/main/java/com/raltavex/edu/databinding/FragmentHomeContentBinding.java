/*
 * Binds the fragment_home_content layout, a ConstraintLayout root with a RecyclerView and a
 * SmartRefreshLayout, to typed fields. inflate builds the tree and passes its root to bind. bind
 * looks up the list before the refresh layout and throws naming the first id it cannot find.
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

public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvChannelContent;

  @NonNull
  public final SmartRefreshLayout srlChannelContent;

  private FragmentHomeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvChannelContent, @NonNull SmartRefreshLayout srlChannelContent) {
    this.rootView = rootView;
    this.rlvChannelContent = rlvChannelContent;
    this.srlChannelContent = srlChannelContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflated root as the returned view, since LayoutInflater returns parent
    // when it attaches. The manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rlv_channel_content;
      RecyclerView rlvChannelContent = rootView.findViewById(id);
      if (rlvChannelContent == null) {
        break missingId;
      }

      id = R.id.srl_channel_content;
      // findViewById casts to SmartRefreshLayout, so a view of another class under this id throws
      // ClassCastException rather than taking the missing-view path.
      SmartRefreshLayout srlChannelContent = rootView.findViewById(id);
      if (srlChannelContent == null) {
        break missingId;
      }

      // The root cast likewise requires rootView to be a ConstraintLayout.
      return new FragmentHomeContentBinding((ConstraintLayout) rootView, rlvChannelContent,
          srlChannelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
