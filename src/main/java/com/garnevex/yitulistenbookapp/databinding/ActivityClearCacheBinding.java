/*
 * Binds the activity_clear_cache layout, whose root is a ConstraintLayout, to typed fields: five
 * LinearLayouts, two TextViews and an included header. bind looks up eight children in a fixed
 * order. The header's own binding, FragmentSimpleHeaderBinding, is created from the found header
 * view and stored in place of the raw view. The private constructor runs only when every lookup
 * succeeds, so each field is set exactly once and is never null.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class ActivityClearCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clearAllCache;

  /**
   * Holds a binding object for the included header, not the header View itself.
   */
  @NonNull
  public final FragmentSimpleHeaderBinding clearCacheHeader;

  @NonNull
  public final LinearLayout clearImgNet;

  @NonNull
  public final LinearLayout clearPlayerCache;

  @NonNull
  public final TextView netDataCacheText;

  @NonNull
  public final TextView playerCacheSize;

  @NonNull
  public final LinearLayout recoverPlayerSetting;

  @NonNull
  public final LinearLayout restApp;

  private ActivityClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clearAllCache, @NonNull FragmentSimpleHeaderBinding clearCacheHeader,
      @NonNull LinearLayout clearImgNet, @NonNull LinearLayout clearPlayerCache,
      @NonNull TextView netDataCacheText, @NonNull TextView playerCacheSize,
      @NonNull LinearLayout recoverPlayerSetting, @NonNull LinearLayout restApp) {
    this.rootView = rootView;
    this.clearAllCache = clearAllCache;
    this.clearCacheHeader = clearCacheHeader;
    this.clearImgNet = clearImgNet;
    this.clearPlayerCache = clearPlayerCache;
    this.netDataCacheText = netDataCacheText;
    this.playerCacheSize = playerCacheSize;
    this.recoverPlayerSetting = recoverPlayerSetting;
    this.restApp = restApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the false flag keeps the root detached until the
    // optional addView. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearCacheBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clear_all_cache;
      LinearLayout clearAllCache = ViewBindings.findChildViewById(rootView, id);
      if (clearAllCache == null) {
        break missingId;
      }

      id = R.id.clear_cache_header;
      // Looked up as a plain View because only the binding built from it is kept.
      View clearCacheHeader = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheHeader == null) {
        break missingId;
      }
      // The header binding is built as soon as the header is found, before the remaining five
      // lookups. Any exception it throws therefore comes ahead of a missing-view error for a later
      // field.
      FragmentSimpleHeaderBinding binding_clearCacheHeader = FragmentSimpleHeaderBinding.bind(clearCacheHeader);

      id = R.id.clear_img_net;
      LinearLayout clearImgNet = ViewBindings.findChildViewById(rootView, id);
      if (clearImgNet == null) {
        break missingId;
      }

      id = R.id.clear_player_cache;
      LinearLayout clearPlayerCache = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayerCache == null) {
        break missingId;
      }

      id = R.id.net_data_cache_text;
      TextView netDataCacheText = ViewBindings.findChildViewById(rootView, id);
      if (netDataCacheText == null) {
        break missingId;
      }

      id = R.id.player_cache_size;
      TextView playerCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (playerCacheSize == null) {
        break missingId;
      }

      id = R.id.recover_player_setting;
      LinearLayout recoverPlayerSetting = ViewBindings.findChildViewById(rootView, id);
      if (recoverPlayerSetting == null) {
        break missingId;
      }

      id = R.id.rest_app;
      LinearLayout restApp = ViewBindings.findChildViewById(rootView, id);
      if (restApp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityClearCacheBinding((ConstraintLayout) rootView, clearAllCache,
          binding_clearCacheHeader, clearImgNet, clearPlayerCache, netDataCacheText, playerCacheSize,
          recoverPlayerSetting, restApp);
    }
    // id still holds the lookup that failed. For example, a missing rest_app view yields a message
    // ending in the resource name of R.id.rest_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
