/*
 * A target kind that recognises its host object through equals and wraps it in a LoadLayout.
 */
package com.zy.lib_loadsir.target;

import com.zy.lib_loadsir.callback.Callback;
import com.zy.lib_loadsir.core.LoadLayout;

/**
 * 目标对象：activity、view
 *
 */
public interface ITarget {

    @Override
    boolean equals(Object obj);

    LoadLayout replaceView(Object obj, Callback.OnReloadListener onReloadListener);

}
