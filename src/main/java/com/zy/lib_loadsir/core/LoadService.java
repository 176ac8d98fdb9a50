/*
 * Wraps one page's LoadLayout and passes each state switch on to it. Construction registers a copy
 * of every builder callback on the layout and then shows the builder's default state, if one is
 * set. create() has the target put the LoadLayout in its place first, so the service always starts
 * with a layout already attached.
 */
package com.zy.lib_loadsir.core;

import com.zy.lib_loadsir.callback.Callback;
import com.zy.lib_loadsir.callback.SuccessCallback;
import com.zy.lib_loadsir.target.ITarget;

/**
 * What a page holds after registering with LoadSir: switches between its content and its page
 * states.
 */
public class LoadService<T> {

    private final LoadLayout loadLayout;
    private final Convertor<T> convertor;

    LoadService(Convertor<T> convertor, LoadLayout loadLayout, LoadSir.Builder builder) {
        this.convertor = convertor;
        this.loadLayout = loadLayout;
        // Registration must come before the default state is shown: the layout throws
        // IllegalArgumentException for any state class it does not hold.
        for (Callback callback : builder.getCallbacks()) {
            loadLayout.setupCallback(callback);
        }
        Class<? extends Callback> defaultCallback = builder.getDefaultCallback();
        if (defaultCallback != null) {
            loadLayout.showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    /**
     * Shows the state the convertor given at registration maps this value to.
     */
    public void showWithConvertor(T t) {
        if (convertor == null) {
            throw new IllegalStateException("no Convertor was given when registering");
        }
        // A class returned by map() that was never registered fails in the layout with
        // IllegalArgumentException.
        loadLayout.showCallback(convertor.map(t));
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setCallBack(callback, transport);
        return this;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * Called off the main thread, this can still report the previous state until the posted switch
     * has run.
     */
    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    static <T> LoadService<T> create(ITarget target, Object obj, Callback.OnReloadListener onReloadListener,
                                     Convertor<T> convertor, LoadSir.Builder builder) {
        LoadLayout loadLayout = target.replaceView(obj, onReloadListener);
        return new LoadService<>(convertor, loadLayout, builder);
    }
}
