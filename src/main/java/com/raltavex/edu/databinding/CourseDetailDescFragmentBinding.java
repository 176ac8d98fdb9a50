/*
 * Binds the course_detail_desc_fragment layout, whose ConstraintLayout root must contain one
 * RecyclerView with id rlv_desc_img. inflate creates the view tree and passes its root to bind.
 * bind returns a binding holding the root and that list, or throws a NullPointerException naming
 * rlv_desc_img when the list is absent.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class CourseDetailDescFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvDescImg;

  private CourseDetailDescFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvDescImg) {
    this.rootView = rootView;
    this.rlvDescImg = rlvDescImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailDescFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailDescFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a true attachToParent adds it
    // to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_detail_desc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailDescFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id can only be rlv_desc_img when the block is left early.
    missingId: {
      id = R.id.rlv_desc_img;
      RecyclerView rlvDescImg = rootView.findViewById(id);
      if (rlvDescImg == null) {
        break missingId;
      }

      return new CourseDetailDescFragmentBinding((ConstraintLayout) rootView, rlvDescImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
