/*
 * Holds typed references to the views of the include_set_action_no layout, so callers reach them
 * without repeated lookups. The two inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id and throws a NullPointerException naming the first
 * one that is absent; otherwise it hands them all to the private constructor. Every field is final
 * and set once there, and viewstubNo is the root LinearLayout itself rather than a child.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.stock.wallpapers.R;
import com.michaldrabik.tapbarmenulib.TapBarMenu;

public final class IncludeSetActionNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnSet;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TapBarMenu tapBarMenu;

  @NonNull
  public final LinearLayout viewstubNo;

  private IncludeSetActionNoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDownload, @NonNull ImageView btnInfo, @NonNull ImageView btnSet,
      @NonNull ImageView btnShare, @NonNull ImageView favBtn,
      @NonNull FrameLayout fragmentContainer, @NonNull TapBarMenu tapBarMenu,
      @NonNull LinearLayout viewstubNo) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnInfo = btnInfo;
    this.btnSet = btnSet;
    this.btnShare = btnShare;
    this.favBtn = favBtn;
    this.fragmentContainer = fragmentContainer;
    this.tapBarMenu = tapBarMenu;
    this.viewstubNo = viewstubNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that is stored in viewstubNo, because bind passes
    // rootView for both constructor arguments.
    return rootView;
  }

  @NonNull
  public static IncludeSetActionNoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSetActionNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent is used only to give the root layout params suited
    // to it, and attaching happens below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.include_set_action_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSetActionNoBinding bind(@NonNull View rootView) {
    // id is always set before each lookup, so on a break it still holds the id that failed. The
    // lookups run in a fixed order, so if btn_set and tapBarMenu are both absent, only btn_set is
    // reported.
    int id;
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_set;
      ImageView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.favBtn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tapBarMenu;
      TapBarMenu tapBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (tapBarMenu == null) {
        break missingId;
      }

      // This view is not looked up, so it cannot be missing: it is the root itself, cast rather
      // than searched for.
      LinearLayout viewstubNo = (LinearLayout) rootView;

      // If bind is given a root that is not a LinearLayout, the cast throws ClassCastException
      // instead of the missing-view error.
      return new IncludeSetActionNoBinding((LinearLayout) rootView, btnDownload, btnInfo, btnSet,
          btnShare, favBtn, fragmentContainer, tapBarMenu, viewstubNo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if no entry exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
