/*
 * Holds typed references to the views of the common web-page layout: a toolbar, a plain view with
 * its own id, and an X5 WebView, all inside a LinearLayout root. Each inflate variant inflates the
 * layout and then calls bind. bind looks up each view by id and either builds the binding or
 * throws, naming the first view that is absent.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.raltavex.edu.R;
import com.raltavex.edu.ui.webview.WebViewToolBar;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebViewToolBar toolBar;

  @NonNull
  public final View viewToolBar;

  @NonNull
  public final WebView webView;

  private ActivityCommonWebBinding(@NonNull LinearLayout rootView, @NonNull WebViewToolBar toolBar,
      @NonNull View viewToolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.viewToolBar = viewToolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the parent's
    // layout params applied. It also makes sure bind gets the layout root rather than the parent.
    // Passing true for attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block while id still holds that view's id. Lookups run
    // in the order tool_bar, view_tool_bar, web_view, so only the first missing view is reported.
    missingId: {
      id = R.id.tool_bar;
      WebViewToolBar toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_tool_bar;
      View viewToolBar = rootView.findViewById(R.id.view_tool_bar);
      if (viewToolBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCommonWebBinding((LinearLayout) rootView, toolBar, viewToolBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, in the form "com.raltavex.edu:id/web_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
