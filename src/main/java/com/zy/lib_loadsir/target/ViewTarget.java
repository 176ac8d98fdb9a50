/*
 * Wraps any View in a LoadLayout in place. It finds the view's position among its parent's
 * children and detaches the view. The view becomes the success layout, and the LoadLayout goes
 * back in at the same index with the view's layout params.
 */
package com.zy.lib_loadsir.target;

import android.view.View;
import android.view.ViewGroup;

import com.zy.lib_loadsir.callback.Callback;
import com.zy.lib_loadsir.callback.SuccessCallback;
import com.zy.lib_loadsir.core.LoadLayout;

public class ViewTarget implements ITarget {

    @Override
    public boolean equals(Object obj) {
        return obj instanceof View;
    }

    @Override
    public LoadLayout replaceView(Object obj, Callback.OnReloadListener onReloadListener) {
        View oldContent = (View) obj;
        ViewGroup parentContainer = (ViewGroup) oldContent.getParent();

        // With no parent the count is 0, so index stays 0 and the view is wrapped without being
        // reinserted anywhere.
        int childCount = parentContainer == null ? 0 : parentContainer.getChildCount();
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            if (parentContainer.getChildAt(i) == oldContent) {
                index = i;
                break;
            }
        }

        if (parentContainer != null) {
            parentContainer.removeView(oldContent); // Detach的View并没有被回收
        }

        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();
        LoadLayout loadLayout = new LoadLayout(oldContent.getContext(), onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, oldContent.getContext(), onReloadListener));

        if (parentContainer != null) {
            // Reusing the saved index keeps sibling order: a view at index 2 of 3 children leaves
            // the LoadLayout at index 2.
            parentContainer.addView(loadLayout, index, oldLayoutParams);
        }
        return loadLayout;
    }

}
