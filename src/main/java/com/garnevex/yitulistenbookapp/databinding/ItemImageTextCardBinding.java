/*
 * Binds item_image_text_card, whose root is a MaterialCardView, to typed fields. inflate builds
 * the tree and calls bind. bind finds six views directly by ID and wraps one nested poster view by
 * delegating to ItemPosterLayoutBinding.bind. Either bind throws a NullPointerException naming the
 * first missing ID, so a caller gets a complete binding or an exception.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import yitu.tv.laobai.www.R;

public final class ItemImageTextCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final CheckBox itemCheck;

  @NonNull
  public final TextView itemName;

  /**
   * Holds a nested binding rather than a view; its getRoot gives the poster view found at
   * item_poster_layout, and its fields give that view's own children.
   */
  @NonNull
  public final ItemPosterLayoutBinding itemPosterLayout;

  @NonNull
  public final TextView itemSynopsis;

  @NonNull
  public final TextView itemTeller;

  @NonNull
  public final TextView itemType;

  private ItemImageTextCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout item,
      @NonNull CheckBox itemCheck, @NonNull TextView itemName,
      @NonNull ItemPosterLayoutBinding itemPosterLayout, @NonNull TextView itemSynopsis,
      @NonNull TextView itemTeller, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.item = item;
    this.itemCheck = itemCheck;
    this.itemName = itemName;
    this.itemPosterLayout = itemPosterLayout;
    this.itemSynopsis = itemSynopsis;
    this.itemTeller = itemTeller;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent without attaching; the attach, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to MaterialCardView only at the final return, after all lookups have
   * succeeded.
   */
  @NonNull
  public static ItemImageTextCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_check;
      CheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_poster_layout;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind below.
      View itemPosterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPosterLayout == null) {
        break missingId;
      }
      // The nested bind runs before item_synopsis and the later IDs are checked. A poster missing
      // item_count or item_pic therefore throws from inside ItemPosterLayoutBinding.bind and names
      // that inner ID, even if later siblings are also absent.
      ItemPosterLayoutBinding binditemPosterLayout = ItemPosterLayoutBinding.bind(itemPosterLayout);

      id = R.id.item_synopsis;
      TextView itemSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (itemSynopsis == null) {
        break missingId;
      }

      id = R.id.item_teller;
      TextView itemTeller = ViewBindings.findChildViewById(rootView, id);
      if (itemTeller == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      return new ItemImageTextCardBinding((MaterialCardView) rootView, item, itemCheck, itemName,
          binditemPosterLayout, itemSynopsis, itemTeller, itemType);
    }
    // Resolves the ID held when the block was left into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
