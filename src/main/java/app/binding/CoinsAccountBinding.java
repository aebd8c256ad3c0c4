/*
 * Binds a coins-account card, rooted at a ConstraintLayout, to typed fields for its texts, images,
 * progress widget and inner layout. There is no inflate here, so callers pass an already inflated
 * view to bind. bind looks up each child by id in order and takes container as the root itself. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.CoinsProgressWidget;

public final class CoinsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView allCoins;

  /**
   * Refers to the same ConstraintLayout object as root, set by casting rootView in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView coinsAccountImage;

  @NonNull
  public final CoinsProgressWidget coinsProgress;

  @NonNull
  public final TextView coinsRate;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Parameter order matters. allCoins, coinsRate, titleText and descriptionText are all TextView,
   * and coinsAccountImage and infoIcon are both ImageView, so swapped arguments compile but bind
   * the wrong views.
   */
  private CoinsAccountBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView allCoins, @NonNull final ConstraintLayout container,
      @NonNull final ImageView coinsAccountImage,
      @NonNull final CoinsProgressWidget coinsProgress, @NonNull final TextView coinsRate,
      @NonNull final ImageView infoIcon, @NonNull final LinearLayout layout,
      @NonNull final TextView titleText, @NonNull final TextView descriptionText) {
    this.root = root;
    this.allCoins = allCoins;
    this.container = container;
    this.coinsAccountImage = coinsAccountImage;
    this.coinsProgress = coinsProgress;
    this.coinsRate = coinsRate;
    this.infoIcon = infoIcon;
    this.layout = layout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoinsAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.allCoins;
      TextView allCoins = ViewBindings.findChildViewById(rootView, id);
      if (allCoins == null) {
        break missingId;
      }

      // No lookup is needed for container. The cast comes after the allCoins lookup, so a missing
      // allCoins is reported before a wrong root type would raise ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.coinsAccountImage;
      ImageView coinsAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (coinsAccountImage == null) {
        break missingId;
      }

      id = R.id.coinsProgress;
      CoinsProgressWidget coinsProgress = ViewBindings.findChildViewById(rootView, id);
      if (coinsProgress == null) {
        break missingId;
      }

      id = R.id.coinsRate;
      TextView coinsRate = ViewBindings.findChildViewById(rootView, id);
      if (coinsRate == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Field names differ from id names here, as with layout from linearLayout13 and infoIcon
      // from info. Finding a field's id means reading these lookup lines.
      id = R.id.textView25;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // container and the first argument are the same object, and both fields are final, so root
      // and container stay identical for the binding's whole life.
      return new CoinsAccountBinding((ConstraintLayout) rootView, allCoins, container, coinsAccountImage, coinsProgress, coinsRate, infoIcon, layout, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
