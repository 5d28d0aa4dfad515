/*
 * Binds item_poster_layout, a MaterialCardView holding a count TextView and an ImageView. inflate
 * builds the tree and calls bind. The other item bindings also call bind directly on a poster view
 * found inside their own layouts, so this class serves as both a standalone and a nested binding.
 * A missing child makes bind throw a NullPointerException naming its ID.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import yitu.tv.laobai.www.R;

public final class ItemPosterLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Resolved by bind through the first lookup, item_count; if it is absent, that is the ID an
   * enclosing binding's caller sees in the exception.
   */
  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView itemPic;

  private ItemPosterLayoutBinding(@NonNull MaterialCardView rootView, @NonNull TextView itemCount,
      @NonNull ImageView itemPic) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemPic = itemPic;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the root is added to parent by hand
    // afterwards.
    View root = inflater.inflate(R.layout.item_poster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      // This cast applies to whatever view an enclosing binding passes in, so each
      // item_poster_layout view in those layouts must be a MaterialCardView as well.
      return new ItemPosterLayoutBinding((MaterialCardView) rootView, itemCount, itemPic);
    }
    // Reports item_count or item_pic, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
