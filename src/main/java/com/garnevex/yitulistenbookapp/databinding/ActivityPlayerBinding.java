/*
 * Turns the player screen's layout into one object that holds a typed field for each view the
 * screen uses, so callers never look views up by id themselves. Callers either inflate the layout
 * through one of the two inflate methods or wrap a view that already exists with bind; every path
 * ends in bind. bind looks up each id in turn and creates the object only when all views are
 * present. If one is absent, it throws at once, naming the first missing id. After construction
 * the fields are final and never null.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import yitu.tv.laobai.www.R;

/**
 * Instances come only from bind, since the constructor is private; each public field is a view
 * inside the layout rooted at rootView.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same FrameLayout object as playerLayout, because bind uses the
   * one root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialCardView adPlaceholder;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final LinearLayout audioControllerBar;

  @NonNull
  public final ImageView audioPoster;

  @NonNull
  public final TextView back15s;

  @NonNull
  public final RelativeLayout download;

  @NonNull
  public final TextView downloadBtnText;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView go15s;

  @NonNull
  public final RelativeLayout moreSetting;

  @NonNull
  public final ImageView moreSettingIcon;

  @NonNull
  public final TextView moreSettingText;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final RelativeLayout playAudio;

  @NonNull
  public final ImageView playAudioLast;

  @NonNull
  public final ImageView playAudioNext;

  @NonNull
  public final ImageView playAudioPause;

  @NonNull
  public final ImageView playAudioPlay;

  @NonNull
  public final TextView playListBtnText;

  @NonNull
  public final ImageView playListIcon;

  @NonNull
  public final RelativeLayout playListLayout;

  @NonNull
  public final TextView playerAudioName;

  /**
   * Not found by id like the others: bind fills it with the root view itself, so it and rootView
   * always point to the same object.
   */
  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final TextView restTimeText;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView seekbarCurrentTime;

  @NonNull
  public final TextView seekbarTotalTime;

  @NonNull
  public final LinearLayout settingBarLayout;

  @NonNull
  public final TextView starBtnText;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final RelativeLayout starLayout;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final TextView timerBtnText;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final TextView toFeedBack;

  /**
   * Called only from bind, once every lookup has returned a non-null view. The argument order must
   * match the order bind passes them in, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull MaterialCardView adPlaceholder, @NonNull TextView albumName,
      @NonNull LinearLayout audioControllerBar, @NonNull ImageView audioPoster,
      @NonNull TextView back15s, @NonNull RelativeLayout download,
      @NonNull TextView downloadBtnText, @NonNull ImageView downloadIcon, @NonNull TextView go15s,
      @NonNull RelativeLayout moreSetting, @NonNull ImageView moreSettingIcon,
      @NonNull TextView moreSettingText, @NonNull LinearLayout navBack,
      @NonNull RelativeLayout playAudio, @NonNull ImageView playAudioLast,
      @NonNull ImageView playAudioNext, @NonNull ImageView playAudioPause,
      @NonNull ImageView playAudioPlay, @NonNull TextView playListBtnText,
      @NonNull ImageView playListIcon, @NonNull RelativeLayout playListLayout,
      @NonNull TextView playerAudioName, @NonNull FrameLayout playerLayout,
      @NonNull TextView restTimeText, @NonNull AppCompatSeekBar seekbar,
      @NonNull TextView seekbarCurrentTime, @NonNull TextView seekbarTotalTime,
      @NonNull LinearLayout settingBarLayout, @NonNull TextView starBtnText,
      @NonNull ImageView starIcon, @NonNull RelativeLayout starLayout,
      @NonNull LinearLayout statusBar, @NonNull TextView timerBtnText, @NonNull ImageView timerIcon,
      @NonNull RelativeLayout timerLayout, @NonNull TextView toFeedBack) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
    this.albumName = albumName;
    this.audioControllerBar = audioControllerBar;
    this.audioPoster = audioPoster;
    this.back15s = back15s;
    this.download = download;
    this.downloadBtnText = downloadBtnText;
    this.downloadIcon = downloadIcon;
    this.go15s = go15s;
    this.moreSetting = moreSetting;
    this.moreSettingIcon = moreSettingIcon;
    this.moreSettingText = moreSettingText;
    this.navBack = navBack;
    this.playAudio = playAudio;
    this.playAudioLast = playAudioLast;
    this.playAudioNext = playAudioNext;
    this.playAudioPause = playAudioPause;
    this.playAudioPlay = playAudioPlay;
    this.playListBtnText = playListBtnText;
    this.playListIcon = playListIcon;
    this.playListLayout = playListLayout;
    this.playerAudioName = playerAudioName;
    this.playerLayout = playerLayout;
    this.restTimeText = restTimeText;
    this.seekbar = seekbar;
    this.seekbarCurrentTime = seekbarCurrentTime;
    this.seekbarTotalTime = seekbarTotalTime;
    this.settingBarLayout = settingBarLayout;
    this.starBtnText = starBtnText;
    this.starIcon = starIcon;
    this.starLayout = starLayout;
    this.statusBar = statusBar;
    this.timerBtnText = timerBtnText;
    this.timerIcon = timerIcon;
    this.timerLayout = timerLayout;
    this.toFeedBack = toFeedBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the root gets no layout params from a parent and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params, and the root
   * is then added by hand. When attachToParent is true, parent must be non-null, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes from bind while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up the views by id in field order and stops at the first one it cannot find. Each lookup
   * result goes into a typed local variable. A view whose class differs from the declared type
   * therefore raises ClassCastException at that assignment instead of being treated as missing.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when the labelled block is left early it holds
      // exactly the id that failed.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_placeholder;
      MaterialCardView adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.audio_controller_bar;
      LinearLayout audioControllerBar = ViewBindings.findChildViewById(rootView, id);
      if (audioControllerBar == null) {
        break missingId;
      }

      id = R.id.audio_poster;
      ImageView audioPoster = ViewBindings.findChildViewById(rootView, id);
      if (audioPoster == null) {
        break missingId;
      }

      id = R.id.back15s;
      TextView back15s = ViewBindings.findChildViewById(rootView, id);
      if (back15s == null) {
        break missingId;
      }

      id = R.id.download;
      RelativeLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_btn_text;
      TextView downloadBtnText = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtnText == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.go15s;
      TextView go15s = ViewBindings.findChildViewById(rootView, id);
      if (go15s == null) {
        break missingId;
      }

      id = R.id.more_setting;
      RelativeLayout moreSetting = ViewBindings.findChildViewById(rootView, id);
      if (moreSetting == null) {
        break missingId;
      }

      id = R.id.more_setting_icon;
      ImageView moreSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingIcon == null) {
        break missingId;
      }

      id = R.id.more_setting_text;
      TextView moreSettingText = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingText == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.play_audio;
      RelativeLayout playAudio = ViewBindings.findChildViewById(rootView, id);
      if (playAudio == null) {
        break missingId;
      }

      id = R.id.play_audio_last;
      ImageView playAudioLast = ViewBindings.findChildViewById(rootView, id);
      if (playAudioLast == null) {
        break missingId;
      }

      id = R.id.play_audio_next;
      ImageView playAudioNext = ViewBindings.findChildViewById(rootView, id);
      if (playAudioNext == null) {
        break missingId;
      }

      id = R.id.play_audio_pause;
      ImageView playAudioPause = ViewBindings.findChildViewById(rootView, id);
      if (playAudioPause == null) {
        break missingId;
      }

      id = R.id.play_audio_play;
      ImageView playAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (playAudioPlay == null) {
        break missingId;
      }

      id = R.id.play_list_btn_text;
      TextView playListBtnText = ViewBindings.findChildViewById(rootView, id);
      if (playListBtnText == null) {
        break missingId;
      }

      id = R.id.play_list_icon;
      ImageView playListIcon = ViewBindings.findChildViewById(rootView, id);
      if (playListIcon == null) {
        break missingId;
      }

      id = R.id.play_list_layout;
      RelativeLayout playListLayout = ViewBindings.findChildViewById(rootView, id);
      if (playListLayout == null) {
        break missingId;
      }

      id = R.id.player_audio_name;
      TextView playerAudioName = ViewBindings.findChildViewById(rootView, id);
      if (playerAudioName == null) {
        break missingId;
      }

      // The root stands in as playerLayout without any lookup. This cast, like the one in the
      // constructor call, throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout playerLayout = (FrameLayout) rootView;

      id = R.id.rest_time_text;
      TextView restTimeText = ViewBindings.findChildViewById(rootView, id);
      if (restTimeText == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_current_time;
      TextView seekbarCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCurrentTime == null) {
        break missingId;
      }

      id = R.id.seekbar_total_time;
      TextView seekbarTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTotalTime == null) {
        break missingId;
      }

      id = R.id.setting_bar_layout;
      LinearLayout settingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBarLayout == null) {
        break missingId;
      }

      id = R.id.star_btn_text;
      TextView starBtnText = ViewBindings.findChildViewById(rootView, id);
      if (starBtnText == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.star_layout;
      RelativeLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.timer_btn_text;
      TextView timerBtnText = ViewBindings.findChildViewById(rootView, id);
      if (timerBtnText == null) {
        break missingId;
      }

      id = R.id.timer_icon;
      ImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.toFeedBack;
      TextView toFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (toFeedBack == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is passed twice: once as rootView
      // and once as playerLayout.
      return new ActivityPlayerBinding((FrameLayout) rootView, adContainer, adPlaceholder,
          albumName, audioControllerBar, audioPoster, back15s, download, downloadBtnText,
          downloadIcon, go15s, moreSetting, moreSettingIcon, moreSettingText, navBack, playAudio,
          playAudioLast, playAudioNext, playAudioPause, playAudioPlay, playListBtnText, playListIcon,
          playListLayout, playerAudioName, playerLayout, restTimeText, seekbar, seekbarCurrentTime,
          seekbarTotalTime, settingBarLayout, starBtnText, starIcon, starLayout, statusBar,
          timerBtnText, timerIcon, timerLayout, toFeedBack);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry. For example, if album_name is absent, ad_container and ad_placeholder
    // are found first, and the message ends in :id/album_name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
