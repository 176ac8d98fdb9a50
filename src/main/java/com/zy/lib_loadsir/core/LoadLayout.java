package com.zy.lib_loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zy.lib_loadsir.callback.Callback;
import com.zy.lib_loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the target's place. The first child is the page content (SuccessCallback); a page state is
 * laid over it while shown, and the content is hidden under it until the content is shown again.
 */
public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Class<? extends Callback> currentCallback;
    private View stateView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /**
     * Adds the page content, filling this layout, and makes it the current state.
     */
    public void setupSuccessLayout(Callback callback) {
        callbacks.put(SuccessCallback.class, callback);
        View content = callback.getRootView();
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    /**
     * Registers a page state for this layout, as a copy of the given prototype.
     */
    public void setupCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, context, onReloadListener);
        callbacks.put(copy.getClass(), copy);
    }

    /**
     * Hands the state's view (created if needed) to the transport, e.g. to set a message before it
     * is shown.
     */
    public void setCallBack(final Class<? extends Callback> status, final Transport transport) {
        if (transport == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                transport.order(context, findCallback(status).obtainRootView());
            }
        });
    }

    /**
     * Shows the given state; may be called from any thread.
     */
    public void showCallback(final Class<? extends Callback> status) {
        findCallback(status);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                showCallbackView(status);
            }
        });
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    private Callback findCallback(Class<? extends Callback> status) {
        Callback callback = callbacks.get(status);
        if (callback == null) {
            throw new IllegalArgumentException(
                    (status == null ? "null" : status.getName()) + " is not registered with LoadSir");
        }
        return callback;
    }

    private void showCallbackView(Class<? extends Callback> status) {
        if (status == currentCallback) {
            return;
        }
        SuccessCallback successCallback = (SuccessCallback) callbacks.get(SuccessCallback.class);
        boolean toContent = status == SuccessCallback.class;
        // A state that asks to stay (e.g. "please log in") is replaced only by the content.
        if (!toContent && currentCallback != SuccessCallback.class
                && findCallback(currentCallback).keepOnRetry()) {
            return;
        }
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        if (toContent) {
            successCallback.show();
        } else {
            successCallback.showWithCallback(false);
            View view = findCallback(status).getRootView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateView = view;
        }
        currentCallback = status;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
