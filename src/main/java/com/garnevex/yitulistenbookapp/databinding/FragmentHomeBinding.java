/*
 * inflate always inflates the layout detached and then calls bind. bind requires all four views
 * and keeps them as public fields. Only bind calls the private constructor, so every instance has
 * all four views present.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import yitu.tv.laobai.www.R;

/**
 * Binding for fragment_home: a LinearLayout root holding the status bar row (tab bar and search
 * button) and the ViewPager2 of the home lists.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeFragmentSearchBtn;

  @NonNull
  public final TabLayout homeFragmentTab;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout statusBar;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeFragmentSearchBtn, @NonNull TabLayout homeFragmentTab,
      @NonNull ViewPager2 pager, @NonNull LinearLayout statusBar) {
    this.rootView = rootView;
    this.homeFragmentSearchBtn = homeFragmentSearchBtn;
    this.homeFragmentTab = homeFragmentTab;
    this.pager = pager;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookups run in a fixed order: search button, tab, pager, then status bar. If several
    // views are missing, the exception names the earliest of them.
    missingId: {
      id = R.id.home_fragment_search_btn;
      // The lookup searches inside each child of the root. The search button and the tab inside
      // the status bar row are therefore found even though they are nested.
      ImageView homeFragmentSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentSearchBtn == null) {
        break missingId;
      }

      id = R.id.home_fragment_tab;
      TabLayout homeFragmentTab = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, homeFragmentSearchBtn,
          homeFragmentTab, pager, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns a package:id/name string, which names the missing view in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
