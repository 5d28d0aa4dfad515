/*
 * Binds the time_selector resource to final fields: a LinearLayout root holding two
 * TimerPickerView pickers, their TextView labels, cancel and ok TextViews, and a plain View.
 * Callers either inflate the layout or pass an existing root to bind; both paths end in bind. bind
 * looks up the seven children by id in a fixed order and builds the binding only once every one is
 * found. The first missing view stops the lookups and becomes a NullPointerException naming its
 * id.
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

import com.garnevex.yitulistenbookapp.base.custom.TimerPickerView;

import yitu.tv.laobai.www.R;

public final class TimeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View hide;

  /**
   * The app's TimerPickerView. Assigning the generic lookup result fails with a ClassCastException
   * if the layout declares another class for this id.
   */
  @NonNull
  public final TimerPickerView minutePv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TimerPickerView secondPv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView timeSelectCancel;

  @NonNull
  public final TextView timeSelectOk;

  private TimeSelectorBinding(@NonNull LinearLayout rootView, @NonNull View hide,
      @NonNull TimerPickerView minutePv, @NonNull TextView minuteTv,
      @NonNull TimerPickerView secondPv, @NonNull TextView secondTv,
      @NonNull TextView timeSelectCancel, @NonNull TextView timeSelectOk) {
    this.rootView = rootView;
    this.hide = hide;
    this.minutePv = minutePv;
    this.minuteTv = minuteTv;
    this.secondPv = secondPv;
    this.secondTv = secondTv;
    this.timeSelectCancel = timeSelectCancel;
    this.timeSelectOk = timeSelectOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always receives the layout root; the explicit addView
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectorBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      id = R.id.hide;
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      // The two pickers and their labels are looked up alternately, picker then label. Any of them
      // missing ends the block at that step.
      id = R.id.minute_pv;
      TimerPickerView minutePv = ViewBindings.findChildViewById(rootView, id);
      if (minutePv == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.second_pv;
      TimerPickerView secondPv = ViewBindings.findChildViewById(rootView, id);
      if (secondPv == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.time_select_cancel;
      TextView timeSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectCancel == null) {
        break missingId;
      }

      id = R.id.time_select_ok;
      TextView timeSelectOk = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectOk == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root cast fails if the layout's root is not a
      // LinearLayout.
      return new TimeSelectorBinding((LinearLayout) rootView, hide, minutePv, minuteTv, secondPv,
          secondTv, timeSelectCancel, timeSelectOk);
    }
    // Produces the package:type/entry name of the id that failed, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
