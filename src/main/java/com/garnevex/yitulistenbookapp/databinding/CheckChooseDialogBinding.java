/*
 * Wraps the check_choose_dialog layout, a LinearLayout root with a MaterialButton, a RecyclerView
 * and a plain view, in an object exposing each as a public final field. The inflate overloads
 * build the tree and call bind, which resolves three ids in order and throws a
 * NullPointerException naming the first missing one. Only bind creates instances.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import yitu.tv.laobai.www.R;

public final class CheckChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  /**
   * Returned as found; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView chooserItemRecycler;

  @NonNull
  public final View hide;

  private CheckChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel,
      @NonNull RecyclerView chooserItemRecycler, @NonNull View hide) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chooserItemRecycler = chooserItemRecycler;
    this.hide = hide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.check_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckChooseDialogBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      // A view with this id that is not a MaterialButton fails here with ClassCastException rather
      // than taking the missing-id path.
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chooser_item_recycler;
      RecyclerView chooserItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chooserItemRecycler == null) {
        break missingId;
      }

      id = R.id.hide;
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CheckChooseDialogBinding((LinearLayout) rootView, cancel, chooserItemRecycler,
          hide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
