/*
 * Binds the inner part of the map address card, whose views are inflated straight into a parent
 * supplied by the caller rather than under a root of their own. inflate adds the layout's children
 * to that parent and then binds the parent, so the parent becomes this binding's root. bind
 * resolves each of the many labels, images, buttons and info widgets by ID and throws on the first
 * one absent. Because the root can be any container, it is kept as a plain View instead of a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.BonusesInfoWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.button.ButtonBlankWithCounterWidget38;
import ru.norradex.android.kozirnaya.karta.common.widget.button.ButtonWithCounterWidget38;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.info.AddressGroupInfoWidget;

public final class MapAddressMapInnerBinding implements ViewBinding {
  /**
   * Typed View because it is the caller's container, not a view from this layout; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout mainBlock;

  @NonNull
  public final ButtonWithCounterWidget38 detailsButton;

  @NonNull
  public final RXImageView logoView;

  @NonNull
  public final View divider;

  @NonNull
  public final BonusesInfoWidget bonusInfo;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView salesText;

  @NonNull
  public final ButtonBlankWithCounterWidget38 moreActionsButton;

  @NonNull
  public final AddressGroupInfoWidget addressInfo;

  @NonNull
  public final TextView typeLabel;

  private MapAddressMapInnerBinding(@NonNull View rootView, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout mainBlock, @NonNull ButtonWithCounterWidget38 detailsButton,
      @NonNull RXImageView logoView, @NonNull View divider, @NonNull BonusesInfoWidget bonusInfo,
      @NonNull TextView ratingLabel, @NonNull TextView newLabel, @NonNull TextView titleText,
      @NonNull AppCompatTextView salesText,
      @NonNull ButtonBlankWithCounterWidget38 moreActionsButton,
      @NonNull AddressGroupInfoWidget addressInfo, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.mainBlock = mainBlock;
    this.detailsButton = detailsButton;
    this.logoView = logoView;
    this.divider = divider;
    this.bonusInfo = bonusInfo;
    this.ratingLabel = ratingLabel;
    this.newLabel = newLabel;
    this.titleText = titleText;
    this.salesText = salesText;
    this.moreActionsButton = moreActionsButton;
    this.addressInfo = addressInfo;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAddressMapInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the inflated views have no root of their own to live in; the
    // explicit check gives the message parent instead of a failure deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated children to parent and returns parent, so bind
    // is given the container that now holds them.
    inflater.inflate(R.layout.view_map_address_map_inner, parent);
    return bind(parent);
  }

  @NonNull
  public static MapAddressMapInnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed sequence; when several views are missing, only the first one
    // reached is reported.
    missingId: {
      id = R.id.buttonDetailsOrAddresses;
      // A view of a different type under this ID throws ClassCastException rather than the
      // missing-view error.
      ButtonWithCounterWidget38 detailsButton = (ButtonWithCounterWidget38) ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      RXImageView logoView = (RXImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.infoAddressBlock;
      AddressGroupInfoWidget addressInfo = (AddressGroupInfoWidget) ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.labelTypePlace;
      TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.layoutBonus;
      BonusesInfoWidget bonusInfo = (BonusesInfoWidget) ViewBindings.findChildViewById(rootView, id);
      if (bonusInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutMoreActions;
      ButtonBlankWithCounterWidget38 moreActionsButton = (ButtonBlankWithCounterWidget38) ViewBindings.findChildViewById(rootView, id);
      if (moreActionsButton == null) {
        break missingId;
      }

      id = R.id.mainBlock;
      ConstraintLayout mainBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.newLabel;
      TextView newLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView ratingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.salesText;
      AppCompatTextView salesText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      id = R.id.titlePlace;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView goes in uncast, since this binding accepts any View as its root.
      return new MapAddressMapInnerBinding(rootView, logoImage, mainBlock, detailsButton, logoView,
          divider, bonusInfo, ratingLabel, newLabel, titleText, salesText, moreActionsButton,
          addressInfo, typeLabel);
    }
    // id still holds the ID from the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
