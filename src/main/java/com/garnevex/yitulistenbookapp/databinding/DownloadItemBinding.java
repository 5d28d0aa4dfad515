/*
 * Gives typed access to the download_item layout: a LinearLayout root holding a nested
 * LinearLayout, two TextViews and an ImageView. inflate builds the tree and hands its root to
 * bind, which looks up the four children by id in a fixed order. A binding is returned only when
 * every lookup succeeds; otherwise bind throws, naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yitu.tv.laobai.www.R;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final TextView itemDownloadStatus;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView statusImage;

  private DownloadItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout downloadBtn,
      @NonNull TextView itemDownloadStatus, @NonNull TextView itemName,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.itemDownloadStatus = itemDownloadStatus;
    this.itemName = itemName;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from its layout_ attributes, so the container
    // it is later added to applies its defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachment is done by the next lines, so that
    // inflate returns the root rather than the parent.
    View root = inflater.inflate(R.layout.download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each null result breaks out past the return, so the constructor runs only when all four
    // views exist.
    missingId: {
      id = R.id.download_btn;
      LinearLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.item_download_status;
      TextView itemDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadStatus == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      return new DownloadItemBinding((LinearLayout) rootView, downloadBtn, itemDownloadStatus,
          itemName, statusImage);
    }
    // Example: with download_btn and item_download_status present but item_name absent, id still
    // holds R.id.item_name, and the message ends with its package:id/item_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
