/*
 * Gives typed access to the content frame and the toolbar of the home_list_channel_activity
 * layout, whose root is a LinearLayout. The inflate overloads end in bind. bind resolves the frame
 * and then the toolbar by id and throws on the first one absent.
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

public final class HomeListChannelActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChannelContent;

  @NonNull
  public final CommonToolBar toolBar;

  private HomeListChannelActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChannelContent, @NonNull CommonToolBar toolBar) {
    this.rootView = rootView;
    this.flChannelContent = flChannelContent;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListChannelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_list_channel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListChannelActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // fl_channel_content is checked first, so if both views are absent the message names it and
      // not tool_bar.
      id = R.id.fl_channel_content;
      FrameLayout flChannelContent = rootView.findViewById(id);
      if (flChannelContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CommonToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast needs rootView to be a LinearLayout.
      return new HomeListChannelActivityBinding((LinearLayout) rootView, flChannelContent,
          toolBar);
    }
    // Gives a name of the form package:id/tool_bar when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
