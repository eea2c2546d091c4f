/*
 * Gives typed access to the item_native_ad_dark layout: a LinearLayout root holding a TemplateView
 * under the id admob_native_ad_container, the same id the item_native_ad binding looks up. Both
 * inflate overloads funnel into bind, which can also be called on a view inflated elsewhere. It
 * fails fast with a NullPointerException if the container is absent.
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

public final class ItemNativeAdDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView admobNativeAdContainer;

  private ItemNativeAdDarkBinding(@NonNull LinearLayout rootView,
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
  public static ItemNativeAdDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the returned view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ad_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdDarkBinding bind(@NonNull View rootView) {
    TemplateView admobNativeAdContainer = ViewBindings.findChildViewById(rootView,
        R.id.admob_native_ad_container);
    if (admobNativeAdContainer == null) {
      // The message ends with the resource's full name from getResourceName rather than the raw
      // integer id, so the failing view can be identified by name.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.admob_native_ad_container)));
    }

    return new ItemNativeAdDarkBinding((LinearLayout) rootView, admobNativeAdContainer);
  }
}
