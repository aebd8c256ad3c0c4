/*
 * Binds the coupon screen, which has a ConstraintLayout root, to one object: a header, a landscape
 * image, a name, a description, a buy button and buy widget, a not-enough label, a snackbar and
 * several layouts. inflate creates the layout with parent used only for layout parameters, adds it
 * to parent on request, and hands the result to bind. bind resolves fifteen ids in a fixed order.
 * Three of them (blockDuration, cardViewHeaderBonuses, textCouponViewQtty) are passed to nested
 * bindings, so those fields hold bindings rather than views. The first missing id stops the search
 * and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.CouponBuyWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.CouponDescriptionWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.button.ButtonBuyCoupon;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;
import ru.norradex.android.kozirnaya.karta.common.widget.system.SimpleHeaderWidget;

public final class CouponViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id blockDuration; that view's children are reached
   * through it.
   */
  @NonNull
  public final CouponDurationBinding blockDuration;

  @NonNull
  public final ButtonBuyCoupon buyButton;

  @NonNull
  public final LinearLayoutCompat buyCouponWrapper;

  /**
   * Built by CouponPageBinding.bind from the view with id cardViewHeaderBonuses.
   */
  @NonNull
  public final CouponPageBinding bonusHeader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleHeaderWidget header;

  @NonNull
  public final RXImageView landscapeImage;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final CouponBuyWidget buyWidget;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final CouponDescriptionWidget description;

  @NonNull
  public final TextView notEnoughLabel;

  /**
   * Built by CouponAvailableBinding.bind from the view with id textCouponViewQtty.
   */
  @NonNull
  public final CouponAvailableBinding quantityBlock;

  @NonNull
  public final View divider;

  /**
   * The parameter order differs from the field declaration order. Here linearLayout comes after
   * snackbar, description comes before nameLabel, and quantityBlock comes before notEnoughLabel.
   * The call in bind follows this parameter order.
   */
  private CouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponDurationBinding blockDuration, @NonNull ButtonBuyCoupon buyButton,
      @NonNull LinearLayoutCompat buyCouponWrapper, @NonNull CouponPageBinding bonusHeader,
      @NonNull LinearLayout contentLayout, @NonNull SimpleHeaderWidget header,
      @NonNull RXImageView landscapeImage, @NonNull CouponBuyWidget buyWidget,
      @NonNull KKSnackbar snackbar, @NonNull LinearLayoutCompat linearLayout,
      @NonNull CouponDescriptionWidget description, @NonNull TextView nameLabel,
      @NonNull CouponAvailableBinding quantityBlock, @NonNull TextView notEnoughLabel,
      @NonNull View divider) {
    this.rootView = rootView;
    this.blockDuration = blockDuration;
    this.buyButton = buyButton;
    this.buyCouponWrapper = buyCouponWrapper;
    this.bonusHeader = bonusHeader;
    this.contentLayout = contentLayout;
    this.header = header;
    this.landscapeImage = landscapeImage;
    this.linearLayout = linearLayout;
    this.buyWidget = buyWidget;
    this.snackbar = snackbar;
    this.nameLabel = nameLabel;
    this.description = description;
    this.notEnoughLabel = notEnoughLabel;
    this.quantityBlock = quantityBlock;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. Adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blockDuration;
      View blockDuration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (blockDuration == null) {
        break missingId;
      }
      // Any exception from CouponDurationBinding.bind leaves this method before the remaining
      // lookups run; the same holds for the other two nested binds.
      CouponDurationBinding blockDurationBinding = CouponDurationBinding.bind(blockDuration);

      id = R.id.buttonBuy;
      ButtonBuyCoupon buyButton = (ButtonBuyCoupon) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buyCouponWrapper;
      LinearLayoutCompat buyCouponWrapper = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyCouponWrapper == null) {
        break missingId;
      }

      id = R.id.cardViewHeaderBonuses;
      View cardViewHeaderBonuses = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeaderBonuses == null) {
        break missingId;
      }
      CouponPageBinding bonusHeaderBinding = CouponPageBinding.bind(cardViewHeaderBonuses);

      // Several fields are renamed from their ids: couponViewContent becomes contentLayout,
      // couponViewHeader becomes header, imageCouponLandscape becomes landscapeImage,
      // includeBuyCoupon becomes buyWidget, and linearLayoutCompat becomes linearLayout.
      id = R.id.couponViewContent;
      LinearLayout couponViewContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (couponViewContent == null) {
        break missingId;
      }

      id = R.id.couponViewHeader;
      SimpleHeaderWidget couponViewHeader = (SimpleHeaderWidget) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (couponViewHeader == null) {
        break missingId;
      }

      id = R.id.imageCouponLandscape;
      RXImageView imageCouponLandscape = (RXImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageCouponLandscape == null) {
        break missingId;
      }

      id = R.id.includeBuyCoupon;
      CouponBuyWidget includeBuyCoupon = (CouponBuyWidget) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeBuyCoupon == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar ksnackbar = (KKSnackbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ksnackbar == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // The cast requires the view with this id to be a CouponDescriptionWidget. Any other class
      // throws ClassCastException rather than the missing-view error.
      id = R.id.textCouponViewDescrBlock;
      CouponDescriptionWidget textCouponViewDescrBlock =
          (CouponDescriptionWidget) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textCouponViewDescrBlock == null) {
        break missingId;
      }

      id = R.id.textCouponViewName;
      TextView textCouponViewName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textCouponViewName == null) {
        break missingId;
      }

      // Looked up as a plain View because only CouponAvailableBinding.bind works with its
      // contents; the result becomes quantityBlock.
      id = R.id.textCouponViewQtty;
      View textCouponViewQtty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textCouponViewQtty == null) {
        break missingId;
      }
      CouponAvailableBinding quantityBlockBinding = CouponAvailableBinding.bind(textCouponViewQtty);

      id = R.id.textNotEnoughToBuyCoupon;
      TextView textNotEnoughToBuyCoupon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textNotEnoughToBuyCoupon == null) {
        break missingId;
      }

      // view12 becomes divider.
      id = R.id.view12;
      View view12 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. Two LinearLayoutCompat arguments and two
      // TextView arguments share their types, so a swapped pair still compiles but binds the wrong
      // view. The root cast to ConstraintLayout runs only after every lookup succeeded.
      return new CouponViewBinding((ConstraintLayout) rootView, blockDurationBinding, buyButton,
          buyCouponWrapper, bonusHeaderBinding, couponViewContent, couponViewHeader,
          imageCouponLandscape, includeBuyCoupon, ksnackbar, linearLayoutCompat,
          textCouponViewDescrBlock, textCouponViewName, quantityBlockBinding,
          textNotEnoughToBuyCoupon, view12);
    }
    // Only the first absent id is named. If both buttonBuy and view12 are missing, only buttonBuy
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
