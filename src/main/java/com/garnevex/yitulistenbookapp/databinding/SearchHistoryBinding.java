/*
 * Binds the search_history resource, a LinearLayout root with a single TextView child, to a final
 * field. inflate creates the view tree, optionally attaches it, and then calls bind. bind looks up
 * the text by id and throws a NullPointerException naming that id if it is absent.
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

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchHistoryText;

  private SearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchHistoryText) {
    this.rootView = rootView;
    this.searchHistoryText = searchHistoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must put getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup there is one way to break out, so on failure id is always
      // search_history_text.
      id = R.id.search_history_text;
      TextView searchHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryText == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout fails with a ClassCastException.
      return new SearchHistoryBinding((LinearLayout) rootView, searchHistoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
