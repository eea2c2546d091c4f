/*
 * Binds the views of the bottom sheet layout: text fields for a wallpaper's name, category, file
 * size, resolution, image type and views, a tag container, and six MaterialButtons. Both inflate
 * overloads inflate the layout and hand its root to bind. bind searches for every required id in a
 * fixed order, then casts the root to LinearLayout. It either returns a fully populated instance
 * or throws naming the first id it could not find. Unlike the other bindings here, no public field
 * refers back to the root.
 */
package com.zalnezo.stock.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.stock.wallpapers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root, available only through getRoot(). No public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView categoryName;

  @NonNull
  public final MaterialTextView fileSize;

  @NonNull
  public final MaterialTextView imageType;

  /**
   * A LinearLayout looked up by id like the text views. Its children are whatever the layout
   * declares under it.
   */
  @NonNull
  public final LinearLayout lytTags;

  /**
   * materialButton4 through materialButton9 are looked up in numeric order. If several are absent,
   * the exception names the lowest-numbered one, e.g. materialButton6 when both 6 and 8 are
   * missing.
   */
  @NonNull
  public final MaterialButton materialButton4;

  @NonNull
  public final MaterialButton materialButton5;

  @NonNull
  public final MaterialButton materialButton6;

  @NonNull
  public final MaterialButton materialButton7;

  @NonNull
  public final MaterialButton materialButton8;

  @NonNull
  public final MaterialButton materialButton9;

  @NonNull
  public final MaterialTextView resSize;

  @NonNull
  public final MaterialTextView views;

  @NonNull
  public final MaterialTextView wallpaperName;

  /**
   * Private, so instances exist only through bind, with every argument already checked for null.
   */
  private BottomSheetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView categoryName, @NonNull MaterialTextView fileSize,
      @NonNull MaterialTextView imageType, @NonNull LinearLayout lytTags,
      @NonNull MaterialButton materialButton4, @NonNull MaterialButton materialButton5,
      @NonNull MaterialButton materialButton6, @NonNull MaterialButton materialButton7,
      @NonNull MaterialButton materialButton8, @NonNull MaterialButton materialButton9,
      @NonNull MaterialTextView resSize, @NonNull MaterialTextView views,
      @NonNull MaterialTextView wallpaperName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.fileSize = fileSize;
    this.imageType = imageType;
    this.lytTags = lytTags;
    this.materialButton4 = materialButton4;
    this.materialButton5 = materialButton5;
    this.materialButton6 = materialButton6;
    this.materialButton7 = materialButton7;
    this.materialButton8 = materialButton8;
    this.materialButton9 = materialButton9;
    this.resSize = resSize;
    this.views = views;
    this.wallpaperName = wallpaperName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller receives the bare layout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root and uses parent only to
    // build that root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
    // parent is dereferenced here, so callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of the id checks below decides which id the exception reports. Each check sets id
    // first, so a break always leaves id naming the view that was absent.
    missingId: {
      id = R.id.category_name;
      // Returns the view under rootView with this id, typed as the variable on the left, or null
      // if no view under the root has it.
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.file_size;
      MaterialTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.image_type;
      MaterialTextView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.lyt_tags;
      LinearLayout lytTags = ViewBindings.findChildViewById(rootView, id);
      if (lytTags == null) {
        break missingId;
      }

      id = R.id.materialButton4;
      MaterialButton materialButton4 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton4 == null) {
        break missingId;
      }

      id = R.id.materialButton5;
      MaterialButton materialButton5 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton5 == null) {
        break missingId;
      }

      id = R.id.materialButton6;
      MaterialButton materialButton6 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton6 == null) {
        break missingId;
      }

      id = R.id.materialButton7;
      MaterialButton materialButton7 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton7 == null) {
        break missingId;
      }

      id = R.id.materialButton8;
      MaterialButton materialButton8 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton8 == null) {
        break missingId;
      }

      id = R.id.materialButton9;
      MaterialButton materialButton9 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton9 == null) {
        break missingId;
      }

      id = R.id.res_size;
      MaterialTextView resSize = ViewBindings.findChildViewById(rootView, id);
      if (resSize == null) {
        break missingId;
      }

      // Both this field and the id are named views, unrelated to View. It is only a
      // MaterialTextView found by that id.
      id = R.id.views;
      MaterialTextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.wallpaper_name;
      MaterialTextView wallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperName == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all thirteen lookups have passed. A root of
      // another type therefore fails with ClassCastException only when every id was found.
      return new BottomSheetDialogLayoutBinding((LinearLayout) rootView, categoryName, fileSize,
          imageType, lytTags, materialButton4, materialButton5, materialButton6, materialButton7,
          materialButton8, materialButton9, resSize, views, wallpaperName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The NullPointerException names the missing id by its resource
    // name instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
