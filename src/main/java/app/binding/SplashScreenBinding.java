/*
 * Binds the fragment_splash_screen layout. inflate creates it unattached, adds it to the parent
 * when asked and calls bind. bind finds four children by id in order and throws a
 * NullPointerException naming the first missing id's resource. The root ConstraintLayout is stored
 * twice, as the private root returned by getRoot and as the public rootLayout, so both refer to
 * the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsFrame;

  @NonNull
  public final RXImageView adsImage;

  @NonNull
  public final TextView adsTimer;

  /**
   * Holds the view with id nestedScrollView, which bind looks up as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout nestedScrollView;

  /**
   * Same object as getRoot(). It is not looked up by id, so it can never cause a missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private SplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adsFrame,
      @NonNull RXImageView adsImage, @NonNull TextView adsTimer,
      @NonNull ConstraintLayout nestedScrollView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.adsFrame = adsFrame;
    this.adsImage = adsImage;
    this.adsTimer = adsTimer;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding to it happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.adsFrame;
      FrameLayout adsFrame = ViewBindings.findChildViewById(rootView, id);
      if (adsFrame == null) {
        break missingId;
      }

      id = R.id.adsImage;
      RXImageView adsImage = ViewBindings.findChildViewById(rootView, id);
      if (adsImage == null) {
        break missingId;
      }

      id = R.id.adsTimer;
      TextView adsTimer = ViewBindings.findChildViewById(rootView, id);
      if (adsTimer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ConstraintLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root view itself is also exposed as rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Both casts of rootView yield one object; a root that is not a ConstraintLayout throws
      // ClassCastException only after all four lookups have passed.
      return new SplashScreenBinding((ConstraintLayout) rootView, adsFrame, adsImage, adsTimer,
          nestedScrollView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
