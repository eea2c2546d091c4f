/*
 * Binds the views of a wallpaper card: a thumbnail, name and view-count labels, two overlay
 * layouts, and three ImageViews. Either inflate overload inflates the layout and passes its root
 * to bind. bind searches for each required id in a fixed order. The root, a MaterialCardView, is
 * only cast after every lookup has succeeded. The result is a fully populated instance or a
 * NullPointerException naming the first absent id. The root appears both through getRoot() and as
 * wallpapersCard.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CategoryWallpapersBinding implements ViewBinding {
  /**
   * Root card returned by getRoot(). It is the same object bind assigns to wallpapersCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bgShadowBottom;

  @NonNull
  public final ConstraintLayout constraintBg;

  @NonNull
  public final ImageView favBtn;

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

  /**
   * A ShapeableImageView, so its type differs from the three plain ImageView fields. The id must
   * match a view of that type in the layout.
   */
  @NonNull
  public final ShapeableImageView wallpaperThumb;

  @NonNull
  public final MaterialCardView wallpapersCard;

  /**
   * Private constructor; only bind calls it, after every lookup has returned a view.
   */
  private CategoryWallpapersBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bgShadowBottom, @NonNull ConstraintLayout constraintBg,
      @NonNull ImageView favBtn, @NonNull ImageView featured, @NonNull ImageView imageView2,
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
  public static CategoryWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, returning the card root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the inflater returns the card itself.
    // parent only supplies its layout params.
    View root = inflater.inflate(R.layout.category_wallpapers, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryWallpapersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before searching. After a break, id therefore names the first view
    // that was not found, e.g. viewCount when everything before it exists but viewCount does not.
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
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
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

      // The id name wallpaper_name also appears in the bottom sheet layout. Each binding searches
      // only under its own root, so the two never interfere.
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

      // Taken from the root without a lookup. Since this comes after all nine searches, a root
      // that is not a MaterialCardView fails with ClassCastException only once every id was found.
      MaterialCardView wallpapersCard = (MaterialCardView) rootView;

      // rootView and wallpapersCard refer to the same card, so getRoot() and the public field
      // agree.
      return new CategoryWallpapersBinding((MaterialCardView) rootView, bgShadowBottom,
          constraintBg, favBtn, featured, imageView2, lytParent, viewCount, wallpaperName,
          wallpaperThumb, wallpapersCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The exception names the missing id by resource name instead of
    // handing back a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
