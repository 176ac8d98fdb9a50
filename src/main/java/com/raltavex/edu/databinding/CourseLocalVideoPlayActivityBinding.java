/*
 * Gives typed access to the player view in the course_local_video_play_activity layout, whose root
 * is a ConstraintLayout. inflate builds the tree and calls bind. bind looks up the player by id
 * and either wraps it with the root or throws a NullPointerException naming that id.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.raltavex.edu.R;

public final class CourseLocalVideoPlayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AliyunVodPlayerView player;

  private CourseLocalVideoPlayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AliyunVodPlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLocalVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLocalVideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it throws when attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.course_local_video_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLocalVideoPlayActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById also checks the root view itself, not only its descendants. A lookup of a
      // different view type fails with ClassCastException, not with the missing-view exception.
      id = R.id.player;
      AliyunVodPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseLocalVideoPlayActivityBinding((ConstraintLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
