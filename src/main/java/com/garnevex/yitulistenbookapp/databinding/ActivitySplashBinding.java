/*
 * Binds the splash screen layout, R.layout.activity_splash, to fourteen typed fields made up of
 * images, text views, buttons and container layouts. The inflate overloads create the view tree
 * and pass it to bind. bind checks each required ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds the instance
 * through the private constructor. The FrameLayout root is exposed through getRoot.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView preloadView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView splashHolder;

  /**
   * Declared as LinearLayout rather than a text view, so code using it must treat it as a
   * container of other views.
   */
  @NonNull
  public final LinearLayout splashHolderText;

  @NonNull
  public final Button splashLoadAdClose;

  @NonNull
  public final Button splashLoadAdDisplay;

  @NonNull
  public final LinearLayout splashLoadAdOnly;

  @NonNull
  public final Button splashLoadAdRefresh;

  @NonNull
  public final TextView splashLoadAdStatus;

  @NonNull
  public final RelativeLayout splashMain;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast. This differs
   * from the LinearLayout field of the same name in the settings binding.
   */
  @NonNull
  public final View statusBar;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView imageView2, @NonNull TextView preloadView, @NonNull TextView skipView,
      @NonNull FrameLayout splashContainer, @NonNull ImageView splashHolder,
      @NonNull LinearLayout splashHolderText, @NonNull Button splashLoadAdClose,
      @NonNull Button splashLoadAdDisplay, @NonNull LinearLayout splashLoadAdOnly,
      @NonNull Button splashLoadAdRefresh, @NonNull TextView splashLoadAdStatus,
      @NonNull RelativeLayout splashMain, @NonNull View statusBar) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.imageView2 = imageView2;
    this.preloadView = preloadView;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
    this.splashHolder = splashHolder;
    this.splashHolderText = splashHolderText;
    this.splashLoadAdClose = splashLoadAdClose;
    this.splashLoadAdDisplay = splashLoadAdDisplay;
    this.splashLoadAdOnly = splashLoadAdOnly;
    this.splashLoadAdRefresh = splashLoadAdRefresh;
    this.splashLoadAdStatus = splashLoadAdStatus;
    this.splashMain = splashMain;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root for bind. The
    // parent, when given, supplies only layout params at this point.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Attaching is done here by hand. attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // If splash_main is absent, twelve lookups pass, id holds R.id.splash_main when the block is
    // left, and that name goes into the message.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.preload_view;
      TextView preloadView = ViewBindings.findChildViewById(rootView, id);
      if (preloadView == null) {
        break missingId;
      }

      id = R.id.skip_view;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_holder;
      ImageView splashHolder = ViewBindings.findChildViewById(rootView, id);
      if (splashHolder == null) {
        break missingId;
      }

      id = R.id.splash_holder_text;
      LinearLayout splashHolderText = ViewBindings.findChildViewById(rootView, id);
      if (splashHolderText == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_close;
      Button splashLoadAdClose = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdClose == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_display;
      Button splashLoadAdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdDisplay == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_only;
      LinearLayout splashLoadAdOnly = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdOnly == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_refresh;
      Button splashLoadAdRefresh = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdRefresh == null) {
        break missingId;
      }

      id = R.id.splash_load_ad_status;
      TextView splashLoadAdStatus = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadAdStatus == null) {
        break missingId;
      }

      id = R.id.splash_main;
      RelativeLayout splashMain = ViewBindings.findChildViewById(rootView, id);
      if (splashMain == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // The lookup result is assigned to a View, so no narrowing cast can fail for this one.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the inflated top view is of
      // another type.
      return new ActivitySplashBinding((FrameLayout) rootView, appLogo, imageView2, preloadView,
          skipView, splashContainer, splashHolder, splashHolderText, splashLoadAdClose,
          splashLoadAdDisplay, splashLoadAdOnly, splashLoadAdRefresh, splashLoadAdStatus,
          splashMain, statusBar);
    }
    // The ID left by the last assignment before the break is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
