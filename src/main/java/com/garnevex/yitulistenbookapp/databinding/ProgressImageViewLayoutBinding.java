/*
 * Binds the progress_image_view_layout resource to final fields: a RelativeLayout root with a
 * plain ImageView, the app's CircleImageView and the app's CircleProgressBar. inflate builds the
 * view tree and passes its root to bind. bind finds the three children by id in order, throwing a
 * NullPointerException for the first one missing.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevex.yitulistenbookapp.base.custom.CircleImageView;
import com.garnevex.yitulistenbookapp.base.custom.CircleProgressBar;

import yitu.tv.laobai.www.R;

public final class ProgressImageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImageBtn;

  /**
   * Typed as the app's CircleImageView, so the generic lookup's result is cast at assignment and
   * fails if the layout declares another class for this id.
   */
  @NonNull
  public final CircleImageView cicleImage;

  @NonNull
  public final CircleProgressBar cicleProgressBar;

  private ProgressImageViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerImageBtn, @NonNull CircleImageView cicleImage,
      @NonNull CircleProgressBar cicleProgressBar) {
    this.rootView = rootView;
    this.centerImageBtn = centerImageBtn;
    this.cicleImage = cicleImage;
    this.cicleProgressBar = cicleProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.progress_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressImageViewLayoutBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the error path knows which id was being looked up.
    int id;
    missingId: {
      id = R.id.center_image_btn;
      ImageView centerImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerImageBtn == null) {
        break missingId;
      }

      id = R.id.cicle_image;
      CircleImageView cicleImage = ViewBindings.findChildViewById(rootView, id);
      if (cicleImage == null) {
        break missingId;
      }

      id = R.id.cicle_progressBar;
      CircleProgressBar cicleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cicleProgressBar == null) {
        break missingId;
      }

      // All three children were found. The root is cast to RelativeLayout, which fails if the
      // layout's root type differs.
      return new ProgressImageViewLayoutBinding((RelativeLayout) rootView, centerImageBtn,
          cicleImage, cicleProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
