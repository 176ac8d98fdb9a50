/*
 * Binds the main_fragment_home layout to typed fields for its tab-and-pager view, chat image,
 * toolbar row and search text. Creation always runs through bind, either from the inflate
 * overloads or from a caller holding an existing root. bind looks up the four children in a fixed
 * order and refuses to build the binding if any is absent, naming the first missing one.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;
import com.raltavex.edu.widget.ViewPager2WithMagicTabView;

public final class MainFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2WithMagicTabView homeScaffold;

  @NonNull
  public final ImageView imgChat;

  /**
   * A LinearLayout child distinct from rootView; both are LinearLayouts, so getRoot() must not be
   * confused with this toolbar row.
   */
  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final TextView tvSearch;

  private MainFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2WithMagicTabView homeScaffold, @NonNull ImageView imgChat,
      @NonNull LinearLayout llToolBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.homeScaffold = homeScaffold;
    this.imgChat = imgChat;
    this.llToolBar = llToolBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout parameters, and addView
    // attaches the root when the flag is true.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.home_scaffold;
      ViewPager2WithMagicTabView homeScaffold = rootView.findViewById(id);
      if (homeScaffold == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = rootView.findViewById(id);
      if (imgChat == null) {
        break missingId;
      }

      // The typed assignment also checks the view's class: a view with this id that is not a
      // LinearLayout throws ClassCastException rather than breaking out.
      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = rootView.findViewById(id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new MainFragmentHomeBinding((LinearLayout) rootView, homeScaffold, imgChat, llToolBar,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
