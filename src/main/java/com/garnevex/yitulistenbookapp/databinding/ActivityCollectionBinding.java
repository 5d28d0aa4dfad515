/*
 * Holds typed references to the views of the activity_collection layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind, which can also be called on its own for a tree inflated elsewhere. bind
 * resolves eleven children by id and stops at the first absent one; only when all are present does
 * it call the private constructor, so every instance has every field filled. getRoot returns the
 * RelativeLayout at the top of the tree.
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

public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set only by the constructor, so each keeps pointing at the
   * view found during bind for the life of this object.
   */
  @NonNull
  public final LinearLayout categoryAlbumToolbar;

  @NonNull
  public final CardView collectEditBtns;

  @NonNull
  public final RecyclerView collectRecycler;

  @NonNull
  public final TextView collectSelectAllText;

  @NonNull
  public final LinearLayout collectionAllSelect;

  @NonNull
  public final TextView collectionEditBtn;

  @NonNull
  public final LinearLayout collectionImageBack;

  @NonNull
  public final LinearLayout collectionRemoveBtn;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final ImageView deleteAllIcon;

  @NonNull
  public final ImageView selectAllIcon;

  /**
   * Private, so bind is the only way to build an instance, and every argument it receives has
   * already been checked for null.
   */
  private ActivityCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categoryAlbumToolbar, @NonNull CardView collectEditBtns,
      @NonNull RecyclerView collectRecycler, @NonNull TextView collectSelectAllText,
      @NonNull LinearLayout collectionAllSelect, @NonNull TextView collectionEditBtn,
      @NonNull LinearLayout collectionImageBack, @NonNull LinearLayout collectionRemoveBtn,
      @NonNull TextView collectionTitle, @NonNull ImageView deleteAllIcon,
      @NonNull ImageView selectAllIcon) {
    this.rootView = rootView;
    this.categoryAlbumToolbar = categoryAlbumToolbar;
    this.collectEditBtns = collectEditBtns;
    this.collectRecycler = collectRecycler;
    this.collectSelectAllText = collectSelectAllText;
    this.collectionAllSelect = collectionAllSelect;
    this.collectionEditBtn = collectionEditBtn;
    this.collectionImageBack = collectionImageBack;
    this.collectionRemoveBtn = collectionRemoveBtn;
    this.collectionTitle = collectionTitle;
    this.deleteAllIcon = deleteAllIcon;
    this.selectAllIcon = selectAllIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is left detached and the root element's layout parameters
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach: the parent only supplies layout
    // parameters, and the explicit addView below does the attaching. This keeps root as the
    // layout's own root rather than the parent, which the cast in bind depends on. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the identifier
    // whose lookup just failed. For example, if collect_recycler is absent, the two earlier
    // lookups succeed, id is left at R.id.collect_recycler, and the later lookups are never tried.
    missingId: {
      id = R.id.category_album_toolbar;
      LinearLayout categoryAlbumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryAlbumToolbar == null) {
        break missingId;
      }

      id = R.id.collect_edit_btns;
      CardView collectEditBtns = ViewBindings.findChildViewById(rootView, id);
      if (collectEditBtns == null) {
        break missingId;
      }

      id = R.id.collect_recycler;
      RecyclerView collectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (collectRecycler == null) {
        break missingId;
      }

      id = R.id.collect_select_all_text;
      TextView collectSelectAllText = ViewBindings.findChildViewById(rootView, id);
      if (collectSelectAllText == null) {
        break missingId;
      }

      id = R.id.collection_all_select;
      LinearLayout collectionAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (collectionAllSelect == null) {
        break missingId;
      }

      id = R.id.collection_edit_btn;
      TextView collectionEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionEditBtn == null) {
        break missingId;
      }

      id = R.id.collection_image_back;
      LinearLayout collectionImageBack = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageBack == null) {
        break missingId;
      }

      id = R.id.collection_remove_btn;
      LinearLayout collectionRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionRemoveBtn == null) {
        break missingId;
      }

      id = R.id.collection_title;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.delete_all_icon;
      ImageView deleteAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllIcon == null) {
        break missingId;
      }

      id = R.id.select_all_icon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; binding any other view that happens to
      // contain these ids throws ClassCastException here.
      return new ActivityCollectionBinding((RelativeLayout) rootView, categoryAlbumToolbar,
          collectEditBtns, collectRecycler, collectSelectAllText, collectionAllSelect,
          collectionEditBtn, collectionImageBack, collectionRemoveBtn, collectionTitle,
          deleteAllIcon, selectAllIcon);
    }
    // The String shares the label's name, which Java allows because labels and variables live in
    // separate namespaces. getResourceName gives the full package:type/entry form, so the message
    // pins down the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
