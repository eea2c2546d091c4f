/*
 * Looks up the views of the wallpaper detail screen once and keeps typed, final references to
 * them, so callers avoid repeated id lookups and casts. Both inflate overloads lead into bind.
 * bind checks each required id under the root in a fixed order. It either builds the object
 * through the private constructor or throws, naming the first id it could not find. The root must
 * be a CoordinatorLayout, and it serves both as getRoot() and as detailContainer. Nothing in an
 * instance changes after construction.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.stock.wallpapers.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityWallpaperDetailMainBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot(). bind also passes this same
   * object in as detailContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnShareV;

  @NonNull
  public final LinearProgressIndicator circularIndicator;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CoordinatorLayout detailContainer;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final MaterialTextView loading;

  /**
   * Holds the ViewStub itself. A ViewStub removes itself from the hierarchy when it is inflated,
   * so after that this reference no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub lytAction;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final RelativeLayout lytShadow;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialTextView subTitleToolbar;

  @NonNull
  public final MaterialTextView titleToolbar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already passed bind's null check.
   */
  private ActivityWallpaperDetailMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView adView, @NonNull ImageButton btnShareV,
      @NonNull LinearProgressIndicator circularIndicator,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CoordinatorLayout detailContainer,
      @NonNull PhotoView imageView, @NonNull MaterialTextView loading, @NonNull ViewStub lytAction,
      @NonNull LinearLayout lytBottom, @NonNull RelativeLayout lytShadow,
      @NonNull RelativeLayout relativeLayout, @NonNull MaterialTextView subTitleToolbar,
      @NonNull MaterialTextView titleToolbar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnShareV = btnShareV;
    this.circularIndicator = circularIndicator;
    this.coordinatorLayout = coordinatorLayout;
    this.detailContainer = detailContainer;
    this.imageView = imageView;
    this.loading = loading;
    this.lytAction = lytAction;
    this.lytBottom = lytBottom;
    this.lytShadow = lytShadow;
    this.relativeLayout = relativeLayout;
    this.subTitleToolbar = subTitleToolbar;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the returned root free for the caller to
    // attach wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater give the root layout params
    // suited to that parent. It still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail_main, parent, false);
    // Attaching after inflation means bind always receives the layout root, never the parent. When
    // attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup assigns id before it searches, so after any break, id still names the view that
    // was not found. For example, if adView is found but btn_share_v is not, the exception reports
    // btn_share_v and no later ids are checked.
    missingId: {
      id = R.id.adView;
      // Searches the views under rootView for this id and returns the match typed as the receiving
      // variable, or null when nothing under the root has the id.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_share_v;
      ImageButton btnShareV = ViewBindings.findChildViewById(rootView, id);
      if (btnShareV == null) {
        break missingId;
      }

      id = R.id.circular_indicator;
      LinearProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // No lookup happens here because the container is the root itself. If the layout's root is
      // not a CoordinatorLayout, this cast throws ClassCastException before the remaining ids are
      // checked.
      CoordinatorLayout detailContainer = (CoordinatorLayout) rootView;

      id = R.id.image_view;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      MaterialTextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lyt_action;
      ViewStub lytAction = ViewBindings.findChildViewById(rootView, id);
      if (lytAction == null) {
        break missingId;
      }

      id = R.id.lyt_bottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lyt_shadow;
      RelativeLayout lytShadow = ViewBindings.findChildViewById(rootView, id);
      if (lytShadow == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sub_title_toolbar;
      MaterialTextView subTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subTitleToolbar == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      MaterialTextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, so getRoot() and detailContainer return the same object.
      return new ActivityWallpaperDetailMainBinding((CoordinatorLayout) rootView, adView,
          btnShareV, circularIndicator, coordinatorLayout, detailContainer, imageView, loading,
          lytAction, lytBottom, lytShadow, relativeLayout, subTitleToolbar, titleToolbar, toolbar);
    }
    // Reached only through a break. getResourceName gives the "package:type/entry" form, e.g.
    // "com.zalnezo.stock.wallpapers:id/adView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never gets a partially filled binding, so every
    // public field can be used without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
