/*
 * Holds direct references to the views of the course_detail_item_course_item layout, so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up ten child views by id and throws if any is absent;
 * otherwise it wraps them with the root in a new instance. bind can also be called on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.raltavex.edu.R;

public final class CourseDetailItemCourseItemBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, while each child reference is a public
   * final field set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCanPlayState;

  @NonNull
  public final QMUILinearLayout llCourseItem;

  @NonNull
  public final LinearLayout llDecorate;

  @NonNull
  public final TextView tvHasUpdate;

  @NonNull
  public final TextView tvIsLocal;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvLastLeanTag;

  @NonNull
  public final TextView tvLessonOrder;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final View viewDecorateLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private CourseDetailItemCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCanPlayState, @NonNull QMUILinearLayout llCourseItem,
      @NonNull LinearLayout llDecorate, @NonNull TextView tvHasUpdate,
      @NonNull TextView tvIsLocal, @NonNull TextView tvItemTitle, @NonNull TextView tvLastLeanTag,
      @NonNull TextView tvLessonOrder, @NonNull TextView tvVideoDuration,
      @NonNull View viewDecorateLine) {
    this.rootView = rootView;
    this.imgCanPlayState = imgCanPlayState;
    this.llCourseItem = llCourseItem;
    this.llDecorate = llDecorate;
    this.tvHasUpdate = tvHasUpdate;
    this.tvIsLocal = tvIsLocal;
    this.tvItemTitle = tvItemTitle;
    this.tvLastLeanTag = tvLastLeanTag;
    this.tvLessonOrder = tvLessonOrder;
    this.tvVideoDuration = tvVideoDuration;
    this.viewDecorateLine = viewDecorateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached to nothing, and any layout
    // parameters declared on the root in the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. A non-null parent is
    // still passed so the root's layout parameters are built for it, and the addView below does
    // the attaching. Passing true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.course_detail_item_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemCourseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first null ends the scan. For example, if both
    // ll_decorate and tv_is_local are absent, id still holds R.id.ll_decorate when the block is
    // left, and only that id is reported.
    missingId: {
      id = R.id.img_can_play_state;
      ImageView imgCanPlayState = rootView.findViewById(id);
      if (imgCanPlayState == null) {
        break missingId;
      }

      id = R.id.ll_course_item;
      QMUILinearLayout llCourseItem = rootView.findViewById(id);
      if (llCourseItem == null) {
        break missingId;
      }

      id = R.id.ll_decorate;
      LinearLayout llDecorate = rootView.findViewById(id);
      if (llDecorate == null) {
        break missingId;
      }

      id = R.id.tvHasUpdate;
      TextView tvHasUpdate = rootView.findViewById(id);
      if (tvHasUpdate == null) {
        break missingId;
      }

      id = R.id.tv_is_local;
      TextView tvIsLocal = rootView.findViewById(id);
      if (tvIsLocal == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvLastLeanTag;
      TextView tvLastLeanTag = rootView.findViewById(id);
      if (tvLastLeanTag == null) {
        break missingId;
      }

      id = R.id.tv_lesson_order;
      TextView tvLessonOrder = rootView.findViewById(id);
      if (tvLessonOrder == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.view_decorate_line;
      View viewDecorateLine = rootView.findViewById(id);
      if (viewDecorateLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the view
      // handed to bind is not a ConstraintLayout.
      return new CourseDetailItemCourseItemBinding((ConstraintLayout) rootView, imgCanPlayState,
          llCourseItem, llDecorate, tvHasUpdate, tvIsLocal, tvItemTitle, tvLastLeanTag,
          tvLessonOrder, tvVideoDuration, viewDecorateLine);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // and variables in separate namespaces. getResourceName turns the numeric id into
    // package:type/entry form, so a missing ll_decorate gives a message ending in id/ll_decorate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
