/*
 * Declares one hook that hands a Context and View to an implementer.
 */
package com.zy.lib_loadsir.core;

import android.content.Context;
import android.view.View;

/**
 * 传输信息
 *
 */
public interface Transport {

    void order(Context context, View view);

}
