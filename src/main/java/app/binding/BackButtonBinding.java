/*
 * Wraps a single ImageView that is both the root and the back button, so bind does no child
 * lookup: it only rejects null and casts. Both fields always refer to the same view, and a
 * non-ImageView root throws ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class BackButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView backButton;

  private BackButtonBinding(@NonNull ImageView rootView, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView backButton = (ImageView) rootView;

    return new BackButtonBinding((ImageView) rootView, backButton);
  }
}
