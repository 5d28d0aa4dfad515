/*
 * Turns the search screen's layout into one object with typed fields: three RecyclerViews, a
 * history-clearing icon, an empty-result tip, a tip layout and an included search bar. The search
 * bar is exposed as its own nested binding rather than as a plain view. Both inflate methods end
 * in bind, which checks each required view in order and throws, naming the first id it cannot
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historySearchWordRecycler;

  @NonNull
  public final RecyclerView hotWordRecycler;

  @NonNull
  public final ImageView removeSearchHistoryWord;

  /**
   * Filled with the root view itself rather than looked up, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout searchActivityLayout;

  /**
   * A nested binding for the included search bar, built by bind from the view it finds under the
   * search_bar id.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final TextView searchEmptyTip;

  @NonNull
  public final RecyclerView searchResultRecycler;

  @NonNull
  public final LinearLayout searchTipLayout;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historySearchWordRecycler, @NonNull RecyclerView hotWordRecycler,
      @NonNull ImageView removeSearchHistoryWord, @NonNull LinearLayout searchActivityLayout,
      @NonNull SearchBarBinding searchBar, @NonNull TextView searchEmptyTip,
      @NonNull RecyclerView searchResultRecycler, @NonNull LinearLayout searchTipLayout) {
    this.rootView = rootView;
    this.historySearchWordRecycler = historySearchWordRecycler;
    this.hotWordRecycler = hotWordRecycler;
    this.removeSearchHistoryWord = removeSearchHistoryWord;
    this.searchActivityLayout = searchActivityLayout;
    this.searchBar = searchBar;
    this.searchEmptyTip = searchEmptyTip;
    this.searchResultRecycler = searchResultRecycler;
    this.searchTipLayout = searchTipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other inflate methods, the parent only provides layout params. When attachToParent
   * is true, parent must be non-null, because the root is added to it before binding.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.history_search_word_recycler;
      RecyclerView historySearchWordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historySearchWordRecycler == null) {
        break missingId;
      }

      id = R.id.hot_word_recycler;
      RecyclerView hotWordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotWordRecycler == null) {
        break missingId;
      }

      id = R.id.remove_search_history_word;
      ImageView removeSearchHistoryWord = ViewBindings.findChildViewById(rootView, id);
      if (removeSearchHistoryWord == null) {
        break missingId;
      }

      // The root doubles as searchActivityLayout. This cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout searchActivityLayout = (LinearLayout) rootView;

      // The id comes from the appcompat library's R class, not the app's own R, so the included
      // bar must carry that id in the layout for the lookup to succeed.
      id = androidx.appcompat.R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Only the bar's root view is checked here. Any checks on views inside the bar are left to
      // SearchBarBinding.bind, and run before the remaining lookups.
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      id = R.id.search_empty_tip;
      TextView searchEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTip == null) {
        break missingId;
      }

      id = R.id.search_result_recycler;
      RecyclerView searchResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecycler == null) {
        break missingId;
      }

      id = R.id.search_tip_layout;
      LinearLayout searchTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTipLayout == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, historySearchWordRecycler,
          hotWordRecycler, removeSearchHistoryWord, searchActivityLayout, binding_searchBar,
          searchEmptyTip, searchResultRecycler, searchTipLayout);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, a
    // missing hot_word_recycler produces a message ending in :id/hot_word_recycler.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
