/*
 * Gives typed access to the album detail layout: a RecyclerView and a SmartRefreshLayout under a
 * FrameLayout root. inflate creates the layout and passes it to bind. bind requires both IDs,
 * checking the recycler before the refresh layout, and throws a NullPointerException naming the
 * first one it finds missing.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import yitu.tv.laobai.www.R;

public final class AlbumDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView albumDetailRecycler;

  @NonNull
  public final SmartRefreshLayout albumDetailRefreshLayout;

  /**
   * Reached only from bind, after both children have been checked for null.
   */
  private AlbumDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView albumDetailRecycler,
      @NonNull SmartRefreshLayout albumDetailRefreshLayout) {
    this.rootView = rootView;
    this.albumDetailRecycler = albumDetailRecycler;
    this.albumDetailRefreshLayout = albumDetailRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root; attaching, if asked for,
    // is done by the addView below.
    View root = inflater.inflate(R.layout.album_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // If both views are absent, only album_detail_recycler is reported, because the block is left
    // at the first failure.
    missingId: {
      id = R.id.album_detail_recycler;
      RecyclerView albumDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (albumDetailRecycler == null) {
        break missingId;
      }

      id = R.id.album_detail_refresh_layout;
      // SmartRefreshLayout comes from the scwang refresh library. A view with this ID of another
      // class throws ClassCastException on assignment.
      SmartRefreshLayout albumDetailRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumDetailRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching the field and getRoot types.
      return new AlbumDetailFragmentBinding((FrameLayout) rootView, albumDetailRecycler,
          albumDetailRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
