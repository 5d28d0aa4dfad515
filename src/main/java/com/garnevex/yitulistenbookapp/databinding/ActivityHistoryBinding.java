/*
 * Holds typed references to the ten children of the activity_history layout under a RelativeLayout
 * root. inflate builds that tree, leaving it detached or attaching it with an explicit addView,
 * and passes the root to bind. bind checks the children one at a time and constructs the object
 * only once all are present; otherwise it throws with the resource name of the first absent id.
 * The fields are final and public, so after construction the binding is a fixed set of view
 * references.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * category_album_toolbar and select_all_icon are also looked up by ActivityCollectionBinding.
   * R.id values are shared across layouts, so both bindings use the same constant, each searching
   * only its own tree.
   */
  @NonNull
  public final LinearLayout categoryAlbumToolbar;

  @NonNull
  public final LinearLayout historyAllSelect;

  @NonNull
  public final TextView historyAllSelectText;

  /**
   * historyEditBtn and historyEditBtns are separate views with separate ids, a TextView and a
   * CardView, whose names differ only by the trailing s.
   */
  @NonNull
  public final TextView historyEditBtn;

  @NonNull
  public final CardView historyEditBtns;

  @NonNull
  public final LinearLayout historyImageBack;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final LinearLayout historyRemoveBtn;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView selectAllIcon;

  /**
   * Private, so instances exist only after bind has found every view passed in here.
   */
  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categoryAlbumToolbar, @NonNull LinearLayout historyAllSelect,
      @NonNull TextView historyAllSelectText, @NonNull TextView historyEditBtn,
      @NonNull CardView historyEditBtns, @NonNull LinearLayout historyImageBack,
      @NonNull RecyclerView historyRecycler, @NonNull LinearLayout historyRemoveBtn,
      @NonNull TextView historyTitle, @NonNull ImageView selectAllIcon) {
    this.rootView = rootView;
    this.categoryAlbumToolbar = categoryAlbumToolbar;
    this.historyAllSelect = historyAllSelect;
    this.historyAllSelectText = historyAllSelectText;
    this.historyEditBtn = historyEditBtn;
    this.historyEditBtns = historyEditBtns;
    this.historyImageBack = historyImageBack;
    this.historyRecycler = historyRecycler;
    this.historyRemoveBtn = historyRemoveBtn;
    this.historyTitle = historyTitle;
    this.selectAllIcon = selectAllIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree stays detached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root stays the RelativeLayout that bind casts. When
    // attachToParent is true, addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // For example, if history_title is absent, the eight lookups before it succeed, id stays at
    // R.id.history_title and the throw names it; select_all_icon is then never checked.
    missingId: {
      id = R.id.category_album_toolbar;
      LinearLayout categoryAlbumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryAlbumToolbar == null) {
        break missingId;
      }

      id = R.id.history_all_select;
      LinearLayout historyAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (historyAllSelect == null) {
        break missingId;
      }

      id = R.id.history_all_select_text;
      TextView historyAllSelectText = ViewBindings.findChildViewById(rootView, id);
      if (historyAllSelectText == null) {
        break missingId;
      }

      id = R.id.history_edit_btn;
      TextView historyEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyEditBtn == null) {
        break missingId;
      }

      id = R.id.history_edit_btns;
      CardView historyEditBtns = ViewBindings.findChildViewById(rootView, id);
      if (historyEditBtns == null) {
        break missingId;
      }

      id = R.id.history_image_back;
      LinearLayout historyImageBack = ViewBindings.findChildViewById(rootView, id);
      if (historyImageBack == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.history_remove_btn;
      LinearLayout historyRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyRemoveBtn == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.select_all_icon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      // The cast requires the layout's RelativeLayout root; any other view type here throws
      // ClassCastException even if all ten children were found.
      return new ActivityHistoryBinding((RelativeLayout) rootView, categoryAlbumToolbar,
          historyAllSelect, historyAllSelectText, historyEditBtn, historyEditBtns, historyImageBack,
          historyRecycler, historyRemoveBtn, historyTitle, selectAllIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message reads as the layout's own id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
