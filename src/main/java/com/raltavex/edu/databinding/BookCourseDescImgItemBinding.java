/*
 * Binds a course description image item whose layout root is itself the ImageView. There are no
 * child ids to look up, so bind just casts the root and uses it as both the root and the img
 * field.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class BookCourseDescImgItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private BookCourseDescImgItemBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCourseDescImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCourseDescImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_course_desc_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCourseDescImgItemBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and produce a binding with null fields, so the explicit check
    // fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // img and rootView are the same object, so changes made through either field affect the same
    // view.
    ImageView img = (ImageView) rootView;

    return new BookCourseDescImgItemBinding((ImageView) rootView, img);
  }
}
