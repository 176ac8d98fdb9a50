/*
 * Binds the LinearLayout of R.layout.user_course_learn_status, exposing a percent view and two
 * learn-time text views. It can be inflated on its own or bound to an already inflated copy;
 * UserCourseFragmentBinding does the latter for its included block. bind resolves the three views
 * in order and throws on the first that is missing.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class UserCourseLearnStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is final and set once in the constructor, so code holding this binding can cache
   * the views safely.
   */
  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTodayLearnTime;

  @NonNull
  public final TextView tvTotalLearnTime;

  private UserCourseLearnStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPercent, @NonNull TextView tvTodayLearnTime,
      @NonNull TextView tvTotalLearnTime) {
    this.rootView = rootView;
    this.tvPercent = tvPercent;
    this.tvTodayLearnTime = tvTodayLearnTime;
    this.tvTotalLearnTime = tvTotalLearnTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCourseLearnStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCourseLearnStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only the root's layout params. Attachment follows the flag, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.user_course_learn_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCourseLearnStatusBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if only tv_total_learn_time were
    // absent, the first two lookups succeed and the message names tv_total_learn_time.
    missingId: {
      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_today_learn_time;
      TextView tvTodayLearnTime = rootView.findViewById(id);
      if (tvTodayLearnTime == null) {
        break missingId;
      }

      id = R.id.tv_total_learn_time;
      TextView tvTotalLearnTime = rootView.findViewById(id);
      if (tvTotalLearnTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, which matters
      // when a caller passes an included view.
      return new UserCourseLearnStatusBinding((LinearLayout) rootView, tvPercent, tvTodayLearnTime,
          tvTotalLearnTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
