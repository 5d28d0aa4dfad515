/*
 * Wraps the album_play_list_item layout, a LinearLayout root with an inner LinearLayout, two
 * TextViews and a VoisePlayingIcon, in an object exposing each as a public final field. The
 * inflate overloads build the tree and pass it to bind, which resolves the four ids in order and
 * throws a NullPointerException naming the first missing one. Instances exist only through bind.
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

import com.garnevex.yitulistenbookapp.base.custom.VoisePlayingIcon;

import yitu.tv.laobai.www.R;

public final class AlbumPlayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root, distinct from the outer LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout playListItem;

  @NonNull
  public final TextView playListItemListened;

  /**
   * Typed as the app's VoisePlayingIcon, so the view at this id must be of that class for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final VoisePlayingIcon playListItemListening;

  @NonNull
  public final TextView playListItemTitle;

  private AlbumPlayListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playListItem, @NonNull TextView playListItemListened,
      @NonNull VoisePlayingIcon playListItemListening, @NonNull TextView playListItemTitle) {
    this.rootView = rootView;
    this.playListItem = playListItem;
    this.playListItemListened = playListItemListened;
    this.playListItemListening = playListItemListening;
    this.playListItemTitle = playListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.album_play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPlayListItemBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Because the search skips the root, play_list_item must be on a descendant even though the
      // root is also a LinearLayout.
      id = R.id.play_list_item;
      LinearLayout playListItem = ViewBindings.findChildViewById(rootView, id);
      if (playListItem == null) {
        break missingId;
      }

      id = R.id.play_list_item_listened;
      TextView playListItemListened = ViewBindings.findChildViewById(rootView, id);
      if (playListItemListened == null) {
        break missingId;
      }

      id = R.id.play_list_item_listening;
      // A view of another class at this id fails with ClassCastException here rather than reaching
      // the missing-id report.
      VoisePlayingIcon playListItemListening = ViewBindings.findChildViewById(rootView, id);
      if (playListItemListening == null) {
        break missingId;
      }

      id = R.id.play_list_item_title;
      TextView playListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (playListItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AlbumPlayListItemBinding((LinearLayout) rootView, playListItem,
          playListItemListened, playListItemListening, playListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
