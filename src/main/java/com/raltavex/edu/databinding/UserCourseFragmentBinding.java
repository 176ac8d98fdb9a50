/*
 * Binds R.layout.user_course_fragment, a LinearLayout holding a title row, a download icon, a
 * refresh layout with a RecyclerView, and an included learn-status block. bind resolves the
 * children in a fixed order. The included block is found as a plain View and then wrapped by
 * UserCourseLearnStatusBinding.bind, so its three text views can be reached through learnStatus.
 * Any absent child aborts with a NullPointerException naming its resource, and a fault inside the
 * included block is reported by the nested bind instead.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavex.edu.R;

public final class UserCourseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final ImageView imgDownload;

  /**
   * Nested binding, not a View. Its getRoot is the included block's LinearLayout, and its fields
   * are its text views.
   */
  @NonNull
  public final UserCourseLearnStatusBinding learnStatus;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rlvUserCourse;

  @NonNull
  public final SmartRefreshLayout smlUserCourse;

  private UserCourseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContent, @NonNull ImageView imgDownload,
      @NonNull UserCourseLearnStatusBinding learnStatus, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rlvUserCourse, @NonNull SmartRefreshLayout smlUserCourse) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.imgDownload = imgDownload;
    this.learnStatus = learnStatus;
    this.llTitle = llTitle;
    this.rlvUserCourse = rlvUserCourse;
    this.smlUserCourse = smlUserCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields suitable layout params, and the flag
    // below decides attachment, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCourseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. id always holds the id being tried, so a break reports the first
    // view found absent.
    missingId: {
      id = R.id.fl_content;
      LinearLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.learn_status;
      // Fetched as a plain View because it is handed on to the nested binding rather than stored
      // directly.
      View learnStatus = rootView.findViewById(id);
      if (learnStatus == null) {
        break missingId;
      }
      // Runs before ll_title is checked. If a text view inside the block is missing, the nested
      // bind throws its own exception naming that inner id, and the remaining lookups here never
      // run.
      UserCourseLearnStatusBinding bindingLearnStatus = UserCourseLearnStatusBinding.bind(learnStatus);

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlv_user_course;
      RecyclerView rlvUserCourse = rootView.findViewById(id);
      if (rlvUserCourse == null) {
        break missingId;
      }

      id = R.id.sml_user_course;
      SmartRefreshLayout smlUserCourse = rootView.findViewById(id);
      if (smlUserCourse == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new UserCourseFragmentBinding((LinearLayout) rootView, flContent, imgDownload,
          bindingLearnStatus, llTitle, rlvUserCourse, smlUserCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
