/*
 * Binds the notification_layout resource to final fields: a LinearLayout root holding two
 * TextViews, an ImageView and a LinearLayout descendant. Both inflate overloads inflate without
 * attaching and finish in bind. bind looks up each child by id in turn and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationItem;

  /**
   * A LinearLayout found below the root, distinct from rootView, because the lookup searches only
   * the root's descendants.
   */
  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final ImageView notificationPic;

  @NonNull
  public final TextView notificationTitle;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationItem, @NonNull LinearLayout notificationLayout,
      @NonNull ImageView notificationPic, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationItem = notificationItem;
    this.notificationLayout = notificationLayout;
    this.notificationPic = notificationPic;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    // Attaching here rather than in the inflater means bind gets the inflated root itself; a true
    // flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can report which lookup broke out.
    int id;
    missingId: {
      id = R.id.notification_item;
      TextView notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_pic;
      ImageView notificationPic = ViewBindings.findChildViewById(rootView, id);
      if (notificationPic == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast fails with a ClassCastException if the supplied root
      // is not a LinearLayout.
      return new NotificationLayoutBinding((LinearLayout) rootView, notificationItem,
          notificationLayout, notificationPic, notificationTitle);
    }
    // getResourceName gives the package:type/entry name of the id that was still set when the
    // break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
