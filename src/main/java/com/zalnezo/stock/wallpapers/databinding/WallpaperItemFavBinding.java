/*
 * Gives typed access to the wallpaper_item_fav layout, a MaterialCardView root with nine bound
 * children. Compared with wallpaper_item, it adds circularIndicator and favDelBtn and has no
 * imageView2 or viewCount. The inflate overloads build the tree and call bind, which looks the
 * children up one by one. On the first miss, bind throws a NullPointerException with that view's
 * resource name. Otherwise the constructor stores every reference in a final field, with the root
 * kept both as rootView and as wallpapersCard.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class WallpaperItemFavBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bgShadowBottom;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final ConstraintLayout constraintBg;

  /**
   * A CheckBox, separate from favDelBtn below; each has its own id, and both must be present for
   * bind to succeed.
   */
  @NonNull
  public final CheckBox favBtn;

  /**
   * Its id is fav_del_Btn, mixed case; bind looks it up under exactly that name.
   */
  @NonNull
  public final MaterialButton favDelBtn;

  @NonNull
  public final ImageView featured;

  @NonNull
  public final FrameLayout lytParent;

  @NonNull
  public final MaterialTextView wallpaperName;

  @NonNull
  public final ShapeableImageView wallpaperThumb;

  @NonNull
  public final MaterialCardView wallpapersCard;

  private WallpaperItemFavBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bgShadowBottom,
      @NonNull CircularProgressIndicator circularIndicator, @NonNull ConstraintLayout constraintBg,
      @NonNull CheckBox favBtn, @NonNull MaterialButton favDelBtn, @NonNull ImageView featured,
      @NonNull FrameLayout lytParent, @NonNull MaterialTextView wallpaperName,
      @NonNull ShapeableImageView wallpaperThumb, @NonNull MaterialCardView wallpapersCard) {
    this.rootView = rootView;
    this.bgShadowBottom = bgShadowBottom;
    this.circularIndicator = circularIndicator;
    this.constraintBg = constraintBg;
    this.favBtn = favBtn;
    this.favDelBtn = favDelBtn;
    this.featured = featured;
    this.lytParent = lytParent;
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
  public static WallpaperItemFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only determines the root's layout params. The root is added
    // to parent afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wallpaper_item_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemFavBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup breaks out it still holds the id that
    // failed. For example, a layout lacking both circular_indicator and wallpaper_name reports
    // only circular_indicator, because that lookup comes second and wallpaper_name eighth.
    int id;
    missingId: {
      id = R.id.bg_shadow_bottom;
      LinearLayout bgShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgShadowBottom == null) {
        break missingId;
      }

      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.constraint_bg;
      ConstraintLayout constraintBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintBg == null) {
        break missingId;
      }

      id = R.id.favBtn;
      CheckBox favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.fav_del_Btn;
      // The type comes from the assignment. A view under this id that is not a MaterialButton
      // throws ClassCastException here instead of taking the missing-view path.
      MaterialButton favDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (favDelBtn == null) {
        break missingId;
      }

      id = R.id.featured;
      ImageView featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      FrameLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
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

      // This needs no lookup, since it is the root; the cast throws ClassCastException if the root
      // is not a MaterialCardView.
      MaterialCardView wallpapersCard = (MaterialCardView) rootView;

      return new WallpaperItemFavBinding((MaterialCardView) rootView, bgShadowBottom,
          circularIndicator, constraintBg, favBtn, favDelBtn, featured, lytParent, wallpaperName,
          wallpaperThumb, wallpapersCard);
    }
    // The full resource name from getResourceName makes the message point to the exact entry. An
    // id with no entry instead throws Resources.NotFoundException from this call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
