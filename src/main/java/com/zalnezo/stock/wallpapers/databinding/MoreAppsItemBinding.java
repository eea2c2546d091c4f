/*
 * Binds the more_apps_item layout: a ConstraintLayout root containing a CircularProgressIndicator
 * and a ShapeableImageView. inflate creates the tree and bind resolves the two children, checking
 * them in a fixed order. It throws a NullPointerException naming the first id it cannot find. The
 * root is exposed both through getRoot() and through the container field.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.stock.wallpapers.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class MoreAppsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView thumbnail;

  private MoreAppsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularIndicator, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.circularIndicator = circularIndicator;
    this.container = container;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets the root's layout params. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.more_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // circular_indicator is checked before thumbnail, so when both are absent the exception
      // names circular_indicator and thumbnail is never searched.
      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      // container is the root itself, so it and getRoot() are one object. The cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new MoreAppsItemBinding((ConstraintLayout) rootView, circularIndicator, container,
          thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
