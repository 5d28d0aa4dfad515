/*
 * Binds the activity_feed_back layout: a LinearLayout root holding a nested header, a
 * MaterialButton and two EditText fields. inflate passes the inflated root to bind, which resolves
 * the four children by id. It wraps the header subtree in its own FragmentSimpleHeaderBinding
 * before the private constructor stores everything.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import yitu.tv.laobai.www.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the included header as a binding object rather than a plain View, so callers reach the
   * header's children through that binding.
   */
  @NonNull
  public final FragmentSimpleHeaderBinding feedbackHeader;

  @NonNull
  public final MaterialButton feedbackOkBtn;

  @NonNull
  public final EditText opinionContent;

  @NonNull
  public final EditText userContactWay;

  /**
   * Private; only bind constructs this, after every lookup has succeeded.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentSimpleHeaderBinding feedbackHeader,
      @NonNull MaterialButton feedbackOkBtn, @NonNull EditText opinionContent,
      @NonNull EditText userContactWay) {
    this.rootView = rootView;
    this.feedbackHeader = feedbackHeader;
    this.feedbackOkBtn = feedbackOkBtn;
    this.opinionContent = opinionContent;
    this.userContactWay = userContactWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView below does that when asked, and in that case the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.feedback_header;
      View feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }
      // The header is bound as soon as its container is found, before the remaining children are
      // checked. Anything the nested bind throws therefore surfaces ahead of a missing button or
      // text field.
      FragmentSimpleHeaderBinding binding_feedbackHeader = FragmentSimpleHeaderBinding.bind(feedbackHeader);

      id = R.id.feedback_ok_btn;
      MaterialButton feedbackOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOkBtn == null) {
        break missingId;
      }

      id = R.id.opinion_content;
      EditText opinionContent = ViewBindings.findChildViewById(rootView, id);
      if (opinionContent == null) {
        break missingId;
      }

      id = R.id.user_contact_way;
      EditText userContactWay = ViewBindings.findChildViewById(rootView, id);
      if (userContactWay == null) {
        break missingId;
      }

      // Casting to LinearLayout means rootView must be the layout's own root, not an ancestor that
      // merely contains these ids.
      return new ActivityFeedBackBinding((LinearLayout) rootView, binding_feedbackHeader,
          feedbackOkBtn, opinionContent, userContactWay);
    }
    // Reached only through a break, so id names whichever of the four lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
