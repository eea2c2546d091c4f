/*
 * Holds typed references to the views of fragment_favourite. inflate inflates the layout and
 * passes the root to bind, which looks up every child by id and constructs the instance; getRoot
 * returns the root. Unlike the other bindings, every public field here is a looked-up child. The
 * root appears only as rootView, cast in the final constructor call.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.stock.wallpapers.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_favourite. A returned instance always has every listed view, since bind throws
 * otherwise.
 */
public final class FragmentFavouriteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not exposed as a public field here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ConstraintLayout constraintBg;

  @NonNull
  public final ImageButton imgVert;

  @NonNull
  public final MaterialTextView noFound;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFavouriteBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarlayout, @NonNull ConstraintLayout constraintBg, @NonNull ImageButton imgVert, @NonNull MaterialTextView noFound, @NonNull LottieAnimationView noFoundAnim, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.constraintBg = constraintBg;
    this.imgVert = imgVert;
    this.noFound = noFound;
    this.noFoundAnim = noFoundAnim;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the view detached while parent still supplies layout
    // parameters. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below the root, so each view listed here must be a descendant
   * of rootView.
   */
  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each missing view breaks out with id set to the id being sought. The lookups run in field
    // order, so the first absent id is the one reported.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.constraint_bg;
      ConstraintLayout constraintBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintBg == null) {
        break missingId;
      }

      id = R.id.img_vert;
      ImageButton imgVert = ViewBindings.findChildViewById(rootView, id);
      if (imgVert == null) {
        break missingId;
      }

      id = R.id.no_found;
      MaterialTextView noFound = ViewBindings.findChildViewById(rootView, id);
      if (noFound == null) {
        break missingId;
      }

      id = R.id.no_found_anim;
      LottieAnimationView noFoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (noFoundAnim == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, which happens only after
      // all the lookups succeed.
      return new FragmentFavouriteBinding((CoordinatorLayout) rootView, appbarlayout, constraintBg, imgVert, noFound, noFoundAnim, recyclerView, toolbar);
    }
    // getResourceName turns the missing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
