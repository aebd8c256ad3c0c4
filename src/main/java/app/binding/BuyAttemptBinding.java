/*
 * Binds the fragment_buy_attempt layout: a ConstraintLayout root with fifteen required children,
 * one of them an included back button wrapped in BackButtonBinding. inflate builds the view tree
 * from the layout resource and then delegates to bind. bind finds each child by id in a fixed
 * order, casts it to its declared type and passes everything to the private constructor. A caller
 * holding an already inflated root can call bind directly. Either way, the result exposes the
 * children as public final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

/**
 * Класс, обеспечивающий доступ к ресурсам из @layout/fragment_buy_attempt.
 */
@SuppressWarnings("ALL")
public final class BuyAttemptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included view with id buttonBack, giving typed access to that
   * include's own children.
   */
  @NonNull
  public final BackButtonBinding buttonBack;

  /**
   * Filled from the view with id constraintLayout6, so error messages use that id, not this
   * field's name.
   */
  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final ImageView buyIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final ImageView wheelIcon;

  @NonNull
  public final LinearLayout plusMinusButtons;

  @NonNull
  public final TextView chanceLabel;

  @NonNull
  public final TextView attemptPrice;

  @NonNull
  public final TextView attemptsNumber;

  @NonNull
  public final TextView availableBonuses;

  @NonNull
  public final TextView availableBonusesText;

  @NonNull
  public final TextView buyAttempts;

  @NonNull
  public final TextView totalBonuses;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private BuyAttemptBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding buttonBack, @NonNull ConstraintLayout buyLayout,
      @NonNull ImageView buyIcon, @NonNull ImageView infoIcon, @NonNull ImageView minusIcon,
      @NonNull ImageView plusIcon, @NonNull ImageView wheelIcon,
      @NonNull LinearLayout plusMinusButtons, @NonNull TextView chanceLabel,
      @NonNull TextView attemptPrice, @NonNull TextView attemptsNumber,
      @NonNull TextView availableBonuses, @NonNull TextView availableBonusesText,
      @NonNull TextView buyAttempts, @NonNull TextView totalBonuses) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buyLayout = buyLayout;
    this.buyIcon = buyIcon;
    this.infoIcon = infoIcon;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.wheelIcon = wheelIcon;
    this.plusMinusButtons = plusMinusButtons;
    this.chanceLabel = chanceLabel;
    this.attemptPrice = attemptPrice;
    this.attemptsNumber = attemptsNumber;
    this.availableBonuses = availableBonuses;
    this.availableBonusesText = availableBonusesText;
    this.buyAttempts = buyAttempts;
    this.totalBonuses = totalBonuses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static BuyAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, so the value passed to bind
    // is always the layout's own root. With attachToRoot true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_buy_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id, in the order below, whose view is absent. A
   * child of another type fails with ClassCastException at its cast.
   */
  @NonNull
  public static BuyAttemptBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the message after the labelled block can name it. Each step
    // assigns it first; otherwise a failure would be blamed on the previous view.
    int id;
    missingId: {
      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, R.id.buttonBack);
      if (buttonBack == null) {
        break missingId;
      }
      // Built right after the include is found, before the remaining lookups; a later missing view
      // still throws from this method.
      BackButtonBinding binding_buttonBack = BackButtonBinding.bind(buttonBack);

      id = R.id.constraintLayout6;
      ConstraintLayout buyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout6);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      ImageView buyIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBuy);
      if (buyIcon == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_info);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView minusIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_minus);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView plusIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_plus);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.iv_wheel;
      ImageView wheelIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_wheel);
      if (wheelIcon == null) {
        break missingId;
      }

      id = R.id.ll_plus_minus_buttons;
      LinearLayout plusMinusButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_plus_minus_buttons);
      if (plusMinusButtons == null) {
        break missingId;
      }

      id = R.id.textViewChanceLabel;
      TextView chanceLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewChanceLabel);
      if (chanceLabel == null) {
        break missingId;
      }

      id = R.id.tvAttemptPrice;
      TextView attemptPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAttemptPrice);
      if (attemptPrice == null) {
        break missingId;
      }

      id = R.id.tvAttemptsNumber;
      TextView attemptsNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAttemptsNumber);
      if (attemptsNumber == null) {
        break missingId;
      }

      id = R.id.tvAvailableBonuses;
      TextView availableBonuses = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAvailableBonuses);
      if (availableBonuses == null) {
        break missingId;
      }

      id = R.id.tvAvailableBonusesText;
      TextView availableBonusesText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAvailableBonusesText);
      if (availableBonusesText == null) {
        break missingId;
      }

      id = R.id.tvBuyAttempts;
      TextView buyAttempts = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBuyAttempts);
      if (buyAttempts == null) {
        break missingId;
      }

      id = R.id.tvTotalBonuses;
      TextView totalBonuses = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalBonuses);
      if (totalBonuses == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // fifteen children were found.
      return new BuyAttemptBinding((ConstraintLayout) rootView, binding_buttonBack, buyLayout,
          buyIcon, infoIcon, minusIcon, plusIcon, wheelIcon, plusMinusButtons, chanceLabel,
          attemptPrice, attemptsNumber, availableBonuses, availableBonusesText, buyAttempts,
          totalBonuses);
    }
    // Reached only by a break. For example, if tvAttemptPrice is missing, id holds
    // R.id.tvAttemptPrice here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
