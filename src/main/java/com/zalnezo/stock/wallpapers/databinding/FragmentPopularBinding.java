/*
 * Holds typed references to the views of the fragment_popular layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only once all seven are found; otherwise it throws, naming the first missing id.
 * Callers then reach the views through the public fields and the tree through getRoot.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.stock.wallpapers.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_popular. A returned instance always has every listed view, since bind throws
 * otherwise.
 */
public final class FragmentPopularBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot as ViewBinding asks.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  @NonNull
  public final MaterialTextView noFoundWalls;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltLayout;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentPopularBinding(@NonNull CoordinatorLayout rootView, @NonNull CircularProgressIndicator circularIndicator, @NonNull LottieAnimationView noFoundAnim, @NonNull MaterialTextView noFoundWalls, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rltLayout, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.circularIndicator = circularIndicator;
    this.noFoundAnim = noFoundAnim;
    this.noFoundWalls = noFoundWalls;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rltLayout = rltLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the root itself; when a parent is given, the
    // root still takes that parent's layout parameters. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id being looked up, so a break out of this block names the first missing
    // view. For example, with circular_indicator present but no_found_anim absent, the message
    // carries no_found_anim's resource name and the later ids are never looked up.
    missingId: {
      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.no_found_anim;
      LottieAnimationView noFoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (noFoundAnim == null) {
        break missingId;
      }

      id = R.id.no_found_walls;
      MaterialTextView noFoundWalls = ViewBindings.findChildViewById(rootView, id);
      if (noFoundWalls == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_layout;
      RelativeLayout rltLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltLayout == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast needs the root itself to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentPopularBinding((CoordinatorLayout) rootView, circularIndicator, noFoundAnim, noFoundWalls, progressBar, recyclerView, rltLayout, swiperefreshlayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
