/*
 * Binds the search_bar resource to final fields: a LinearLayout root holding a back ImageView, a
 * content LinearLayout, a cancel TextView and an EditText. bind looks up four children by id in
 * order and raises a NullPointerException naming the first one missing. The fifth field,
 * searchToolbar, is never looked up but taken from the root. Every inflate call routes through
 * bind, so a view bound directly gets the same checks.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final LinearLayout searchBarContent;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final EditText searchInput;

  /**
   * Same object as rootView, so callers can reach the root either through getRoot() or under this
   * name.
   */
  @NonNull
  public final LinearLayout searchToolbar;

  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchBack,
      @NonNull LinearLayout searchBarContent, @NonNull TextView searchCancel,
      @NonNull EditText searchInput, @NonNull LinearLayout searchToolbar) {
    this.rootView = rootView;
    this.searchBack = searchBack;
    this.searchBarContent = searchBarContent;
    this.searchCancel = searchCancel;
    this.searchInput = searchInput;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name a missing view.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, never the root itself, which is
      // why the toolbar below is taken by cast instead of by lookup.
      id = R.id.searchBack;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_bar_content;
      LinearLayout searchBarContent = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContent == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The toolbar is the root view of this layout
      LinearLayout searchToolbar = (LinearLayout) rootView;

      // rootView is passed twice, so the root and searchToolbar are one object. A non-LinearLayout
      // root has already failed at the cast above.
      return new SearchBarBinding((LinearLayout) rootView, searchBack, searchBarContent,
          searchCancel, searchInput, searchToolbar);
    }
    // Only the four looked-up ids can end up here; the toolbar cast never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
