/*
 * Gives typed access to the fragment_institue layout, a LinearLayout root with six children found
 * by id: two CardViews, two LinearLayouts, a RecyclerView and a TextView. inflate builds the tree
 * and passes its root to bind; bind looks each child up in constructor order and returns a binding
 * only when none is missing, otherwise it throws with the name of the first missing id.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class FragmentInstitueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView mineCollectionTool;

  @NonNull
  public final LinearLayout mineHistoryTool;

  @NonNull
  public final RecyclerView mineRecyclerLayout;

  @NonNull
  public final LinearLayout myCollection;

  @NonNull
  public final CardView playHistory;

  @NonNull
  public final TextView statusBar;

  private FragmentInstitueBinding(@NonNull LinearLayout rootView,
      @NonNull CardView mineCollectionTool, @NonNull LinearLayout mineHistoryTool,
      @NonNull RecyclerView mineRecyclerLayout, @NonNull LinearLayout myCollection,
      @NonNull CardView playHistory, @NonNull TextView statusBar) {
    this.rootView = rootView;
    this.mineCollectionTool = mineCollectionTool;
    this.mineHistoryTool = mineHistoryTool;
    this.mineRecyclerLayout = mineRecyclerLayout;
    this.myCollection = myCollection;
    this.playHistory = playHistory;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstitueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params on the root and no attachment; the caller adds getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstitueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; false makes inflate return the root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_institue, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstitueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Every null lookup breaks past the return to the throw, leaving id at the id that failed.
    missingId: {
      id = R.id.mine_collection_tool;
      CardView mineCollectionTool = ViewBindings.findChildViewById(rootView, id);
      if (mineCollectionTool == null) {
        break missingId;
      }

      id = R.id.mine_history_tool;
      LinearLayout mineHistoryTool = ViewBindings.findChildViewById(rootView, id);
      if (mineHistoryTool == null) {
        break missingId;
      }

      id = R.id.mine_recycler_layout;
      RecyclerView mineRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.my_collection;
      LinearLayout myCollection = ViewBindings.findChildViewById(rootView, id);
      if (myCollection == null) {
        break missingId;
      }

      id = R.id.play_history;
      CardView playHistory = ViewBindings.findChildViewById(rootView, id);
      if (playHistory == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Unlike the statusBar of FragmentSimpleHeaderBinding, this one is a separate TextView child
      // looked up by id.
      TextView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentInstitueBinding((LinearLayout) rootView, mineCollectionTool,
          mineHistoryTool, mineRecyclerLayout, myCollection, playHistory, statusBar);
    }
    // Example: if mine_collection_tool and mine_history_tool exist but mine_recycler_layout does
    // not, the message names mine_recycler_layout, and the last three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
