/*
 * Binds the activity_helper layout: a LinearLayout root containing a header, bound through
 * FragmentSimpleHeaderBinding, and a WebView. The two inflate overloads produce the view tree and
 * defer to bind. bind throws with the missing id's resource name unless both children are found.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class ActivityHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentSimpleHeaderBinding helperHeader;

  /**
   * The WebView instance from the inflated tree itself, so anything applied to it acts on the
   * displayed view.
   */
  @NonNull
  public final WebView webView;

  private ActivityHelperBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentSimpleHeaderBinding helperHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.helperHeader = helperHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attachment happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.helper_header;
      View helperHeader = ViewBindings.findChildViewById(rootView, id);
      if (helperHeader == null) {
        break missingId;
      }
      // The nested binding is built immediately, so it runs even when web_view turns out to be
      // missing and bind then throws for that id.
      FragmentSimpleHeaderBinding binding_helperHeader = FragmentSimpleHeaderBinding.bind(helperHeader);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityHelperBinding((LinearLayout) rootView, binding_helperHeader, webView);
    }
    // Reached only through a break; id then holds helper_header or web_view, whichever lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
