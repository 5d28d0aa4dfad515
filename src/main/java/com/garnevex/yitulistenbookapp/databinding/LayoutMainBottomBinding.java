/*
 * Binds the views of the layout_main_bottom layout to typed final fields: a RelativeLayout root, a
 * buttonLayout LinearLayout, and four LinearLayouts (catalog, home, institue, star), each with an
 * ImageView and a TextView of matching name. Both inflate overloads build the view tree and end in
 * bind. Callers can also pass an already inflated root straight to bind. bind looks up the
 * thirteen children by id in a fixed order. It either builds the binding from all of them or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class LayoutMainBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout catalog;

  @NonNull
  public final ImageView catalogImg;

  @NonNull
  public final TextView catalogText;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final LinearLayout institue;

  @NonNull
  public final ImageView institueImg;

  @NonNull
  public final TextView institueText;

  @NonNull
  public final LinearLayout star;

  @NonNull
  public final ImageView starImg;

  @NonNull
  public final TextView starText;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private LayoutMainBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout catalog,
      @NonNull ImageView catalogImg, @NonNull TextView catalogText, @NonNull LinearLayout home,
      @NonNull ImageView homeImg, @NonNull TextView homeText, @NonNull LinearLayout institue,
      @NonNull ImageView institueImg, @NonNull TextView institueText, @NonNull LinearLayout star,
      @NonNull ImageView starImg, @NonNull TextView starText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.catalog = catalog;
    this.catalogImg = catalogImg;
    this.catalogText = catalogText;
    this.home = home;
    this.homeImg = homeImg;
    this.homeText = homeText;
    this.institue = institue;
    this.institueImg = institueImg;
    this.institueText = institueText;
    this.star = star;
    this.starImg = starImg;
    this.starText = starText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, and the
    // explicit addView below does the attaching, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_main_bottom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Each step sets id before its lookup, which is what lets the error name the right view.
      // findChildViewById searches the root's descendants and yields null when none has the id.
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.catalog;
      LinearLayout catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.catalog_img;
      ImageView catalogImg = ViewBindings.findChildViewById(rootView, id);
      if (catalogImg == null) {
        break missingId;
      }

      id = R.id.catalog_text;
      TextView catalogText = ViewBindings.findChildViewById(rootView, id);
      if (catalogText == null) {
        break missingId;
      }

      // This id comes from the appcompat library's R class rather than the app's, so the layout's
      // home view must carry that library id.
      id = androidx.appcompat.R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.home_img;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.institue;
      LinearLayout institue = ViewBindings.findChildViewById(rootView, id);
      if (institue == null) {
        break missingId;
      }

      id = R.id.institue_img;
      ImageView institueImg = ViewBindings.findChildViewById(rootView, id);
      if (institueImg == null) {
        break missingId;
      }

      id = R.id.institue_text;
      TextView institueText = ViewBindings.findChildViewById(rootView, id);
      if (institueText == null) {
        break missingId;
      }

      id = R.id.star;
      LinearLayout star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.star_img;
      ImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      id = R.id.star_text;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new LayoutMainBottomBinding((RelativeLayout) rootView, buttonLayout, catalog,
          catalogImg, catalogText, home, homeImg, homeText, institue, institueImg, institueText,
          star, starImg, starText);
    }
    // Turns the failing id into its full resource name, in the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
