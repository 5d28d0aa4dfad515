/*
 * Gives typed access to the fragment_simple_header layout, a LinearLayout root holding an
 * ImageView and a TextView found by id. inflate builds it and passes the root to bind, which looks
 * up those two and reuses the root as the statusBar field.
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

public final class FragmentSimpleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView simpleHeaderBackBtn;

  @NonNull
  public final TextView simpleHeaderTitle;

  @NonNull
  public final LinearLayout statusBar;

  private FragmentSimpleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView simpleHeaderBackBtn, @NonNull TextView simpleHeaderTitle,
      @NonNull LinearLayout statusBar) {
    this.rootView = rootView;
    this.simpleHeaderBackBtn = simpleHeaderBackBtn;
    this.simpleHeaderTitle = simpleHeaderTitle;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is unattached and gets no layout params; the caller places getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; false keeps the return value the root, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_simple_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Only the back button and title are searched; a missing one breaks to the throw with id set
    // to it.
    missingId: {
      id = R.id.simple_header_back_btn;
      ImageView simpleHeaderBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (simpleHeaderBackBtn == null) {
        break missingId;
      }

      id = R.id.simple_header_title;
      TextView simpleHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleHeaderTitle == null) {
        break missingId;
      }

      // The status bar is the root layout itself.
      LinearLayout statusBar = (LinearLayout) rootView;

      // statusBar and getRoot() return the same object, so changes made through one are visible
      // through the other.
      return new FragmentSimpleHeaderBinding((LinearLayout) rootView, simpleHeaderBackBtn,
          simpleHeaderTitle, statusBar);
    }
    // Example: with the back button present and simple_header_title absent, id holds
    // R.id.simple_header_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
