/*
 * Holds typed references to the views of fragment_category. inflate inflates the layout and passes
 * the root to bind, which looks up each child by id and builds the instance through the private
 * constructor. getRoot returns that root. The coordinatorLayout field is the root itself, cast
 * rather than looked up.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.stock.wallpapers.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_category. A returned instance always has every listed view, since bind throws
 * otherwise.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton imgPro;

  @NonNull
  public final ImageButton imgVert;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  @NonNull
  public final MaterialTextView noFoundWalls;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only from bind, after every required view has been found.
   */
  private FragmentCategoryBinding(@NonNull CoordinatorLayout rootView, @NonNull CircularProgressIndicator circularIndicator, @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialButton imgPro, @NonNull ImageButton imgVert, @NonNull LottieAnimationView noFoundAnim, @NonNull MaterialTextView noFoundWalls, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.circularIndicator = circularIndicator;
    this.coordinatorLayout = coordinatorLayout;
    this.imgPro = imgPro;
    this.imgVert = imgVert;
    this.noFoundAnim = noFoundAnim;
    this.noFoundWalls = noFoundWalls;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent supply layout parameters without adding the view.
    // The view is added below only on request, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants but never the root itself,
   * which is why the root is cast rather than looked up.
   */
  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id being sought,
    // so the return is skipped and the throw below runs. Example: if img_pro is absent,
    // circular_indicator is found, and then the break leaves id equal to R.id.img_pro.
    missingId: {
      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_pro;
      MaterialButton imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.img_vert;
      ImageButton imgVert = ViewBindings.findChildViewById(rootView, id);
      if (imgVert == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCategoryBinding((CoordinatorLayout) rootView, circularIndicator, coordinatorLayout, imgPro, imgVert, noFoundAnim, noFoundWalls, recyclerView, swiperefreshlayout, toolbar);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
