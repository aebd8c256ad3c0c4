/*
 * Binds an already-inflated view whose root is a MotionLayout to typed references for a card
 * block. These are a nested CollapsedBinding, three images, the card frame, a CardUnderlay, a
 * registration button and a title. There is no inflate method, so the caller supplies a hierarchy
 * it built itself, and that hierarchy must contain all eight IDs. bind checks the IDs in order and
 * throws a NullPointerException naming the first one missing; otherwise it casts the root and
 * builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.mainpage.CardUnderlay;

public final class KopilkaBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Nested binding over the view with ID collapsed; that view's own children are reached through
   * it.
   */
  @NonNull
  public final CollapsedBinding collapsed;

  @NonNull
  public final ImageView imageCardShadow;

  /**
   * cardImage comes from R.id.imageView27 and cardIcon from R.id.imageView5. Both are ImageView,
   * so only bind's assignments keep them apart.
   */
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final FrameLayout kopilkaCard;

  @NonNull
  public final CardUnderlay kopilkaUnderlay;

  @NonNull
  public final LinearLayout registrationButton;

  @NonNull
  public final TextView titleText;

  private KopilkaBinding(@NonNull MotionLayout rootView, @NonNull CollapsedBinding collapsed,
      @NonNull ImageView imageCardShadow, @NonNull ImageView cardImage, @NonNull ImageView cardIcon,
      @NonNull FrameLayout kopilkaCard, @NonNull CardUnderlay kopilkaUnderlay,
      @NonNull LinearLayout registrationButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.collapsed = collapsed;
    this.imageCardShadow = imageCardShadow;
    this.cardImage = cardImage;
    this.cardIcon = cardIcon;
    this.kopilkaCard = kopilkaCard;
    this.kopilkaUnderlay = kopilkaUnderlay;
    this.registrationButton = registrationButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KopilkaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it identifies the view that
      // was missing.
      id = R.id.collapsed;
      View collapsed = ViewBindings.findChildViewById(rootView, id);
      if (collapsed == null) {
        break missingId;
      }
      CollapsedBinding binding_collapsed = CollapsedBinding.bind(collapsed);

      id = R.id.imageCardShadow;
      ImageView imageCardShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCardShadow == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.kopilkaCard;
      FrameLayout kopilkaCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (kopilkaCard == null) {
        break missingId;
      }

      id = R.id.kopilkaUnderlay;
      CardUnderlay kopilkaUnderlay = (CardUnderlay) ViewBindings.findChildViewById(rootView, id);
      if (kopilkaUnderlay == null) {
        break missingId;
      }

      // The field registrationButton is bound from R.id.ragistrationButton; the two names differ,
      // and the lookup depends only on the ID.
      id = R.id.ragistrationButton;
      LinearLayout registrationButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a MotionLayout, after all
      // eight lookups passed.
      return new KopilkaBinding((MotionLayout) rootView, binding_collapsed, imageCardShadow,
          cardImage, cardIcon, kopilkaCard, kopilkaUnderlay, registrationButton, titleText);
    }
    // getResourceName gives the full name. For example, a missing underlay yields a message ending
    // in id/kopilkaUnderlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
