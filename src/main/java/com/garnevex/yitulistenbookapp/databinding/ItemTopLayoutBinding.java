/*
 * Binds item_top_layout to typed fields. Its root LinearLayout doubles as the item field, and it
 * holds a nested poster binding plus a title TextView. inflate builds the tree and calls bind.
 * bind casts the root first, then resolves the poster through ItemPosterLayoutBinding.bind and
 * finds the title. A missing ID at either level throws a NullPointerException naming it.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class ItemTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind assigns the cast root here, so item and getRoot() return one
   * view.
   */
  @NonNull
  public final LinearLayout item;

  /**
   * Nested binding over the view at item_poster_layout_4top; its children come from
   * ItemPosterLayoutBinding.bind.
   */
  @NonNull
  public final ItemPosterLayoutBinding itemPosterLayout4top;

  @NonNull
  public final TextView topItemTitle;

  private ItemTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ItemPosterLayoutBinding itemPosterLayout4top, @NonNull TextView topItemTitle) {
    this.rootView = rootView;
    this.item = item;
    this.itemPosterLayout4top = itemPosterLayout4top;
    this.topItemTitle = topItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the optional attach follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // No ID lookup is made for item, since it is the root itself, so it can never be reported
      // missing. The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child would be reported.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.item_poster_layout_4top;
      View itemPosterLayout4top = ViewBindings.findChildViewById(rootView, id);
      if (itemPosterLayout4top == null) {
        break missingId;
      }
      // Runs before top_item_title is looked up, so a poster missing item_count or item_pic is
      // reported by its inner ID first.
      ItemPosterLayoutBinding binditemPosterLayout4top = ItemPosterLayoutBinding.bind(itemPosterLayout4top);

      id = R.id.top_item_title;
      TextView topItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (topItemTitle == null) {
        break missingId;
      }

      return new ItemTopLayoutBinding((LinearLayout) rootView, item, binditemPosterLayout4top,
          topItemTitle);
    }
    // id is either R.id.item_poster_layout_4top or R.id.top_item_title here, because those are the
    // only lookups in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
