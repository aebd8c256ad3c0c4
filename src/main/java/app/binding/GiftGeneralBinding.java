/*
 * Binds the gift view's arrow, label and three shaped images to fields. inflate puts the layout's
 * views directly into the given parent and binds against that parent, so the parent is the root.
 * bind on its own works with any view that holds the required children. Each id is looked up in
 * order, and the first missing one ends in a NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.norradex.android.kozirnaya.karta.R;

public final class GiftGeneralBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final ShapeableImageView customImage;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShapeableImageView shadow;

  /**
   * customImage, image and shadow are all ShapeableImageView, and arrow and label are both
   * TextView, so argument order is the only thing matching views to fields.
   */
  private GiftGeneralBinding(@NonNull final View root, @NonNull final TextView arrow,
      @NonNull final ShapeableImageView customImage, @NonNull final ShapeableImageView image,
      @NonNull final TextView label, @NonNull final ShapeableImageView shadow) {
    this.root = root;
    this.arrow = arrow;
    this.customImage = customImage;
    this.image = image;
    this.label = label;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GiftGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front, because the annotation is not checked at run time and inflate
    // attaches into this parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_gift_general, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftGeneralBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.customImage;
      ShapeableImageView customImage = ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      // The field image is filled from the id imageView34, so the id name and the field name
      // differ.
      id = R.id.imageView34;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShapeableImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new GiftGeneralBinding(rootView, arrow, customImage, image, label, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
