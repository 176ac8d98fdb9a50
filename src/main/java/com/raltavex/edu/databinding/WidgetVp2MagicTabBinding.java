/*
 * Holds a vertical container layout with a MagicIndicator tab strip and a ViewPager2 content
 * pager. Callers get both views from one inflate or bind call and can then connect the tabs to the
 * pager.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltavex.edu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WidgetVp2MagicTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final ViewPager2 vpContent;

  private WidgetVp2MagicTabBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicTab, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.magicTab = magicTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVp2MagicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVp2MagicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the container root is returned; addView then attaches it if asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_vp2_magic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVp2MagicTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups run, magic_tab then vp_content. If both are absent, id still holds
    // R.id.magic_tab when the block is left.
    missingId: {
      id = R.id.magic_tab;
      MagicIndicator magicTab = rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new WidgetVp2MagicTabBinding((LinearLayout) rootView, magicTab, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
