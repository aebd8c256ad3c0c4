/*
 * Binds the shop screen layout: four GiftGeneralButton entries, four badge banners each with a
 * count text, a back-button binding, a content container, an image, a label, a divider-like view
 * and a KKSnackbar. inflate builds R.layout.fragment_shop and passes the root to bind. bind checks
 * the eight badge views first, at the outer level of the labelled block, then the back button, and
 * then the rest inside the branch that the back button opens. The constructor runs only after all
 * of these are found; otherwise a NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.GiftGeneralButton;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a ConstraintLayout, since bind casts it.
   */
  private final ConstraintLayout rootView;

  /**
   * Each badge banner is a FrameLayout paired with a TextView count that follows it, looked up
   * under the id with a _count suffix.
   */
  public final FrameLayout badgeBannerCouponsForBonuses;

  public final TextView badgeBannerCouponsForBonusesCount;

  public final FrameLayout badgeBannerGiftsForCoins;

  public final TextView badgeBannerGiftsForCoinsCount;

  public final FrameLayout badgeBannerMyCoupons;

  public final TextView badgeBannerMyCouponsCount;

  public final FrameLayout badgeBannerMyGifts;

  public final TextView badgeBannerMyGiftsCount;

  /**
   * Nested binding for the back-button subtree; it is created only after all eight badge lookups
   * succeed.
   */
  public final BackButtonBinding buttonBack;

  public final ConstraintLayout content;

  /**
   * The four GiftGeneralButton fields are cast in bind, so views with these ids must be that
   * custom type.
   */
  public final GiftGeneralButton couponsForBonuses;

  public final GiftGeneralButton giftsForCoins;

  public final ImageView imageView39;

  public final KKSnackbar ksnackbar;

  public final GiftGeneralButton myCoupons;

  public final GiftGeneralButton myGifts;

  public final TextView textViewShopLabel;

  public final View view14;

  /**
   * Stores the checked views in bind's lookup order; it is private so that instances come only
   * through bind or inflate.
   */
  private FragmentShopBinding(ConstraintLayout rootView, FrameLayout badgeBannerCouponsForBonuses,
      TextView badgeBannerCouponsForBonusesCount, FrameLayout badgeBannerGiftsForCoins,
      TextView badgeBannerGiftsForCoinsCount, FrameLayout badgeBannerMyCoupons,
      TextView badgeBannerMyCouponsCount, FrameLayout badgeBannerMyGifts,
      TextView badgeBannerMyGiftsCount, BackButtonBinding buttonBack, ConstraintLayout content,
      GiftGeneralButton couponsForBonuses, GiftGeneralButton giftsForCoins, ImageView imageView39,
      KKSnackbar ksnackbar, GiftGeneralButton myCoupons, GiftGeneralButton myGifts,
      TextView textViewShopLabel, View view14) {
    this.rootView = rootView;
    this.badgeBannerCouponsForBonuses = badgeBannerCouponsForBonuses;
    this.badgeBannerCouponsForBonusesCount = badgeBannerCouponsForBonusesCount;
    this.badgeBannerGiftsForCoins = badgeBannerGiftsForCoins;
    this.badgeBannerGiftsForCoinsCount = badgeBannerGiftsForCoinsCount;
    this.badgeBannerMyCoupons = badgeBannerMyCoupons;
    this.badgeBannerMyCouponsCount = badgeBannerMyCouponsCount;
    this.badgeBannerMyGifts = badgeBannerMyGifts;
    this.badgeBannerMyGiftsCount = badgeBannerMyGiftsCount;
    this.buttonBack = buttonBack;
    this.content = content;
    this.couponsForBonuses = couponsForBonuses;
    this.giftsForCoins = giftsForCoins;
    this.imageView39 = imageView39;
    this.ksnackbar = ksnackbar;
    this.myCoupons = myCoupons;
    this.myGifts = myGifts;
    this.textViewShopLabel = textViewShopLabel;
    this.view14 = view14;
  }

  /**
   * Lookup order decides which id is reported. For example, if both badge_banner_my_gifts_count
   * and myGifts are missing, the badge count is checked first, so the message names
   * badge_banner_my_gifts_count and myGifts is never searched.
   */
  public static FragmentShopBinding bind(View rootView) {
    int id;
    missingId:
    {
      // Badge ids use snake_case names while the Java fields are camelCase; the R.id name is what
      // appears in the error message.
      id = R.id.badge_banner_coupons_for_bonuses;
      FrameLayout badgeBannerCouponsForBonuses = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeBannerCouponsForBonuses == null) {
        break missingId;
      }

      id = R.id.badge_banner_coupons_for_bonuses_count;
      TextView badgeBannerCouponsForBonusesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeBannerCouponsForBonusesCount == null) {
        break missingId;
      }

      id = R.id.badge_banner_gifts_for_coins;
      FrameLayout badgeBannerGiftsForCoins = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeBannerGiftsForCoins == null) {
        break missingId;
      }

      id = R.id.badge_banner_gifts_for_coins_count;
      TextView badgeBannerGiftsForCoinsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeBannerGiftsForCoinsCount == null) {
        break missingId;
      }

      id = R.id.badge_banner_my_coupons;
      FrameLayout badgeBannerMyCoupons = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeBannerMyCoupons == null) {
        break missingId;
      }

      id = R.id.badge_banner_my_coupons_count;
      TextView badgeBannerMyCouponsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeBannerMyCouponsCount == null) {
        break missingId;
      }

      id = R.id.badge_banner_my_gifts;
      FrameLayout badgeBannerMyGifts = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeBannerMyGifts == null) {
        break missingId;
      }

      id = R.id.badge_banner_my_gifts_count;
      TextView badgeBannerMyGiftsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeBannerMyGiftsCount == null) {
        break missingId;
      }

      // Unlike the badges, a missing back button does not break: the if is skipped and control
      // falls out of the block with id still R.id.buttonBack.
      id = R.id.buttonBack;
      View buttonBackView = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackView != null) {
        // From here on the lookups sit inside the back-button branch, so a break from them still
        // lands on the same throw after the block.
        BackButtonBinding buttonBack = BackButtonBinding.bind(buttonBackView);
        id = R.id.content;
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
          break missingId;
        }

        id = R.id.couponsForBonuses;
        // A null result passes the cast to GiftGeneralButton; the check on the next line is what
        // catches an absent button.
        GiftGeneralButton couponsForBonuses = (GiftGeneralButton) ViewBindings.findChildViewById(rootView, id);
        if (couponsForBonuses == null) {
          break missingId;
        }

        id = R.id.giftsForCoins;
        GiftGeneralButton giftsForCoins = (GiftGeneralButton) ViewBindings.findChildViewById(rootView, id);
        if (giftsForCoins == null) {
          break missingId;
        }

        id = R.id.imageView39;
        ImageView imageView39 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView39 == null) {
          break missingId;
        }

        id = R.id.ksnackbar;
        // A view under R.id.ksnackbar of another class fails with ClassCastException, not with the
        // missing-view message.
        KKSnackbar ksnackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
        if (ksnackbar == null) {
          break missingId;
        }

        id = R.id.myCoupons;
        GiftGeneralButton myCoupons = (GiftGeneralButton) ViewBindings.findChildViewById(rootView, id);
        if (myCoupons == null) {
          break missingId;
        }

        id = R.id.myGifts;
        GiftGeneralButton myGifts = (GiftGeneralButton) ViewBindings.findChildViewById(rootView, id);
        if (myGifts == null) {
          break missingId;
        }

        id = R.id.textViewShopLabel;
        TextView textViewShopLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewShopLabel == null) {
          break missingId;
        }

        id = R.id.view14;
        View view14 = ViewBindings.findChildViewById(rootView, id);
        if (view14 == null) {
          break missingId;
        }

        // The root cast happens last, after all the child checks; a non-ConstraintLayout root
        // fails here.
        return new FragmentShopBinding((ConstraintLayout) rootView, badgeBannerCouponsForBonuses, badgeBannerCouponsForBonusesCount, badgeBannerGiftsForCoins, badgeBannerGiftsForCoinsCount, badgeBannerMyCoupons, badgeBannerMyCouponsCount, badgeBannerMyGifts, badgeBannerMyGiftsCount, buttonBack, content, couponsForBonuses, giftsForCoins, imageView39, ksnackbar, myCoupons, myGifts, textViewShopLabel, view14);
      }
    }
    // getResourceName expands the numeric id into its package, type and entry name for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentShopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false so the new root comes back directly; parent, if
    // given, still supplies layout params.
    View view = inflater.inflate(R.layout.fragment_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after any attach, so a layout missing a view throws after the tree has been added
    // to parent.
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
