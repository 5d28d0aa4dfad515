/*
 * Gives typed access to the fragment_player_circle_bottom layout: a FrameLayout root holding a
 * CircleImageView, a CircleProgressView and an ImageView, the first two of types from the app's
 * base.custom package. inflate builds the tree and hands the root to bind, which finds the three
 * by id in order and throws, naming the first absent one.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevex.yitulistenbookapp.base.custom.CircleImageView;
import com.garnevex.yitulistenbookapp.base.custom.CircleProgressView;

import yitu.tv.laobai.www.R;

public final class FragmentPlayerCircleBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView bottomCircleAlbumPic;

  @NonNull
  public final CircleProgressView bottomCircleAlbumProgress;

  @NonNull
  public final ImageView bottomCircleBtn;

  private FragmentPlayerCircleBottomBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView bottomCircleAlbumPic,
      @NonNull CircleProgressView bottomCircleAlbumProgress,
      @NonNull ImageView bottomCircleBtn) {
    this.rootView = rootView;
    this.bottomCircleAlbumPic = bottomCircleAlbumPic;
    this.bottomCircleAlbumProgress = bottomCircleAlbumProgress;
    this.bottomCircleBtn = bottomCircleBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerCircleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerCircleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params; attachment happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_circle_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerCircleBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // A missing child breaks out past the return with id set to it, so the constructor runs only
    // once all three are found.
    missingId: {
      id = R.id.bottom_circle_album_pic;
      // findChildViewById is generic, so the declared type decides the cast; a view with this id
      // of another class throws ClassCastException here rather than returning null.
      CircleImageView bottomCircleAlbumPic = ViewBindings.findChildViewById(rootView, id);
      if (bottomCircleAlbumPic == null) {
        break missingId;
      }

      id = R.id.bottom_circle_album_progress;
      CircleProgressView bottomCircleAlbumProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomCircleAlbumProgress == null) {
        break missingId;
      }

      id = R.id.bottom_circle_btn;
      ImageView bottomCircleBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomCircleBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new FragmentPlayerCircleBottomBinding((FrameLayout) rootView, bottomCircleAlbumPic,
          bottomCircleAlbumProgress, bottomCircleBtn);
    }
    // Example: if the album picture is present but bottom_circle_album_progress is missing, the
    // message names that id and bottom_circle_btn is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
