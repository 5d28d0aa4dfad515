/*
 * inflate always inflates the layout detached, adds it to the parent when asked, and then hands it
 * to bind. bind finds each required child by id and builds the binding. It throws if a child is
 * missing.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import yitu.tv.laobai.www.R;

/**
 * Binding for activity_album: the tab strip over the pager of the album screen. Both are required.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout albumTabs;

  @NonNull
  public final ViewPager albumViewPager;

  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull TabLayout albumTabs,
      @NonNull ViewPager albumViewPager) {
    this.rootView = rootView;
    this.albumTabs = albumTabs;
    this.albumViewPager = albumViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means inflate returns the layout's own root, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A break therefore leaves id naming the missing view,
    // and that id is turned into a readable resource name for the exception.
    missingId: {
      id = R.id.album_tabs;
      TabLayout albumTabs = ViewBindings.findChildViewById(rootView, id);
      if (albumTabs == null) {
        break missingId;
      }

      id = R.id.album_view_pager;
      ViewPager albumViewPager = ViewBindings.findChildViewById(rootView, id);
      if (albumViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws a
      // ClassCastException.
      return new ActivityAlbumBinding((LinearLayout) rootView, albumTabs, albumViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
