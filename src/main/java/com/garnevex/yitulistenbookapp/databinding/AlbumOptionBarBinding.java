/*
 * Wraps the album_option_bar layout, a LinearLayout root holding three option entries and a play
 * history row, in an object whose public final fields point at eleven child views. Both inflate
 * overloads build the tree and hand it to bind, which resolves each id in a fixed order and either
 * returns a fully populated instance or throws a NullPointerException naming the first absent
 * view. The constructor is private, so every instance comes from bind and holds only non-null
 * views found below one root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class AlbumOptionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The choose, collection and sort entries each have three fields, an ImageView, a LinearLayout
   * and a TextView, so all nine ids must be present in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView albumToolBarChooseImg;

  @NonNull
  public final LinearLayout albumToolBarChooseLayout;

  @NonNull
  public final TextView albumToolBarChooseTxt;

  @NonNull
  public final ImageView albumToolBarCollectionImg;

  @NonNull
  public final LinearLayout albumToolBarCollectionLayout;

  @NonNull
  public final TextView albumToolBarCollectionTxt;

  @NonNull
  public final ImageView albumToolBarSortImg;

  @NonNull
  public final LinearLayout albumToolBarSortLayout;

  @NonNull
  public final TextView albumToolBarSortTxt;

  /**
   * playHis and playHisName are separate required views; a layout lacking either id cannot be
   * bound at all.
   */
  @NonNull
  public final LinearLayout playHis;

  @NonNull
  public final TextView playHisName;

  /**
   * Receives the root plus eleven children, all already checked non-null by bind.
   */
  private AlbumOptionBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView albumToolBarChooseImg, @NonNull LinearLayout albumToolBarChooseLayout,
      @NonNull TextView albumToolBarChooseTxt, @NonNull ImageView albumToolBarCollectionImg,
      @NonNull LinearLayout albumToolBarCollectionLayout,
      @NonNull TextView albumToolBarCollectionTxt, @NonNull ImageView albumToolBarSortImg,
      @NonNull LinearLayout albumToolBarSortLayout, @NonNull TextView albumToolBarSortTxt,
      @NonNull LinearLayout playHis, @NonNull TextView playHisName) {
    this.rootView = rootView;
    this.albumToolBarChooseImg = albumToolBarChooseImg;
    this.albumToolBarChooseLayout = albumToolBarChooseLayout;
    this.albumToolBarChooseTxt = albumToolBarChooseTxt;
    this.albumToolBarCollectionImg = albumToolBarCollectionImg;
    this.albumToolBarCollectionLayout = albumToolBarCollectionLayout;
    this.albumToolBarCollectionTxt = albumToolBarCollectionTxt;
    this.albumToolBarSortImg = albumToolBarSortImg;
    this.albumToolBarSortLayout = albumToolBarSortLayout;
    this.albumToolBarSortTxt = albumToolBarSortTxt;
    this.playHis = playHis;
    this.playHisName = playHisName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumOptionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumOptionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.album_option_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumOptionBarBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so with several ids absent the earliest one is
      // named: if album_tool_bar_sort_txt and play_his are both missing, the message names
      // album_tool_bar_sort_txt.
      id = R.id.album_tool_bar_choose_img;
      // findChildViewById searches below the root and never matches the root itself.
      ImageView albumToolBarChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (albumToolBarChooseImg == null) {
        break missingId;
      }

      id = R.id.album_tool_bar_choose_layout;
      LinearLayout albumToolBarChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumToolBarChooseLayout == null) {
        break missingId;
      }

      id = R.id.album_tool_bar_choose_txt;
      TextView albumToolBarChooseTxt = ViewBindings.findChildViewById(rootView, id);
      if (albumToolBarChooseTxt == null) {
        break missingId;
      }

      id = R.id.album_tool_bar_collection_img;
      ImageView albumToolBarCollectionImg = ViewBindings.findChildViewById(rootView, id);
      if (albumToolBarCollectionImg == null) {
        break missingId;
      }

      id = R.id.album_tool_bar_collection_layout;
      LinearLayout albumToolBarCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumToolBarCollectionLayout == null) {
        break missingId;
      }

      id = R.id.album_tool_bar_collection_txt;
      TextView albumToolBarCollectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (albumToolBarCollectionTxt == null) {
        break missingId;
      }

      id = R.id.album_tool_bar_sort_img;
      ImageView albumToolBarSortImg = ViewBindings.findChildViewById(rootView, id);
      if (albumToolBarSortImg == null) {
        break missingId;
      }

      id = R.id.album_tool_bar_sort_layout;
      LinearLayout albumToolBarSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumToolBarSortLayout == null) {
        break missingId;
      }

      id = R.id.album_tool_bar_sort_txt;
      TextView albumToolBarSortTxt = ViewBindings.findChildViewById(rootView, id);
      if (albumToolBarSortTxt == null) {
        break missingId;
      }

      id = R.id.play_his;
      // A view with this id but another type fails with ClassCastException at this assignment
      // instead of taking the missing-id path.
      LinearLayout playHis = ViewBindings.findChildViewById(rootView, id);
      if (playHis == null) {
        break missingId;
      }

      id = R.id.play_his_name;
      TextView playHisName = ViewBindings.findChildViewById(rootView, id);
      if (playHisName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new AlbumOptionBarBinding((LinearLayout) rootView, albumToolBarChooseImg,
          albumToolBarChooseLayout, albumToolBarChooseTxt, albumToolBarCollectionImg,
          albumToolBarCollectionLayout, albumToolBarCollectionTxt, albumToolBarSortImg,
          albumToolBarSortLayout, albumToolBarSortTxt, playHis, playHisName);
    }
    // id still holds the constant of the failed lookup because each step assigns it just before
    // searching; getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
