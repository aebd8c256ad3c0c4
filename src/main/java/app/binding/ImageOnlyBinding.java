/*
 * Wraps a layout whose root is itself the ImageView, so the root and the image field refer to one
 * view and no child search is done.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView image;

  private ImageOnlyBinding(ImageView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public static ImageOnlyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting to ImageView throws ClassCastException for any other view type; both arguments are
    // the same object.
    return new ImageOnlyBinding((ImageView) rootView, (ImageView) rootView);
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }
}
