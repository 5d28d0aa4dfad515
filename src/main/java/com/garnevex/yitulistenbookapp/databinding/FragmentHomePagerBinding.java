/*
 * Gives typed access to the fragment_home_pager layout: a FrameLayout root with a RecyclerView and
 * a SmartRefreshLayout from the imported refresh library, both found by id. inflate builds the
 * tree and passes its root to bind, which returns a binding only when both are present.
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

public final class FragmentHomePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView homeFragmentPagerRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomePagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView homeFragmentPagerRecycler,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.homeFragmentPagerRecycler = homeFragmentPagerRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the returned view the root; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The recycler is searched first, so when both ids are absent the error names
    // home_fragment_pager_recycler.
    missingId: {
      id = R.id.home_fragment_pager_recycler;
      RecyclerView homeFragmentPagerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentPagerRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException even though both
      // children were found.
      return new FragmentHomePagerBinding((FrameLayout) rootView, homeFragmentPagerRecycler,
          refreshLayout);
    }
    // getResourceName turns the int in id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
