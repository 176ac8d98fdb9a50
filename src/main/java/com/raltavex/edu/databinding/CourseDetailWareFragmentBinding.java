/*
 * Binds the course_detail_ware_fragment layout: a LinearLayout root holding a header widget and a
 * reader view. inflate builds the tree and passes it to bind. bind looks up both children and
 * throws a NullPointerException naming the first one missing; otherwise it returns an instance
 * wrapping the root and the two children.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;
import com.raltavex.edu.widget.CommonTbsReaderView;
import com.raltavex.edu.widget.CourseDetailExtHeader;

public final class CourseDetailWareFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseDetailExtHeader extHeader;

  @NonNull
  public final CommonTbsReaderView tbsReaderView;

  private CourseDetailWareFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CourseDetailExtHeader extHeader, @NonNull CommonTbsReaderView tbsReaderView) {
    this.rootView = rootView;
    this.extHeader = extHeader;
    this.tbsReaderView = tbsReaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailWareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, so whoever shows it must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailWareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView rather than the inflater, so the parent still supplies
    // layout parameters. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.course_detail_ware_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailWareFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // ext_header is checked before tbs_reader_view, so a tree lacking both reports ext_header.
    missingId: {
      id = R.id.ext_header;
      CourseDetailExtHeader extHeader = rootView.findViewById(id);
      if (extHeader == null) {
        break missingId;
      }

      id = R.id.tbs_reader_view;
      CommonTbsReaderView tbsReaderView = rootView.findViewById(id);
      if (tbsReaderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is a LinearLayout.
      return new CourseDetailWareFragmentBinding((LinearLayout) rootView, extHeader,
          tbsReaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
