/*
 * Gives typed access to the choose_item layout, whose root is one TextView: inflate builds that
 * view and passes it to bind, which wraps it without any child lookup.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import yitu.tv.laobai.www.R;

public final class ChooseItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView checkChooseItemText;

  private ChooseItemBinding(@NonNull TextView rootView, @NonNull TextView checkChooseItemText) {
    this.rootView = rootView;
    this.checkChooseItemText = checkChooseItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false keeps
    // inflate returning the new root; when attachToParent is true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the text view.
    TextView checkChooseItemText = (TextView) rootView;

    // The root and checkChooseItemText hold the same object; a root of another class fails this
    // cast with ClassCastException.
    return new ChooseItemBinding((TextView) rootView, checkChooseItemText);
  }
}
