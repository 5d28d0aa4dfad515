/*
 * Binds the activity_category_grid_frame layout, a LinearLayout root holding a RecyclerView and a
 * title TextView, to typed fields. inflate builds the tree and passes it to bind. bind looks up
 * both children and constructs the binding only when both exist; otherwise it throws with the
 * missing id's name.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class ActivityCategoryGridFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryGridFrameRecycler;

  @NonNull
  public final TextView categoryGridFrameTitle;

  private ActivityCategoryGridFrameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryGridFrameRecycler, @NonNull TextView categoryGridFrameTitle) {
    this.rootView = rootView;
    this.categoryGridFrameRecycler = categoryGridFrameRecycler;
    this.categoryGridFrameTitle = categoryGridFrameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryGridFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryGridFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with false keeps the root detached while giving it the
    // parent's layout params. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_category_grid_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryGridFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The recycler is checked before the title, so if both are missing the error names the
    // recycler.
    missingId: {
      id = R.id.category_grid_frame_recycler;
      RecyclerView categoryGridFrameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridFrameRecycler == null) {
        break missingId;
      }

      id = R.id.category_grid_frame_title;
      TextView categoryGridFrameTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridFrameTitle == null) {
        break missingId;
      }

      // Requires the root view itself to be a LinearLayout, or the cast throws.
      return new ActivityCategoryGridFrameBinding((LinearLayout) rootView,
          categoryGridFrameRecycler, categoryGridFrameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, before any field of the binding can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
