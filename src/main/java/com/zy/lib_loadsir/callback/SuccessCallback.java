/*
 * Shows or hides the view returned by obtainRootView. show makes it visible and fades its alpha
 * from 0 to 1 over 300 ms. showWithCallback picks visible or invisible from a flag, without
 * animating.
 */
package com.zy.lib_loadsir.callback;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener listener) {
        super(view, context, listener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    public void hide() {
        obtainRootView().setVisibility(View.INVISIBLE);
    }

    public void show() {
        final View successRootView = obtainRootView();
        // Visibility is set before the fade starts so the alpha change can be seen.
        successRootView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(successRootView, "alpha", 0.0f, 1.0f);
        animator.setDuration(300);
        animator.start();
    }

    public void showWithCallback(boolean hasLoadSucceed) {
        // INVISIBLE rather than GONE keeps the view's layout space when loading has not succeeded.
        obtainRootView().setVisibility(hasLoadSucceed ? View.VISIBLE : View.INVISIBLE);
    }
}
