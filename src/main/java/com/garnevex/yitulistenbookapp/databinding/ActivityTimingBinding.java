/*
 * Binds the activity_timing layout to typed, final view references so callers can reach its views
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every required ID in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that ID's resource. When every view is found, bind passes the
 * root and all the views by position to the private constructor, which only stores them. The
 * object holds no other state, and each field points at the live view in the inflated tree, so
 * changes made through the binding show on screen.
 */
package com.garnevex.yitulistenbookapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import yitu.tv.laobai.www.R;

/**
 * Instances can only come from bind, because the constructor is private and both inflate overloads
 * end in bind. So a binding object exists only when every required view was found and the root is
 * a LinearLayout.
 */
public final class ActivityTimingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows ViewBinding's View return type to LinearLayout.
   * It is the exact view passed to bind, not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each byCountN container and its byCountNT1 and byCountNT2 texts are found separately, each by
   * its own ID, starting from the root. bind never checks that the texts sit inside their
   * container, so a text moved elsewhere under the root still binds as long as its ID is present.
   */
  @NonNull
  public final LinearLayout byCount0;

  /**
   * Typed as TextView, so the view with ID by_count0_t1 must be a TextView or a subclass.
   * findChildViewById returns a generic type, so a different widget fails with ClassCastException
   * at the assignment in bind rather than being reported as missing.
   */
  @NonNull
  public final TextView byCount0T1;

  @NonNull
  public final TextView byCount0T2;

  @NonNull
  public final LinearLayout byCount1;

  @NonNull
  public final LinearLayout byCount10;

  @NonNull
  public final TextView byCount10T1;

  @NonNull
  public final TextView byCount10T2;

  @NonNull
  public final LinearLayout byCount11;

  @NonNull
  public final TextView byCount11T1;

  @NonNull
  public final TextView byCount11T2;

  @NonNull
  public final TextView byCount1T1;

  @NonNull
  public final TextView byCount1T2;

  @NonNull
  public final LinearLayout byCount2;

  @NonNull
  public final TextView byCount2T1;

  @NonNull
  public final TextView byCount2T2;

  @NonNull
  public final LinearLayout byCount3;

  @NonNull
  public final TextView byCount3T1;

  @NonNull
  public final TextView byCount3T2;

  @NonNull
  public final LinearLayout byCount4;

  @NonNull
  public final TextView byCount4T1;

  @NonNull
  public final TextView byCount4T2;

  @NonNull
  public final LinearLayout byCount5;

  @NonNull
  public final TextView byCount5T1;

  @NonNull
  public final TextView byCount5T2;

  @NonNull
  public final LinearLayout byCount6;

  @NonNull
  public final TextView byCount6T1;

  @NonNull
  public final TextView byCount6T2;

  @NonNull
  public final LinearLayout byCount7;

  @NonNull
  public final TextView byCount7T1;

  @NonNull
  public final TextView byCount7T2;

  @NonNull
  public final LinearLayout byCount8;

  @NonNull
  public final TextView byCount8T1;

  @NonNull
  public final TextView byCount8T2;

  @NonNull
  public final LinearLayout byCount9;

  @NonNull
  public final TextView byCount9T1;

  @NonNull
  public final TextView byCount9T2;

  /**
   * The byTime groups follow the same pattern as the byCount groups. Each group is one
   * LinearLayout container plus a T1 and a T2 TextView, each bound by its own ID and each
   * required, so a layout that lacks any one of them cannot be bound.
   */
  @NonNull
  public final LinearLayout byTime10;

  @NonNull
  public final TextView byTime10T1;

  @NonNull
  public final TextView byTime10T2;

  @NonNull
  public final LinearLayout byTime120;

  @NonNull
  public final TextView byTime120T1;

  @NonNull
  public final TextView byTime120T2;

  @NonNull
  public final LinearLayout byTime150;

  @NonNull
  public final TextView byTime150T1;

  @NonNull
  public final TextView byTime150T2;

  @NonNull
  public final LinearLayout byTime180;

  @NonNull
  public final TextView byTime180T1;

  @NonNull
  public final TextView byTime180T2;

  @NonNull
  public final LinearLayout byTime20;

  @NonNull
  public final TextView byTime20T1;

  @NonNull
  public final TextView byTime20T2;

  @NonNull
  public final LinearLayout byTime210;

  @NonNull
  public final TextView byTime210T1;

  @NonNull
  public final TextView byTime210T2;

  @NonNull
  public final LinearLayout byTime240;

  @NonNull
  public final TextView byTime240T1;

  @NonNull
  public final TextView byTime240T2;

  @NonNull
  public final LinearLayout byTime270;

  @NonNull
  public final TextView byTime270T1;

  @NonNull
  public final TextView byTime270T2;

  /**
   * byTime30 comes before byTime300, and the by_time30 texts come after byTime300's texts,
   * matching the name order used throughout this class. Field order does not affect behavior; only
   * the constructor's parameter order matters.
   */
  @NonNull
  public final LinearLayout byTime30;

  @NonNull
  public final LinearLayout byTime300;

  @NonNull
  public final TextView byTime300T1;

  @NonNull
  public final TextView byTime300T2;

  @NonNull
  public final TextView byTime30T1;

  @NonNull
  public final TextView byTime30T2;

  @NonNull
  public final LinearLayout byTime60;

  @NonNull
  public final TextView byTime60T1;

  @NonNull
  public final TextView byTime60T2;

  @NonNull
  public final LinearLayout byTime90;

  @NonNull
  public final TextView byTime90T1;

  @NonNull
  public final TextView byTime90T2;

  /**
   * Declared as a plain View, so any widget type under center_line satisfies the binding. Callers
   * get no type-specific methods through this field.
   */
  @NonNull
  public final View centerLine;

  /**
   * columnPageGrid, timeByM, timingBackBtn and timingHeader are all LinearLayouts. This means
   * timingBackBtn is a container, not a Button, and any click listener is set on the layout
   * itself.
   */
  @NonNull
  public final LinearLayout columnPageGrid;

  @NonNull
  public final TextView settingResetBtn;

  @NonNull
  public final LinearLayout timeByM;

  @NonNull
  public final LinearLayout timingBackBtn;

  /**
   * timingBtCancel and timingBtOk require MaterialButton views, or subclasses, under
   * timing_bt_cancel and timing_bt_ok. A plain Button under either ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton timingBtCancel;

  @NonNull
  public final MaterialButton timingBtOk;

  @NonNull
  public final LinearLayout timingHeader;

  @NonNull
  public final TextView timingTip;

  /**
   * Private and only assigns fields. Many neighbouring parameters share a type and are matched by
   * position alone, so the argument list in bind must keep exactly this order. Otherwise two
   * TextViews, for example byCount1T1 and byCount1T2, would be swapped with no compile error.
   */
  private ActivityTimingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout byCount0,
      @NonNull TextView byCount0T1, @NonNull TextView byCount0T2, @NonNull LinearLayout byCount1,
      @NonNull LinearLayout byCount10, @NonNull TextView byCount10T1,
      @NonNull TextView byCount10T2, @NonNull LinearLayout byCount11,
      @NonNull TextView byCount11T1, @NonNull TextView byCount11T2,
      @NonNull TextView byCount1T1, @NonNull TextView byCount1T2, @NonNull LinearLayout byCount2,
      @NonNull TextView byCount2T1, @NonNull TextView byCount2T2, @NonNull LinearLayout byCount3,
      @NonNull TextView byCount3T1, @NonNull TextView byCount3T2, @NonNull LinearLayout byCount4,
      @NonNull TextView byCount4T1, @NonNull TextView byCount4T2, @NonNull LinearLayout byCount5,
      @NonNull TextView byCount5T1, @NonNull TextView byCount5T2, @NonNull LinearLayout byCount6,
      @NonNull TextView byCount6T1, @NonNull TextView byCount6T2, @NonNull LinearLayout byCount7,
      @NonNull TextView byCount7T1, @NonNull TextView byCount7T2, @NonNull LinearLayout byCount8,
      @NonNull TextView byCount8T1, @NonNull TextView byCount8T2, @NonNull LinearLayout byCount9,
      @NonNull TextView byCount9T1, @NonNull TextView byCount9T2, @NonNull LinearLayout byTime10,
      @NonNull TextView byTime10T1, @NonNull TextView byTime10T2, @NonNull LinearLayout byTime120,
      @NonNull TextView byTime120T1, @NonNull TextView byTime120T2,
      @NonNull LinearLayout byTime150, @NonNull TextView byTime150T1,
      @NonNull TextView byTime150T2, @NonNull LinearLayout byTime180,
      @NonNull TextView byTime180T1, @NonNull TextView byTime180T2, @NonNull LinearLayout byTime20,
      @NonNull TextView byTime20T1, @NonNull TextView byTime20T2, @NonNull LinearLayout byTime210,
      @NonNull TextView byTime210T1, @NonNull TextView byTime210T2,
      @NonNull LinearLayout byTime240, @NonNull TextView byTime240T1,
      @NonNull TextView byTime240T2, @NonNull LinearLayout byTime270,
      @NonNull TextView byTime270T1, @NonNull TextView byTime270T2, @NonNull LinearLayout byTime30,
      @NonNull LinearLayout byTime300, @NonNull TextView byTime300T1,
      @NonNull TextView byTime300T2, @NonNull TextView byTime30T1, @NonNull TextView byTime30T2,
      @NonNull LinearLayout byTime60, @NonNull TextView byTime60T1,
      @NonNull TextView byTime60T2, @NonNull LinearLayout byTime90, @NonNull TextView byTime90T1,
      @NonNull TextView byTime90T2, @NonNull View centerLine,
      @NonNull LinearLayout columnPageGrid, @NonNull TextView settingResetBtn,
      @NonNull LinearLayout timeByM, @NonNull LinearLayout timingBackBtn,
      @NonNull MaterialButton timingBtCancel, @NonNull MaterialButton timingBtOk,
      @NonNull LinearLayout timingHeader, @NonNull TextView timingTip) {
    // Each line copies one parameter into the final field of the same name. There are no null
    // checks here because bind has already rejected every null lookup before calling.
    this.rootView = rootView;
    this.byCount0 = byCount0;
    this.byCount0T1 = byCount0T1;
    this.byCount0T2 = byCount0T2;
    this.byCount1 = byCount1;
    this.byCount10 = byCount10;
    this.byCount10T1 = byCount10T1;
    this.byCount10T2 = byCount10T2;
    this.byCount11 = byCount11;
    this.byCount11T1 = byCount11T1;
    this.byCount11T2 = byCount11T2;
    this.byCount1T1 = byCount1T1;
    this.byCount1T2 = byCount1T2;
    this.byCount2 = byCount2;
    this.byCount2T1 = byCount2T1;
    this.byCount2T2 = byCount2T2;
    this.byCount3 = byCount3;
    this.byCount3T1 = byCount3T1;
    this.byCount3T2 = byCount3T2;
    this.byCount4 = byCount4;
    this.byCount4T1 = byCount4T1;
    this.byCount4T2 = byCount4T2;
    this.byCount5 = byCount5;
    this.byCount5T1 = byCount5T1;
    this.byCount5T2 = byCount5T2;
    this.byCount6 = byCount6;
    this.byCount6T1 = byCount6T1;
    this.byCount6T2 = byCount6T2;
    this.byCount7 = byCount7;
    this.byCount7T1 = byCount7T1;
    this.byCount7T2 = byCount7T2;
    this.byCount8 = byCount8;
    this.byCount8T1 = byCount8T1;
    this.byCount8T2 = byCount8T2;
    this.byCount9 = byCount9;
    this.byCount9T1 = byCount9T1;
    this.byCount9T2 = byCount9T2;
    this.byTime10 = byTime10;
    this.byTime10T1 = byTime10T1;
    this.byTime10T2 = byTime10T2;
    this.byTime120 = byTime120;
    this.byTime120T1 = byTime120T1;
    this.byTime120T2 = byTime120T2;
    this.byTime150 = byTime150;
    this.byTime150T1 = byTime150T1;
    this.byTime150T2 = byTime150T2;
    this.byTime180 = byTime180;
    this.byTime180T1 = byTime180T1;
    this.byTime180T2 = byTime180T2;
    this.byTime20 = byTime20;
    this.byTime20T1 = byTime20T1;
    this.byTime20T2 = byTime20T2;
    this.byTime210 = byTime210;
    this.byTime210T1 = byTime210T1;
    this.byTime210T2 = byTime210T2;
    this.byTime240 = byTime240;
    this.byTime240T1 = byTime240T1;
    this.byTime240T2 = byTime240T2;
    this.byTime270 = byTime270;
    this.byTime270T1 = byTime270T1;
    this.byTime270T2 = byTime270T2;
    this.byTime30 = byTime30;
    this.byTime300 = byTime300;
    this.byTime300T1 = byTime300T1;
    this.byTime300T2 = byTime300T2;
    this.byTime30T1 = byTime30T1;
    this.byTime30T2 = byTime30T2;
    this.byTime60 = byTime60;
    this.byTime60T1 = byTime60T1;
    this.byTime60T2 = byTime60T2;
    this.byTime90 = byTime90;
    this.byTime90T1 = byTime90T1;
    this.byTime90T2 = byTime90T2;
    this.centerLine = centerLine;
    this.columnPageGrid = columnPageGrid;
    this.settingResetBtn = settingResetBtn;
    this.timeByM = timeByM;
    this.timingBackBtn = timingBackBtn;
    this.timingBtCancel = timingBtCancel;
    this.timingBtOk = timingBtOk;
    this.timingHeader = timingHeader;
    this.timingTip = timingTip;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same instance. The return
   * type can be LinearLayout rather than View because bind casts the root before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument overload for callers with no parent. It passes a null parent and false, so the
   * root's layout_ attributes get no parent to resolve against, and the tree is left detached for
   * the caller to place.
   */
  @NonNull
  public static ActivityTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Because attachToParent is false, the three-argument overload never reaches addView, so the
    // null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_timing, attaches it if asked, then delegates to bind. Inflation errors and
   * missing-view errors both surface from this one call.
   */
  @NonNull
  public static ActivityTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind needs
    // that root. A non-null parent still supplies layout parameters for the inflated root.
    View root = inflater.inflate(R.layout.activity_timing, parent, false);
    // Attachment is done by hand after inflation so the returned View stays the layout root. With
    // attachToParent true and a null parent, the addView call throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the root has already been
    // added to the parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's IDs, not only a tree just inflated here.
   * The root itself must be a LinearLayout, because the constructor call casts it. A root of
   * another type throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityTimingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported after the block.
    int id;
    // The labelled block works as a forward jump. Each failed lookup breaks out with id still
    // holding the ID it just tried. The only normal exit from the block is the return at its end,
    // so reaching the code after the block always means a view was missing.
    missingId: {
      // Lookups run in the lexical order of the ID names, which is why by_count10 and by_count11
      // come before by_count1_t1: the digit 1 sorts before the underscore. This order decides
      // which ID is reported when several are missing, since only the first is named. For example,
      // with both by_count1_t1 and by_count2 absent, the message names by_count1_t1.
      id = R.id.by_count0;
      LinearLayout byCount0 = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view below rootView carries the ID. Every field is
      // required, so a null here skips all remaining lookups instead of building a partly filled
      // binding.
      if (byCount0 == null) {
        break missingId;
      }

      id = R.id.by_count0_t1;
      TextView byCount0T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount0T1 == null) {
        break missingId;
      }

      id = R.id.by_count0_t2;
      TextView byCount0T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount0T2 == null) {
        break missingId;
      }

      id = R.id.by_count1;
      LinearLayout byCount1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount1 == null) {
        break missingId;
      }

      id = R.id.by_count10;
      LinearLayout byCount10 = ViewBindings.findChildViewById(rootView, id);
      if (byCount10 == null) {
        break missingId;
      }

      id = R.id.by_count10_t1;
      TextView byCount10T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount10T1 == null) {
        break missingId;
      }

      id = R.id.by_count10_t2;
      TextView byCount10T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount10T2 == null) {
        break missingId;
      }

      id = R.id.by_count11;
      LinearLayout byCount11 = ViewBindings.findChildViewById(rootView, id);
      if (byCount11 == null) {
        break missingId;
      }

      id = R.id.by_count11_t1;
      TextView byCount11T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount11T1 == null) {
        break missingId;
      }

      id = R.id.by_count11_t2;
      TextView byCount11T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount11T2 == null) {
        break missingId;
      }

      id = R.id.by_count1_t1;
      TextView byCount1T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount1T1 == null) {
        break missingId;
      }

      id = R.id.by_count1_t2;
      TextView byCount1T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount1T2 == null) {
        break missingId;
      }

      id = R.id.by_count2;
      LinearLayout byCount2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount2 == null) {
        break missingId;
      }

      id = R.id.by_count2_t1;
      TextView byCount2T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount2T1 == null) {
        break missingId;
      }

      id = R.id.by_count2_t2;
      TextView byCount2T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount2T2 == null) {
        break missingId;
      }

      id = R.id.by_count3;
      LinearLayout byCount3 = ViewBindings.findChildViewById(rootView, id);
      if (byCount3 == null) {
        break missingId;
      }

      id = R.id.by_count3_t1;
      TextView byCount3T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount3T1 == null) {
        break missingId;
      }

      id = R.id.by_count3_t2;
      TextView byCount3T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount3T2 == null) {
        break missingId;
      }

      id = R.id.by_count4;
      LinearLayout byCount4 = ViewBindings.findChildViewById(rootView, id);
      if (byCount4 == null) {
        break missingId;
      }

      id = R.id.by_count4_t1;
      TextView byCount4T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount4T1 == null) {
        break missingId;
      }

      id = R.id.by_count4_t2;
      TextView byCount4T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount4T2 == null) {
        break missingId;
      }

      id = R.id.by_count5;
      LinearLayout byCount5 = ViewBindings.findChildViewById(rootView, id);
      if (byCount5 == null) {
        break missingId;
      }

      id = R.id.by_count5_t1;
      TextView byCount5T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount5T1 == null) {
        break missingId;
      }

      id = R.id.by_count5_t2;
      TextView byCount5T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount5T2 == null) {
        break missingId;
      }

      id = R.id.by_count6;
      LinearLayout byCount6 = ViewBindings.findChildViewById(rootView, id);
      if (byCount6 == null) {
        break missingId;
      }

      id = R.id.by_count6_t1;
      TextView byCount6T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount6T1 == null) {
        break missingId;
      }

      id = R.id.by_count6_t2;
      TextView byCount6T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount6T2 == null) {
        break missingId;
      }

      id = R.id.by_count7;
      LinearLayout byCount7 = ViewBindings.findChildViewById(rootView, id);
      if (byCount7 == null) {
        break missingId;
      }

      id = R.id.by_count7_t1;
      TextView byCount7T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount7T1 == null) {
        break missingId;
      }

      id = R.id.by_count7_t2;
      TextView byCount7T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount7T2 == null) {
        break missingId;
      }

      id = R.id.by_count8;
      LinearLayout byCount8 = ViewBindings.findChildViewById(rootView, id);
      if (byCount8 == null) {
        break missingId;
      }

      id = R.id.by_count8_t1;
      TextView byCount8T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount8T1 == null) {
        break missingId;
      }

      id = R.id.by_count8_t2;
      TextView byCount8T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount8T2 == null) {
        break missingId;
      }

      id = R.id.by_count9;
      LinearLayout byCount9 = ViewBindings.findChildViewById(rootView, id);
      if (byCount9 == null) {
        break missingId;
      }

      id = R.id.by_count9_t1;
      TextView byCount9T1 = ViewBindings.findChildViewById(rootView, id);
      if (byCount9T1 == null) {
        break missingId;
      }

      id = R.id.by_count9_t2;
      TextView byCount9T2 = ViewBindings.findChildViewById(rootView, id);
      if (byCount9T2 == null) {
        break missingId;
      }

      // The byTime lookups also follow name order rather than numeric order. The sequence runs 10,
      // 120, 150, 180, 20, 210, 240, 270, 30, 300, 60, 90, not ascending by number.
      id = R.id.by_time10;
      LinearLayout byTime10 = ViewBindings.findChildViewById(rootView, id);
      if (byTime10 == null) {
        break missingId;
      }

      id = R.id.by_time10_t1;
      TextView byTime10T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime10T1 == null) {
        break missingId;
      }

      id = R.id.by_time10_t2;
      TextView byTime10T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime10T2 == null) {
        break missingId;
      }

      id = R.id.by_time120;
      LinearLayout byTime120 = ViewBindings.findChildViewById(rootView, id);
      if (byTime120 == null) {
        break missingId;
      }

      id = R.id.by_time120_t1;
      TextView byTime120T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime120T1 == null) {
        break missingId;
      }

      id = R.id.by_time120_t2;
      TextView byTime120T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime120T2 == null) {
        break missingId;
      }

      id = R.id.by_time150;
      LinearLayout byTime150 = ViewBindings.findChildViewById(rootView, id);
      if (byTime150 == null) {
        break missingId;
      }

      id = R.id.by_time150_t1;
      TextView byTime150T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime150T1 == null) {
        break missingId;
      }

      id = R.id.by_time150_t2;
      TextView byTime150T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime150T2 == null) {
        break missingId;
      }

      id = R.id.by_time180;
      LinearLayout byTime180 = ViewBindings.findChildViewById(rootView, id);
      if (byTime180 == null) {
        break missingId;
      }

      id = R.id.by_time180_t1;
      TextView byTime180T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime180T1 == null) {
        break missingId;
      }

      id = R.id.by_time180_t2;
      TextView byTime180T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime180T2 == null) {
        break missingId;
      }

      id = R.id.by_time20;
      LinearLayout byTime20 = ViewBindings.findChildViewById(rootView, id);
      if (byTime20 == null) {
        break missingId;
      }

      id = R.id.by_time20_t1;
      TextView byTime20T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime20T1 == null) {
        break missingId;
      }

      id = R.id.by_time20_t2;
      TextView byTime20T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime20T2 == null) {
        break missingId;
      }

      id = R.id.by_time210;
      LinearLayout byTime210 = ViewBindings.findChildViewById(rootView, id);
      if (byTime210 == null) {
        break missingId;
      }

      id = R.id.by_time210_t1;
      TextView byTime210T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime210T1 == null) {
        break missingId;
      }

      id = R.id.by_time210_t2;
      TextView byTime210T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime210T2 == null) {
        break missingId;
      }

      id = R.id.by_time240;
      LinearLayout byTime240 = ViewBindings.findChildViewById(rootView, id);
      if (byTime240 == null) {
        break missingId;
      }

      id = R.id.by_time240_t1;
      TextView byTime240T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime240T1 == null) {
        break missingId;
      }

      id = R.id.by_time240_t2;
      TextView byTime240T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime240T2 == null) {
        break missingId;
      }

      id = R.id.by_time270;
      LinearLayout byTime270 = ViewBindings.findChildViewById(rootView, id);
      if (byTime270 == null) {
        break missingId;
      }

      id = R.id.by_time270_t1;
      TextView byTime270T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime270T1 == null) {
        break missingId;
      }

      id = R.id.by_time270_t2;
      TextView byTime270T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime270T2 == null) {
        break missingId;
      }

      // by_time300 and its texts are checked between by_time30 and by_time30_t1 because the digit
      // 0 sorts before the underscore. Moving a lookup changes which ID is reported when several
      // are missing, but not whether bind succeeds.
      id = R.id.by_time30;
      LinearLayout byTime30 = ViewBindings.findChildViewById(rootView, id);
      if (byTime30 == null) {
        break missingId;
      }

      id = R.id.by_time300;
      LinearLayout byTime300 = ViewBindings.findChildViewById(rootView, id);
      if (byTime300 == null) {
        break missingId;
      }

      id = R.id.by_time300_t1;
      TextView byTime300T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime300T1 == null) {
        break missingId;
      }

      id = R.id.by_time300_t2;
      TextView byTime300T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime300T2 == null) {
        break missingId;
      }

      id = R.id.by_time30_t1;
      TextView byTime30T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime30T1 == null) {
        break missingId;
      }

      id = R.id.by_time30_t2;
      TextView byTime30T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime30T2 == null) {
        break missingId;
      }

      id = R.id.by_time60;
      LinearLayout byTime60 = ViewBindings.findChildViewById(rootView, id);
      if (byTime60 == null) {
        break missingId;
      }

      id = R.id.by_time60_t1;
      TextView byTime60T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime60T1 == null) {
        break missingId;
      }

      id = R.id.by_time60_t2;
      TextView byTime60T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime60T2 == null) {
        break missingId;
      }

      id = R.id.by_time90;
      LinearLayout byTime90 = ViewBindings.findChildViewById(rootView, id);
      if (byTime90 == null) {
        break missingId;
      }

      id = R.id.by_time90_t1;
      TextView byTime90T1 = ViewBindings.findChildViewById(rootView, id);
      if (byTime90T1 == null) {
        break missingId;
      }

      id = R.id.by_time90_t2;
      TextView byTime90T2 = ViewBindings.findChildViewById(rootView, id);
      if (byTime90T2 == null) {
        break missingId;
      }

      // From here the lookups cover the views outside the numbered groups: centerLine,
      // columnPageGrid, settingResetBtn, timeByM, timingBackBtn, the two buttons, timingHeader and
      // timingTip, still in name order.
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.column_page_grid;
      LinearLayout columnPageGrid = ViewBindings.findChildViewById(rootView, id);
      if (columnPageGrid == null) {
        break missingId;
      }

      id = R.id.setting_reset_btn;
      TextView settingResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingResetBtn == null) {
        break missingId;
      }

      id = R.id.time_by_m;
      LinearLayout timeByM = ViewBindings.findChildViewById(rootView, id);
      if (timeByM == null) {
        break missingId;
      }

      id = R.id.timing_back_btn;
      LinearLayout timingBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (timingBackBtn == null) {
        break missingId;
      }

      id = R.id.timing_bt_cancel;
      // A view under this ID that exists but is not a MaterialButton never reaches the null check.
      // It fails at this assignment with ClassCastException, so the missing-view message below
      // does not cover it.
      MaterialButton timingBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (timingBtCancel == null) {
        break missingId;
      }

      id = R.id.timing_bt_ok;
      MaterialButton timingBtOk = ViewBindings.findChildViewById(rootView, id);
      if (timingBtOk == null) {
        break missingId;
      }

      id = R.id.timing_header;
      LinearLayout timingHeader = ViewBindings.findChildViewById(rootView, id);
      if (timingHeader == null) {
        break missingId;
      }

      // This is the last lookup, and the constructor runs only after it succeeds. To add a
      // required view, add its lookup inside the block before the return, plus a matching field
      // and a constructor parameter in the same position.
      id = R.id.timing_tip;
      TextView timingTip = ViewBindings.findChildViewById(rootView, id);
      if (timingTip == null) {
        break missingId;
      }

      // A non-LinearLayout root fails at this cast, after every lookup has already succeeded. The
      // arguments follow the constructor's parameter order exactly, and that order is not checked
      // for same-typed views.
      return new ActivityTimingBinding((LinearLayout) rootView, byCount0, byCount0T1, byCount0T2,
          byCount1, byCount10, byCount10T1, byCount10T2, byCount11, byCount11T1, byCount11T2,
          byCount1T1, byCount1T2, byCount2, byCount2T1, byCount2T2, byCount3, byCount3T1,
          byCount3T2, byCount4, byCount4T1, byCount4T2, byCount5, byCount5T1, byCount5T2, byCount6,
          byCount6T1, byCount6T2, byCount7, byCount7T1, byCount7T2, byCount8, byCount8T1,
          byCount8T2, byCount9, byCount9T1, byCount9T2, byTime10, byTime10T1, byTime10T2, byTime120,
          byTime120T1, byTime120T2, byTime150, byTime150T1, byTime150T2, byTime180, byTime180T1,
          byTime180T2, byTime20, byTime20T1, byTime20T2, byTime210, byTime210T1, byTime210T2,
          byTime240, byTime240T1, byTime240T2, byTime270, byTime270T1, byTime270T2, byTime30,
          byTime300, byTime300T1, byTime300T2, byTime30T1, byTime30T2, byTime60, byTime60T1,
          byTime60T2, byTime90, byTime90T1, byTime90T2, centerLine, columnPageGrid, settingResetBtn,
          timeByM, timingBackBtn, timingBtCancel, timingBtOk, timingHeader, timingTip);
    }
    // Turns the numeric ID left by the failed lookup back into its full resource name, one ending
    // in id/by_count0_t2 for example, so the message names the missing view by its layout ID.
    // getResourceName throws Resources.NotFoundException if the number is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind a layout variant lacking any listed ID get this exception instead of a
    // binding with null fields. That matches the NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
