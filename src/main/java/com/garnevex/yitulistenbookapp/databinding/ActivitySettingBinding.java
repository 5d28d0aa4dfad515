/*
 * Holds typed references to the settings screen's views so callers can reach them without repeated
 * lookups. A caller either inflates R.layout.activity_setting through an inflate overload, which
 * passes the new tree to bind, or calls bind directly on a view it already has. bind looks up
 * twenty required child IDs in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Only when every lookup succeeds does bind call the private constructor. That
 * constructor sets each final field once, so the object reflects the view tree as it was found at
 * bind time.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import yitu.tv.laobai.www.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout. It is private and reached only through getRoot,
   * which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btOk;

  /**
   * Declared as CardView, so the view bind finds under R.id.linearLayout must be a CardView. The
   * assignment in bind casts the generic lookup result, and a view of another class throws
   * ClassCastException there. The three numbered fields below follow the same rule.
   */
  @NonNull
  public final CardView linearLayout;

  @NonNull
  public final CardView linearLayout2;

  @NonNull
  public final CardView linearLayout3;

  @NonNull
  public final CardView linearLayout4;

  @NonNull
  public final LinearLayout settingBackBtn;

  /**
   * Filled from R.id.settting_reset_btn. bind uses that exact constant, so the field, the ID and
   * the layout must keep matching spellings.
   */
  @NonNull
  public final TextView setttingResetBtn;

  @NonNull
  public final ImageView skipHeaderMini;

  @NonNull
  public final ImageView skipHeaderPlus;

  @NonNull
  public final TextView skipHeaderText;

  @NonNull
  public final ImageView skipTailMini;

  @NonNull
  public final ImageView skipTailPlus;

  @NonNull
  public final TextView skipTailText;

  @NonNull
  public final ImageView speedAdd;

  @NonNull
  public final ImageView speedMini;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final ImageView volumeAdd;

  @NonNull
  public final ImageView volumeMini;

  @NonNull
  public final TextView volumeValue;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btOk,
      @NonNull CardView linearLayout, @NonNull CardView linearLayout2,
      @NonNull CardView linearLayout3, @NonNull CardView linearLayout4,
      @NonNull LinearLayout settingBackBtn, @NonNull TextView setttingResetBtn,
      @NonNull ImageView skipHeaderMini, @NonNull ImageView skipHeaderPlus,
      @NonNull TextView skipHeaderText, @NonNull ImageView skipTailMini,
      @NonNull ImageView skipTailPlus, @NonNull TextView skipTailText, @NonNull ImageView speedAdd,
      @NonNull ImageView speedMini, @NonNull TextView speedValue, @NonNull LinearLayout statusBar,
      @NonNull ImageView volumeAdd, @NonNull ImageView volumeMini, @NonNull TextView volumeValue) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.settingBackBtn = settingBackBtn;
    this.setttingResetBtn = setttingResetBtn;
    this.skipHeaderMini = skipHeaderMini;
    this.skipHeaderPlus = skipHeaderPlus;
    this.skipHeaderText = skipHeaderText;
    this.skipTailMini = skipTailMini;
    this.skipTailPlus = skipTailPlus;
    this.skipTailText = skipTailText;
    this.speedAdd = speedAdd;
    this.speedMini = speedMini;
    this.speedValue = speedValue;
    this.statusBar = statusBar;
    this.volumeAdd = volumeAdd;
    this.volumeMini = volumeMini;
    this.volumeValue = volumeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the layout's root, and bind needs the root. The parent is still passed so
    // that layout params suited to that container are generated for the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null. The single-argument overload passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Labelled block: a null lookup breaks out to the code after the block, and id still holds the
    // ID that failed. Example: if speed_value is absent, the first fifteen lookups succeed, id
    // equals R.id.speed_value at the break, and the message names that resource.
    missingId: {
      id = R.id.bt_ok;
      // findChildViewById searches the root's descendants, not the root itself. A view that
      // carries the ID but belongs to another class throws ClassCastException on this assignment.
      MaterialButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      CardView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      CardView linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      CardView linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      CardView linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.setting_back_btn;
      LinearLayout settingBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBackBtn == null) {
        break missingId;
      }

      id = R.id.settting_reset_btn;
      TextView setttingResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (setttingResetBtn == null) {
        break missingId;
      }

      id = R.id.skip_header_mini;
      ImageView skipHeaderMini = ViewBindings.findChildViewById(rootView, id);
      if (skipHeaderMini == null) {
        break missingId;
      }

      id = R.id.skip_header_plus;
      ImageView skipHeaderPlus = ViewBindings.findChildViewById(rootView, id);
      if (skipHeaderPlus == null) {
        break missingId;
      }

      id = R.id.skip_header_text;
      TextView skipHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (skipHeaderText == null) {
        break missingId;
      }

      id = R.id.skip_tail_mini;
      ImageView skipTailMini = ViewBindings.findChildViewById(rootView, id);
      if (skipTailMini == null) {
        break missingId;
      }

      id = R.id.skip_tail_plus;
      ImageView skipTailPlus = ViewBindings.findChildViewById(rootView, id);
      if (skipTailPlus == null) {
        break missingId;
      }

      id = R.id.skip_tail_text;
      TextView skipTailText = ViewBindings.findChildViewById(rootView, id);
      if (skipTailText == null) {
        break missingId;
      }

      id = R.id.speed_add;
      ImageView speedAdd = ViewBindings.findChildViewById(rootView, id);
      if (speedAdd == null) {
        break missingId;
      }

      id = R.id.speed_mini;
      ImageView speedMini = ViewBindings.findChildViewById(rootView, id);
      if (speedMini == null) {
        break missingId;
      }

      id = R.id.speed_value;
      TextView speedValue = ViewBindings.findChildViewById(rootView, id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.volume_add;
      ImageView volumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd == null) {
        break missingId;
      }

      id = R.id.volume_mini;
      ImageView volumeMini = ViewBindings.findChildViewById(rootView, id);
      if (volumeMini == null) {
        break missingId;
      }

      id = R.id.volume_value;
      TextView volumeValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind throws ClassCastException if the
      // layout's top view is of another type, even after every child was found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btOk, linearLayout,
          linearLayout2, linearLayout3, linearLayout4, settingBackBtn, setttingResetBtn,
          skipHeaderMini, skipHeaderPlus, skipHeaderText, skipTailMini, skipTailPlus, skipTailText,
          speedAdd, speedMini, speedValue, statusBar, volumeAdd, volumeMini, volumeValue);
    }
    // getResourceName turns the numeric ID back into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; it either builds the full object or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
