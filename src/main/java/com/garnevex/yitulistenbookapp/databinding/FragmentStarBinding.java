/*
 * Binds the fragment_star layout to typed fields. Both inflate overloads build the view tree from
 * that layout and pass it to bind. bind looks up thirteen required children by ID and hands them,
 * with the root, to the private constructor. The root must be a LinearLayout, and each field is
 * set once in the constructor and never reassigned. If any required ID is absent, bind throws a
 * NullPointerException naming that ID rather than returning a partly filled binding.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class FragmentStarBinding implements ViewBinding {
  /**
   * Root of the tree that bind received and that getRoot returns; the thirteen public fields all
   * come from lookups under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * The only Switch among the fields; the view found at audio_top is assigned to this type, so
   * that ID must name a Switch in the layout or the assignment fails with ClassCastException.
   */
  @NonNull
  public final Switch audioTop;

  @NonNull
  public final TextView audioTopText;

  @NonNull
  public final LinearLayout backgroundPlayModel;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout concatUs;

  @NonNull
  public final LinearLayout newNotice;

  @NonNull
  public final LinearLayout playHelp;

  @NonNull
  public final LinearLayout privateAgreement;

  @NonNull
  public final LinearLayout shareApp;

  @NonNull
  public final TextView statusBar;

  @NonNull
  public final LinearLayout userOpinion;

  private FragmentStarBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull Switch audioTop, @NonNull TextView audioTopText,
      @NonNull LinearLayout backgroundPlayModel, @NonNull LinearLayout checkUpdate,
      @NonNull LinearLayout clearCache, @NonNull LinearLayout concatUs,
      @NonNull LinearLayout newNotice, @NonNull LinearLayout playHelp,
      @NonNull LinearLayout privateAgreement, @NonNull LinearLayout shareApp,
      @NonNull TextView statusBar, @NonNull LinearLayout userOpinion) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.audioTop = audioTop;
    this.audioTopText = audioTopText;
    this.backgroundPlayModel = backgroundPlayModel;
    this.checkUpdate = checkUpdate;
    this.clearCache = clearCache;
    this.concatUs = concatUs;
    this.newNotice = newNotice;
    this.playHelp = playHelp;
    this.privateAgreement = privateAgreement;
    this.shareApp = shareApp;
    this.statusBar = statusBar;
    this.userOpinion = userOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container until something
   * attaches it later.
   */
  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed and any attach is done by hand below; the parent is still given so
    // the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_star, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens only at the final return, so a root of another type fails
   * with ClassCastException even when every child is present.
   */
  @NonNull
  public static FragmentStarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that failed. For example, if only status_bar is absent, the eleven
    // lookups before it succeed and id equals R.id.status_bar at the throw.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.audio_top;
      Switch audioTop = ViewBindings.findChildViewById(rootView, id);
      if (audioTop == null) {
        break missingId;
      }

      id = R.id.audio_top_text;
      TextView audioTopText = ViewBindings.findChildViewById(rootView, id);
      if (audioTopText == null) {
        break missingId;
      }

      id = R.id.background_play_model;
      LinearLayout backgroundPlayModel = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlayModel == null) {
        break missingId;
      }

      id = R.id.check_update;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.concat_us;
      LinearLayout concatUs = ViewBindings.findChildViewById(rootView, id);
      if (concatUs == null) {
        break missingId;
      }

      id = R.id.new_notice;
      LinearLayout newNotice = ViewBindings.findChildViewById(rootView, id);
      if (newNotice == null) {
        break missingId;
      }

      id = R.id.play_help;
      LinearLayout playHelp = ViewBindings.findChildViewById(rootView, id);
      if (playHelp == null) {
        break missingId;
      }

      id = R.id.private_agreement;
      LinearLayout privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.share_app;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.status_bar;
      TextView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.user_opinion;
      LinearLayout userOpinion = ViewBindings.findChildViewById(rootView, id);
      if (userOpinion == null) {
        break missingId;
      }

      return new FragmentStarBinding((LinearLayout) rootView, appVersion, audioTop, audioTopText,
          backgroundPlayModel, checkUpdate, clearCache, concatUs, newNotice, playHelp,
          privateAgreement, shareApp, statusBar, userOpinion);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
