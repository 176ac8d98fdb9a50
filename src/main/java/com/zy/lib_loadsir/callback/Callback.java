package com.zy.lib_loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One page state (loading, empty, error, ...). The callbacks given to the LoadSir builder are
 * prototypes: every registered target works on its own copy, so each copy holds its own view.
 */
public abstract class Callback implements Serializable {

    // Views, contexts and listeners belong to one page only; they are not part of a copy.
    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;

    public Callback() {
    }

    public Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /**
     * Binds this copy to a page. A null view means the view is inflated from onCreateView() on first
     * use.
     */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * The state view, created on first call. A created view passes through onViewCreate once, and a
     * tap on it asks onReloadEvent before the page's reload listener runs.
     */
    public View getRootView() {
        if (rootView == null) {
            int resId = onCreateView();
            if (resId == 0) {
                throw new IllegalStateException(getClass().getName() + " has no layout to show");
            }
            final View view = LayoutInflater.from(context).inflate(resId, null, false);
            rootView = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // true means the state handled the tap itself and the page is not reloaded.
                    if (onReloadEvent(context, view)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            onViewCreate(context, view);
        }
        return rootView;
    }

    /**
     * Same as getRootView(); for a callback built around an existing view (SuccessCallback) it is
     * that view.
     */
    public View obtainRootView() {
        return getRootView();
    }

    /**
     * Asked while this state is on screen and the page asks for another state that is not the
     * content (a retry that starts loading again or fails again).
     */
    public boolean keepOnRetry() {
        return rootView != null && onRetry(context, rootView);
    }

    /**
     * A fresh copy of this prototype, without view, context or listener.
     */
    public Callback copy() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            Callback copy = (Callback) in.readObject();
            in.close();
            return copy;
        } catch (Exception e) {
            throw new IllegalStateException("cannot copy " + getClass().getName(), e);
        }
    }

    /**
     * The layout resource of this state.
     */
    protected abstract int onCreateView();

    /**
     * Called once, right after the state view has been inflated.
     */
    protected void onViewCreate(Context context, View view) {
    }

    /**
     * Called when the state view is tapped. Return true to handle the tap here; false lets the page
     * reload.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Called while this state is shown and the page switches to another state that is not the
     * content. Return true to keep this state on screen; only the content replaces it then.
     */
    protected boolean onRetry(Context context, View view) {
        return false;
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
