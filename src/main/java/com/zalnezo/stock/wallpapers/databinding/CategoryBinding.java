/*
 * Binds the views of a category card layout: a name label, a thumbnail image, a Lottie animation
 * view and a RelativeLayout. Either inflate overload leads to bind, which finds each required id
 * under the root in turn. It then builds the object or throws naming the first absent id. The
 * MaterialCardView root is exposed both through getRoot() and as categoryCard.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.stock.wallpapers.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView catName;

  @NonNull
  public final RelativeLayout catView;

  @NonNull
  public final MaterialCardView categoryCard;

  /**
   * Uses the same id name, circular_indicator, as the detail screen's progress bar, but here the
   * view is a LottieAnimationView. Each binding searches only under its own root, so the shared id
   * does not clash.
   */
  @NonNull
  public final LottieAnimationView circularIndicator;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Private, so bind is the only path to an instance, and every view passed in has already been
   * found.
   */
  private CategoryBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView catName,
      @NonNull RelativeLayout catView, @NonNull MaterialCardView categoryCard,
      @NonNull LottieAnimationView circularIndicator, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.catName = catName;
    this.catView = catView;
    this.categoryCard = categoryCard;
    this.circularIndicator = circularIndicator;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the card root itself rather than the parent.
    View root = inflater.inflate(R.layout.category, parent, false);
    // parent is used only here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing. For
    // example, if cat_view is absent, the exception names cat_view and thumbnail is never
    // searched.
    missingId: {
      id = R.id.cat_name;
      MaterialTextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.cat_view;
      RelativeLayout catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      // The card is the root, so there is no lookup. The cast throws ClassCastException if the
      // root is not a MaterialCardView, after cat_name and cat_view have already passed.
      MaterialCardView categoryCard = (MaterialCardView) rootView;

      id = R.id.circular_indicator;
      LottieAnimationView circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // rootView and categoryCard are the same object, so getRoot() returns the card.
      return new CategoryBinding((MaterialCardView) rootView, catName, catView, categoryCard,
          circularIndicator, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
