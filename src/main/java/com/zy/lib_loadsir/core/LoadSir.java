package com.zy.lib_loadsir.core;

import com.zy.lib_loadsir.callback.Callback;
import com.zy.lib_loadsir.target.ActivityTarget;
import com.zy.lib_loadsir.target.ITarget;
import com.zy.lib_loadsir.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: the app sets the page states once (beginBuilder()...commit()), then every page
 * registers its Activity or View with getDefault().register(...).
 */
public class LoadSir {

    private static volatile LoadSir loadSir;
    private Builder builder;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    private LoadSir() {
        this.builder = new Builder();
    }

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Without a Convertor the service's type argument plays no part.
     */
    public LoadService<Object> register(Object target, Callback.OnReloadListener onReloadListener) {
        return register(target, onReloadListener, null);
    }

    /**
     * Puts a LoadLayout where the target was. The first target type that accepts the object is
     * used, so Activities are matched before Views.
     */
    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener,
                                       Convertor<T> convertor) {
        for (ITarget iTarget : builder.getTargetContextList()) {
            if (iTarget.equals(target)) {
                return LoadService.create(iTarget, target, onReloadListener, convertor, builder);
            }
        }
        throw new IllegalArgumentException("LoadSir cannot register a "
                + (target == null ? "null target" : target.getClass().getName()));
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private final List<ITarget> targetContextList = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        {
            // Activity first: ViewTarget would accept anything that is a View.
            targetContextList.add(new ActivityTarget());
            targetContextList.add(new ViewTarget());
        }

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * Adds a target type; it is tried after the Activity and View targets.
         */
        public Builder addTargetContext(ITarget targetContext) {
            targetContextList.add(targetContext);
            return this;
        }

        /**
         * The state every newly registered page starts in.
         */
        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        List<ITarget> getTargetContextList() {
            return targetContextList;
        }

        List<Callback> getCallbacks() {
            return callbacks;
        }

        Class<? extends Callback> getDefaultCallback() {
            return defaultCallback;
        }

        /**
         * Makes this configuration the one getDefault() uses.
         */
        public void commit() {
            getDefault().setBuilder(this);
        }

        /**
         * A separate LoadSir with this configuration, leaving the default one as it is.
         */
        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
