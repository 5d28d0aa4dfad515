/*
 * The inflate overloads and bind work as in the other bindings. The one difference is the required
 * child: layout_bottom is an include whose root is wrapped in its own binding. An inflate call
 * returns a binding only when both this layout and the included one pass their checks.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

/**
 * Binding for activity_main: the navigation host of the tabs and the bottom bar, an include bound
 * through its own binding class. The host is found through the fragment manager, not here.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutMainBottomBinding layoutBottom;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMainBottomBinding layoutBottom) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_bottom is the only view this binding requires.
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The include's root goes to LayoutMainBottomBinding.bind, which checks its own children. A
      // view missing inside the include makes that call throw, not the block below.
      LayoutMainBottomBinding binding_layoutBottom = LayoutMainBottomBinding.bind(layoutBottom);

      // The cast assumes the layout's root is a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, binding_layoutBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
