/*
 * Gives typed access to the download_list_dialog layout, a LinearLayout root with eight children
 * referenced by id: three TextViews, an ImageView, a RecyclerView, two LinearLayouts and one plain
 * View. Callers inflate the layout, which forwards the new root to bind, or call bind on a tree
 * already inflated. bind searches for the children in constructor order and stops at the first one
 * absent, so every field of a returned binding is non-null.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class DownloadListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView downloadListSortImg;

  @NonNull
  public final TextView downloadListSortTxt;

  @NonNull
  public final RecyclerView downloadRecycler;

  @NonNull
  public final LinearLayout downloadSortLayout;

  @NonNull
  public final View hide;

  @NonNull
  public final TextView listCount;

  @NonNull
  public final LinearLayout sortBtnList;

  private DownloadListDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView downloadListSortImg, @NonNull TextView downloadListSortTxt,
      @NonNull RecyclerView downloadRecycler, @NonNull LinearLayout downloadSortLayout,
      @NonNull View hide, @NonNull TextView listCount, @NonNull LinearLayout sortBtnList) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.downloadListSortImg = downloadListSortImg;
    this.downloadListSortTxt = downloadListSortTxt;
    this.downloadRecycler = downloadRecycler;
    this.downloadSortLayout = downloadSortLayout;
    this.hide = hide;
    this.listCount = listCount;
    this.sortBtnList = sortBtnList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not in any container until the caller adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout params
    // and makes inflate return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.download_list_dialog, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // A missing view breaks to the throw below with id set to that view's id; the return inside is
    // reached only after all eight lookups succeed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.download_list_sort_img;
      ImageView downloadListSortImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadListSortImg == null) {
        break missingId;
      }

      id = R.id.download_list_sort_txt;
      TextView downloadListSortTxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadListSortTxt == null) {
        break missingId;
      }

      id = R.id.download_recycler;
      // The RecyclerView is only located here; setting its adapter and layout manager is left to
      // the caller.
      RecyclerView downloadRecycler = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecycler == null) {
        break missingId;
      }

      id = R.id.download_sort_layout;
      LinearLayout downloadSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadSortLayout == null) {
        break missingId;
      }

      id = R.id.hide;
      // Typed as View, so any widget carrying the hide id passes this lookup.
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.list_count;
      TextView listCount = ViewBindings.findChildViewById(rootView, id);
      if (listCount == null) {
        break missingId;
      }

      id = R.id.sort_btn_list;
      LinearLayout sortBtnList = ViewBindings.findChildViewById(rootView, id);
      if (sortBtnList == null) {
        break missingId;
      }

      return new DownloadListDialogBinding((LinearLayout) rootView, cancel, downloadListSortImg,
          downloadListSortTxt, downloadRecycler, downloadSortLayout, hide, listCount, sortBtnList);
    }
    // Example: if every id through download_sort_layout is found and hide is absent, id holds
    // R.id.hide, so the message names hide, and list_count and sort_btn_list are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
