/*
 * Gives typed access to the views of the wallpaper_item layout, whose root is a MaterialCardView.
 * The inflate overloads create the tree and pass its root to bind. bind resolves nine children by
 * id in a fixed order and stops at the first one absent, throwing a NullPointerException that
 * carries its resource name. If all are found, they go to the private constructor together with
 * the root, which is stored twice: as rootView for getRoot() and as wallpapersCard. All fields are
 * final, so a binding always refers to the one tree it was built from.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.stock.wallpapers.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bgShadowBottom;

  @NonNull
  public final ConstraintLayout constraintBg;

  /**
   * Declared as a CheckBox here, whereas include_set_action_no binds the same favBtn id as an
   * ImageView. Code touching this view must therefore use the type of the binding it holds.
   */
  @NonNull
  public final CheckBox favBtn;

  @NonNull
  public final ImageView featured;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout lytParent;

  @NonNull
  public final MaterialTextView viewCount;

  @NonNull
  public final MaterialTextView wallpaperName;

  @NonNull
  public final ShapeableImageView wallpaperThumb;

  /**
   * The same object as getRoot(); it is taken from the root by cast, not by lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final MaterialCardView wallpapersCard;

  private WallpaperItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bgShadowBottom, @NonNull ConstraintLayout constraintBg,
      @NonNull CheckBox favBtn, @NonNull ImageView featured, @NonNull ImageView imageView2,
      @NonNull FrameLayout lytParent, @NonNull MaterialTextView viewCount,
      @NonNull MaterialTextView wallpaperName, @NonNull ShapeableImageView wallpaperThumb,
      @NonNull MaterialCardView wallpapersCard) {
    this.rootView = rootView;
    this.bgShadowBottom = bgShadowBottom;
    this.constraintBg = constraintBg;
    this.favBtn = favBtn;
    this.featured = featured;
    this.imageView2 = imageView2;
    this.lytParent = lytParent;
    this.viewCount = viewCount;
    this.wallpaperName = wallpaperName;
    this.wallpaperThumb = wallpaperThumb;
    this.wallpapersCard = wallpapersCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root joins parent afterwards if attachToParent
    // is true, and then a null parent makes addView throw.
    View root = inflater.inflate(R.layout.wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id naming the failed view. For example, if
    // featured and viewCount are both missing, the break happens at featured with id equal to
    // R.id.featured, and viewCount is never searched.
    int id;
    missingId: {
      id = R.id.bg_shadow_bottom;
      LinearLayout bgShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgShadowBottom == null) {
        break missingId;
      }

      id = R.id.constraint_bg;
      ConstraintLayout constraintBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintBg == null) {
        break missingId;
      }

      id = R.id.favBtn;
      // findChildViewById returns whatever type the assignment expects. A view of another class
      // under this id therefore causes ClassCastException here, not a null and the missing-view
      // message.
      CheckBox favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.featured;
      ImageView featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      FrameLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.viewCount;
      MaterialTextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.wallpaper_name;
      MaterialTextView wallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperName == null) {
        break missingId;
      }

      id = R.id.wallpaper_thumb;
      ShapeableImageView wallpaperThumb = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperThumb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView. This happens
      // only after all nine lookups have succeeded.
      MaterialCardView wallpapersCard = (MaterialCardView) rootView;

      return new WallpaperItemBinding((MaterialCardView) rootView, bgShadowBottom, constraintBg,
          favBtn, featured, imageView2, lytParent, viewCount, wallpaperName, wallpaperThumb,
          wallpapersCard);
    }
    // getResourceName gives the full package:type/entry form of id for the message. It throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
