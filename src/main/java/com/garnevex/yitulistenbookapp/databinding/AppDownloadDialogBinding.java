/*
 * Wraps the app_download_dialog layout, a LinearLayout root with three TextViews and a
 * ProgressBar, in an object exposing each view as a public final field. The inflate overloads
 * build the tree and call bind, which resolves four ids in order and throws a NullPointerException
 * naming the first missing one. Only bind creates instances.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class AppDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps its capitalised name Status, while the id it is bound from is _status.
   */
  @NonNull
  public final TextView Status;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadTip;

  @NonNull
  public final TextView title;

  private AppDownloadDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView Status,
      @NonNull ProgressBar downloadProgress, @NonNull TextView downloadTip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.Status = Status;
    this.downloadProgress = downloadProgress;
    this.downloadTip = downloadTip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDownloadDialogBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id._status;
      TextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_tip;
      TextView downloadTip = ViewBindings.findChildViewById(rootView, id);
      if (downloadTip == null) {
        break missingId;
      }

      // This id comes from androidx.media's R class rather than the app's, so the layout's title
      // view must carry that id for the lookup to find it.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after every
      // lookup has passed.
      return new AppDownloadDialogBinding((LinearLayout) rootView, Status, downloadProgress,
          downloadTip, title);
    }
    // id holds whichever constant failed, including the androidx.media one, and getResourceName
    // reports it by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
