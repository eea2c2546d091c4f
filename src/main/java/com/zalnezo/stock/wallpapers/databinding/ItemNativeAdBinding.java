/*
 * Binds the item_native_ad layout, whose LinearLayout root must contain a TemplateView with id
 * admob_native_ad_container. inflate builds the tree and delegates to bind, which looks up that
 * one view. If the view is absent, bind throws a NullPointerException naming it; otherwise it
 * stores both references in final fields.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.stock.wallpapers.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ItemNativeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView admobNativeAdContainer;

  private ItemNativeAdBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateView admobNativeAdContainer) {
    this.rootView = rootView;
    this.admobNativeAdContainer = admobNativeAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent.
    // Attaching happens only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdBinding bind(@NonNull View rootView) {
    TemplateView admobNativeAdContainer = ViewBindings.findChildViewById(rootView,
        R.id.admob_native_ad_container);
    if (admobNativeAdContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.admob_native_ad_container)));
    }

    // The cast throws ClassCastException for any root that is not a LinearLayout, even when the
    // container lookup above succeeded.
    return new ItemNativeAdBinding((LinearLayout) rootView, admobNativeAdContainer);
  }
}
