/*
 * Binds the album screen layout, whose LinearLayout root contains an app bar with a collapsing
 * toolbar, a SmartRefreshLayout, a RecyclerView and two included sub-layouts. bind takes the root
 * itself as albumFragment. It then finds each included layout's root view and hands it to that
 * layout's own binding class, so the header and option bar are reached through nested binding
 * objects rather than flat fields. The other views are looked up in order, and the first missing
 * ID is reported in a NullPointerException. The inflate overloads feed a freshly inflated tree
 * into bind.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import yitu.tv.laobai.www.R;

public final class AlbumFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind fills both from the one root reference.
   */
  @NonNull
  public final LinearLayout albumFragment;

  /**
   * This is a nested binding for the included header layout, so its views are reached as
   * albumHeaderLayout followed by that binding's own field.
   */
  @NonNull
  public final AlbumHeaderBinding albumHeaderLayout;

  @NonNull
  public final AlbumOptionBarBinding albumOptionBarLayout;

  @NonNull
  public final SmartRefreshLayout albumRefreshLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private AlbumFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumFragment, @NonNull AlbumHeaderBinding albumHeaderLayout,
      @NonNull AlbumOptionBarBinding albumOptionBarLayout,
      @NonNull SmartRefreshLayout albumRefreshLayout, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.albumFragment = albumFragment;
    this.albumHeaderLayout = albumHeaderLayout;
    this.albumOptionBarLayout = albumOptionBarLayout;
    this.albumRefreshLayout = albumRefreshLayout;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's, not the parent's; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.album_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Taken by a cast rather than a lookup, because findChildViewById searches only descendants
      // and would not find the root. The cast throws ClassCastException before any ID check if the
      // root is not a LinearLayout.
      LinearLayout albumFragment = (LinearLayout) rootView;

      id = R.id.album_header_layout;
      // Looked up as a plain View because only its presence is checked here. The nested bind on
      // the following line resolves its children.
      View albumHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderLayout == null) {
        break missingId;
      }
      // Any exception thrown by AlbumHeaderBinding.bind passes straight out of this method, ahead
      // of the remaining lookups.
      AlbumHeaderBinding binding_albumHeaderLayout = AlbumHeaderBinding.bind(albumHeaderLayout);

      id = R.id.album_option_bar_layout;
      View albumOptionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumOptionBarLayout == null) {
        break missingId;
      }
      // Same pattern as the header: the included root is found first, then wrapped by its own
      // binding class before the direct children are checked.
      AlbumOptionBarBinding binding_albumOptionBarLayout = AlbumOptionBarBinding.bind(albumOptionBarLayout);

      id = R.id.album_refresh_layout;
      SmartRefreshLayout albumRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumRefreshLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Example: if recyclerView is the only absent view, the five earlier steps succeed,
      // including both nested binds, and the message names R.id.recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as albumFragment, alongside
      // the two nested bindings.
      return new AlbumFragmentBinding((LinearLayout) rootView, albumFragment,
          binding_albumHeaderLayout, binding_albumOptionBarLayout, albumRefreshLayout, appBar,
          collapsingToolbar, recyclerView);
    }
    // id holds the constant from the last lookup attempted before the break, which is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
