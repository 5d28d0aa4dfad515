/*
 * Wraps the album detail header layout, whose LinearLayout root holds one required TextView with
 * the ID album_detail_info. The layout can be inflated, optionally into a parent, or bound to an
 * existing view. In both cases bind throws a NullPointerException naming album_detail_info when
 * that view is absent.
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

public final class AlbumDetalRecyclerHearderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumDetailInfo;

  private AlbumDetalRecyclerHearderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumDetailInfo) {
    this.rootView = rootView;
    this.albumDetailInfo = albumDetailInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetalRecyclerHearderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetalRecyclerHearderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView below
    // so that the returned binding wraps the header root.
    View root = inflater.inflate(R.layout.album_detal_recycler_hearder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetalRecyclerHearderBinding bind(@NonNull View rootView) {
    // The required child view is looked up; if it is missing, its ID is reported.
    int id;
    // With a single required child, this block either builds the binding or falls through to
    // report album_detail_info.
    missingId: {
      id = R.id.album_detail_info;
      // Found only among the root's descendants; the root itself is never matched, even if it
      // carried this ID.
      TextView albumDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (albumDetailInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top view type throws ClassCastException.
      return new AlbumDetalRecyclerHearderBinding((LinearLayout) rootView, albumDetailInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
