/*
 * Binds item_image_text_card_nocorn, a LinearLayout-rooted layout, to typed fields. Apart from
 * that root type, it follows ItemImageTextCardBinding minus the CheckBox. bind finds five views
 * directly by ID and wraps the nested poster view through ItemPosterLayoutBinding.bind. A missing
 * ID at either level ends in a NullPointerException that names it.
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

public final class ItemImageTextCardNocornBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView itemName;

  /**
   * Nested binding for the poster block; its root and children come from
   * ItemPosterLayoutBinding.bind, not from lookups in this class.
   */
  @NonNull
  public final ItemPosterLayoutBinding itemPosterLayout;

  @NonNull
  public final TextView itemSynopsis;

  @NonNull
  public final TextView itemTeller;

  @NonNull
  public final TextView itemType;

  private ItemImageTextCardNocornBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView itemName, @NonNull ItemPosterLayoutBinding itemPosterLayout,
      @NonNull TextView itemSynopsis, @NonNull TextView itemTeller, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.item = item;
    this.itemName = itemName;
    this.itemPosterLayout = itemPosterLayout;
    this.itemSynopsis = itemSynopsis;
    this.itemTeller = itemTeller;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTextCardNocornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTextCardNocornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_image_text_card_nocorn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast at the return throws ClassCastException otherwise.
   */
  @NonNull
  public static ItemImageTextCardNocornBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_poster_layout;
      View itemPosterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPosterLayout == null) {
        break missingId;
      }
      // Runs before item_synopsis, item_teller and item_type are looked up, so a fault inside the
      // poster is reported first with its inner ID. It also requires that poster view to be a
      // MaterialCardView.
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

      return new ItemImageTextCardNocornBinding((LinearLayout) rootView, item, itemName,
          binditemPosterLayout, itemSynopsis, itemTeller, itemType);
    }
    // id still holds the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
