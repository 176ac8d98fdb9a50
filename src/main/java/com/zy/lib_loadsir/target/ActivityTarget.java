/*
 * Puts an activity's content inside a LoadLayout. It detaches the first child of the
 * android.R.id.content frame and wraps that child as the success layout. The LoadLayout then takes
 * the child's slot at index 0 with the child's layout params.
 */
package com.zy.lib_loadsir.target;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zy.lib_loadsir.callback.Callback;
import com.zy.lib_loadsir.callback.SuccessCallback;
import com.zy.lib_loadsir.core.LoadLayout;

public class ActivityTarget implements ITarget {

    /**
     * Matches any Activity instance rather than another target object.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Activity;
    }

    @Override
    public LoadLayout replaceView(Object obj, Callback.OnReloadListener onReloadListener) {
        Activity activity = (Activity) obj;
        ViewGroup rootView = activity.findViewById(android.R.id.content);

        // The content frame must already hold a child; otherwise this is null and getLayoutParams
        // throws.
        View oldContent = rootView.getChildAt(0);
        rootView.removeView(oldContent);
        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();

        LoadLayout loadLayout = new LoadLayout(activity, onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, activity, onReloadListener));

        rootView.addView(loadLayout, 0, oldLayoutParams);
        return loadLayout;
    }

}
