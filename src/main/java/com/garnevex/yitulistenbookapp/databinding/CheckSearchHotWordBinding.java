/*
 * Wraps the check_search_hot_word layout, whose root is itself a TextView, in an object where both
 * the root and checkChooseItemText are that same view. No child lookup happens, so binding fails
 * only on a null root or a root that is not a TextView.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import yitu.tv.laobai.www.R;

public final class CheckSearchHotWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView checkChooseItemText;

  private CheckSearchHotWordBinding(@NonNull TextView rootView,
      @NonNull TextView checkChooseItemText) {
    this.rootView = rootView;
    this.checkChooseItemText = checkChooseItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckSearchHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckSearchHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.check_search_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckSearchHotWordBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView here, before any cast.
    Objects.requireNonNull(rootView, "rootView");

    // The root is the text view itself, so this cast throws ClassCastException if the root is any
    // other view type.
    TextView checkChooseItemText = (TextView) rootView;

    // Passes one view twice, so getRoot() and checkChooseItemText always return the same object.
    return new CheckSearchHotWordBinding((TextView) rootView, checkChooseItemText);
  }
}
