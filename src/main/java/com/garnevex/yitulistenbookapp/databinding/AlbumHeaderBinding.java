/*
 * Wraps the album_header layout, a LinearLayout root with five TextViews and a nested poster
 * layout, in an object whose public final fields point at those views. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by id in a fixed
 * order, stops at the first one that is absent and throws a NullPointerException naming it. Only
 * bind calls the private constructor, so every instance holds non-null views found below a single
 * root.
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

public final class AlbumHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoName;

  /**
   * A nested binding rather than a raw view, so the poster's own child views are reached through
   * this field.
   */
  @NonNull
  public final ItemPosterLayoutBinding infoPost;

  @NonNull
  public final TextView infoStatus;

  @NonNull
  public final TextView infoTeller;

  @NonNull
  public final TextView infoTime;

  @NonNull
  public final TextView infoType;

  private AlbumHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView infoName,
      @NonNull ItemPosterLayoutBinding infoPost, @NonNull TextView infoStatus,
      @NonNull TextView infoTeller, @NonNull TextView infoTime, @NonNull TextView infoType) {
    this.rootView = rootView;
    this.infoName = infoName;
    this.infoPost = infoPost;
    this.infoStatus = infoStatus;
    this.infoTeller = infoTeller;
    this.infoTime = infoTime;
    this.infoType = infoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static AlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // left to the next step so bind sees the same root either way; a true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.album_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumHeaderBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.info_name;
      TextView infoName = ViewBindings.findChildViewById(rootView, id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.info_post;
      View infoPost = ViewBindings.findChildViewById(rootView, id);
      if (infoPost == null) {
        break missingId;
      }
      // The found view is bound as a poster layout before the remaining ids here are looked up.
      ItemPosterLayoutBinding binding_infoPost = ItemPosterLayoutBinding.bind(infoPost);

      id = R.id.info_status;
      TextView infoStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoStatus == null) {
        break missingId;
      }

      id = R.id.info_teller;
      TextView infoTeller = ViewBindings.findChildViewById(rootView, id);
      if (infoTeller == null) {
        break missingId;
      }

      id = R.id.info_time;
      TextView infoTime = ViewBindings.findChildViewById(rootView, id);
      if (infoTime == null) {
        break missingId;
      }

      id = R.id.info_type;
      TextView infoType = ViewBindings.findChildViewById(rootView, id);
      if (infoType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after every child lookup has succeeded.
      return new AlbumHeaderBinding((LinearLayout) rootView, infoName, binding_infoPost, infoStatus,
          infoTeller, infoTime, infoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
