/*
 * Wraps the category_sort_dialog layout, a LinearLayout root holding a cancel label, a plain view,
 * a button list and four sort option labels, in an object exposing them as public final fields.
 * The inflate overloads build the tree and call bind, which resolves seven ids in a fixed order
 * and throws a NullPointerException naming the first absent one. Instances come only from bind, so
 * every field is non-null.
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

public final class CategorySortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as a plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View hide;

  /**
   * A LinearLayout looked up separately from the four sort labels; a layout must declare both it
   * and each label id.
   */
  @NonNull
  public final LinearLayout sortBtnList;

  @NonNull
  public final TextView sortDone;

  /**
   * sortDone, sortHot, sortIndex and sortSerial are each a required TextView, looked up after
   * sortBtnList.
   */
  @NonNull
  public final TextView sortHot;

  @NonNull
  public final TextView sortIndex;

  @NonNull
  public final TextView sortSerial;

  private CategorySortDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View hide, @NonNull LinearLayout sortBtnList, @NonNull TextView sortDone,
      @NonNull TextView sortHot, @NonNull TextView sortIndex, @NonNull TextView sortSerial) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.hide = hide;
    this.sortBtnList = sortBtnList;
    this.sortDone = sortDone;
    this.sortHot = sortHot;
    this.sortIndex = sortIndex;
    this.sortSerial = sortSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.category_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySortDialogBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // With several ids missing, the first in this order is reported: if hide and sort_hot are
      // both absent, the message names hide.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.hide;
      // Never hits a type mismatch, since any View satisfies the declared type; only absence takes
      // the error path.
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.sort_btn_list;
      LinearLayout sortBtnList = ViewBindings.findChildViewById(rootView, id);
      if (sortBtnList == null) {
        break missingId;
      }

      id = R.id.sort_done;
      TextView sortDone = ViewBindings.findChildViewById(rootView, id);
      if (sortDone == null) {
        break missingId;
      }

      id = R.id.sort_hot;
      TextView sortHot = ViewBindings.findChildViewById(rootView, id);
      if (sortHot == null) {
        break missingId;
      }

      id = R.id.sort_index;
      TextView sortIndex = ViewBindings.findChildViewById(rootView, id);
      if (sortIndex == null) {
        break missingId;
      }

      id = R.id.sort_serial;
      TextView sortSerial = ViewBindings.findChildViewById(rootView, id);
      if (sortSerial == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CategorySortDialogBinding((LinearLayout) rootView, cancel, hide, sortBtnList,
          sortDone, sortHot, sortIndex, sortSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
