/*
 * Binds the activity_category layout to typed fields. inflate creates the view tree and hands it
 * to bind, which finds six required children by id and only then builds the binding; getRoot
 * returns the top LinearLayout. Fields are final and set once in the private constructor, which
 * only bind calls, so a binding either holds every view or is never created. bind can also be used
 * on a tree inflated elsewhere, provided its root is a LinearLayout.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import yitu.tv.laobai.www.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryAlbumImageBack;

  @NonNull
  public final RecyclerView categoryAlbumRecycler;

  @NonNull
  public final TextView categoryAlbumSortBtn;

  @NonNull
  public final LinearLayout categoryAlbumToolbar;

  @NonNull
  public final TextView categoryAlbumTypeTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayoutCategoryActivity;

  private ActivityCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryAlbumImageBack, @NonNull RecyclerView categoryAlbumRecycler,
      @NonNull TextView categoryAlbumSortBtn, @NonNull LinearLayout categoryAlbumToolbar,
      @NonNull TextView categoryAlbumTypeTitle,
      @NonNull SmartRefreshLayout refreshLayoutCategoryActivity) {
    this.rootView = rootView;
    this.categoryAlbumImageBack = categoryAlbumImageBack;
    this.categoryAlbumRecycler = categoryAlbumRecycler;
    this.categoryAlbumSortBtn = categoryAlbumSortBtn;
    this.categoryAlbumToolbar = categoryAlbumToolbar;
    this.categoryAlbumTypeTitle = categoryAlbumTypeTitle;
    this.refreshLayoutCategoryActivity = refreshLayoutCategoryActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; the false flag keeps
    // the root detached, and it is attached on the next line only when asked. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block with id still set to the view that failed.
    // Lookups therefore run in field order and only the first missing view is reported. For
    // example, if the toolbar is absent, id equals R.id.category_album_toolbar and the title and
    // refresh lookups are skipped.
    missingId: {
      id = R.id.category_album_image_back;
      LinearLayout categoryAlbumImageBack = ViewBindings.findChildViewById(rootView, id);
      if (categoryAlbumImageBack == null) {
        break missingId;
      }

      id = R.id.category_album_recycler;
      RecyclerView categoryAlbumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryAlbumRecycler == null) {
        break missingId;
      }

      id = R.id.category_album_sort_btn;
      TextView categoryAlbumSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryAlbumSortBtn == null) {
        break missingId;
      }

      id = R.id.category_album_toolbar;
      LinearLayout categoryAlbumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryAlbumToolbar == null) {
        break missingId;
      }

      id = R.id.category_album_type_title;
      TextView categoryAlbumTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryAlbumTypeTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout_category_activity;
      SmartRefreshLayout refreshLayoutCategoryActivity = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutCategoryActivity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCategoryBinding((LinearLayout) rootView, categoryAlbumImageBack,
          categoryAlbumRecycler, categoryAlbumSortBtn, categoryAlbumToolbar, categoryAlbumTypeTitle,
          refreshLayoutCategoryActivity);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
