/*
 * Binds the fragment_gift_view layout, rooted at a ConstraintLayout, to typed references for a
 * gift screen. These cover images, cards, price and coin texts, an address recycler inside a
 * wrapper, a scroll view, a snackbar, two dividers and a nested back-button binding. inflate
 * builds the hierarchy and passes its root to bind. bind resolves eighteen child IDs, sorted by ID
 * name, and throws a NullPointerException naming the first one absent. Fields are set once in the
 * constructor and point into the tree returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class GiftViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressesRecycler;

  @NonNull
  public final RXImageView bigImage;

  @NonNull
  public final BackButtonBinding buttonBack;

  /**
   * Looked up by R.id.cardView6; the other CardView, priceCard, comes from
   * R.id.cardViewPriceWrapper.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView coinsCost;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Looked up by R.id.wrapperGiftAddresses, the last ID bind checks, so it is reported as missing
   * only when every other view was found.
   */
  @NonNull
  public final LinearLayout addressesWrapper;

  @NonNull
  public final LinearLayoutCompat giftContent;

  @NonNull
  public final CardView priceCard;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  /**
   * Bound from R.id.textView27, while subtitle comes from R.id.textView22; only the assignments in
   * bind tie these IDs to these field names.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final KKSnackbar snackbar;

  /**
   * Bound from R.id.view11, while divider comes from R.id.divider11; both are plain View and take
   * no cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView youCoinsText;

  /**
   * Six TextView, two CardView and two View parameters sit among the rest, so a misordered
   * argument in bind still compiles and silently binds the wrong widget. bind must follow this
   * parameter order, not the field order.
   */
  private GiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressesRecycler, @NonNull RXImageView bigImage,
      @NonNull BackButtonBinding buttonBack, @NonNull CardView card,
      @NonNull TextView coinsCost, @NonNull NestedScrollView scrollView, @NonNull FrameLayout frame,
      @NonNull LinearLayout addressesWrapper, @NonNull LinearLayoutCompat giftContent,
      @NonNull CardView priceCard, @NonNull TextView descriptionText, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView subtitle, @NonNull KKSnackbar snackbar,
      @NonNull View bottomDivider, @NonNull View divider, @NonNull TextView youCoinsText) {
    this.rootView = rootView;
    this.addressesRecycler = addressesRecycler;
    this.bigImage = bigImage;
    this.buttonBack = buttonBack;
    this.card = card;
    this.coinsCost = coinsCost;
    this.scrollView = scrollView;
    this.frame = frame;
    this.addressesWrapper = addressesWrapper;
    this.giftContent = giftContent;
    this.priceCard = priceCard;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.subtitle = subtitle;
    this.snackbar = snackbar;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.youCoinsText = youCoinsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false in the inflate call and the addView comes afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. buttonBack goes first and is wrapped in BackButtonBinding
      // at once, before any other ID is checked.
      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      BackButtonBinding binding_buttonBack = BackButtonBinding.bind(buttonBack);

      id = R.id.cardView6;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardViewPriceWrapper;
      CardView priceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (priceCard == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.giftAddressesRecycler;
      RecyclerView addressesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (addressesRecycler == null) {
        break missingId;
      }

      id = R.id.giftBigImage;
      RXImageView bigImage = (RXImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.giftCoinsCost;
      TextView coinsCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsCost == null) {
        break missingId;
      }

      id = R.id.giftContent;
      LinearLayoutCompat giftContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textViewGiftDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.textViewGiftName;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textViewYouCoins;
      TextView youCoinsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youCoinsText == null) {
        break missingId;
      }

      id = R.id.view11;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.wrapperGiftAddresses;
      LinearLayout addressesWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressesWrapper == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException for a non-ConstraintLayout root, but only after
      // all eighteen lookups succeed.
      return new GiftViewBinding((ConstraintLayout) rootView, addressesRecycler, bigImage,
          binding_buttonBack, card, coinsCost, scrollView, frame, addressesWrapper, giftContent,
          priceCard, descriptionText, nameText, priceText, subtitle, snackbar, bottomDivider,
          divider, youCoinsText);
    }
    // id still holds the ID that failed. For example, a missing price card yields a message ending
    // in id/cardViewPriceWrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
