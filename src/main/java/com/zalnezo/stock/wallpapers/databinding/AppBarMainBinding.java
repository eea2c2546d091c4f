/*
 * Binds the views of the main app bar layout, which pairs a ViewPager and a fragment container
 * with a bottom navigation bar, a floating button and an ad view. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up each id in a fixed order and throws on the
 * first one it cannot find. The root must be a ConstraintLayout, and it is exposed both through
 * getRoot() and as container.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalnezo.stock.wallpapers.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppBarMainBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot(). It is the same object bind stores in the public
   * container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FloatingActionButton favFragment;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way to create an instance and no field can hold null.
   */
  private AppBarMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bottomLinear, @NonNull ConstraintLayout container,
      @NonNull FloatingActionButton favFragment, @NonNull FrameLayout fragmentContainer,
      @NonNull BottomNavigationView navView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomLinear = bottomLinear;
    this.container = container;
    this.favFragment = favFragment;
    this.fragmentContainer = fragmentContainer;
    this.navView = navView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, given layout params
    // from parent when parent is non-null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // The parent is dereferenced only on this path, so it must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each search, so a break leaves it naming the missing view. For
    // example, if nav_view is absent, fav_fragment and fragment_container have already been found
    // and the exception reports nav_view.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      // Not looked up: container is the root, and the cast throws ClassCastException if the root
      // is some other type. This happens after adView and bottom_linear have already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fav_fragment;
      FloatingActionButton favFragment = ViewBindings.findChildViewById(rootView, id);
      if (favFragment == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reachable once all six lookups have succeeded.
      return new AppBarMainBinding((ConstraintLayout) rootView, adView, bottomLinear, container,
          favFragment, fragmentContainer, navView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The message ends with the resource name of the first required
    // view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
