/*
 * Binds the fragment_status layout into final fields for its ConstraintLayout root and seventeen
 * required children. inflate builds the tree without attaching it, adds it to the parent when
 * asked and calls bind. bind looks up each id in a fixed order, wraps the backButton view with
 * BackButtonBinding, and passes everything to the constructor. The first id whose lookup returns
 * null is turned into a NullPointerException carrying its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.StatusTypeWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class StatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by BackButtonBinding.bind from the view with id backButton, so this holds a binding
   * rather than a view.
   */
  @NonNull
  public final BackButtonBinding backButton;

  /**
   * Holds the view with id cardStatuses.
   */
  @NonNull
  public final CardView statusCard;

  /**
   * Holds the view with id dividerStatuses.
   */
  @NonNull
  public final View statusDivider;

  /**
   * Holds the view with id imageView2.
   */
  @NonNull
  public final ImageView statusIconSmall;

  /**
   * Holds the view with id imageViewBigStatus.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final KKSnackbar snackbar;

  /**
   * Holds the view with id linearLayout2.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the view with id recyclerCategoryPercent.
   */
  @NonNull
  public final RecyclerView categoryList;

  /**
   * Holds the view with id statusGold; platinumStatus and vipStatus below come from statusPlatinum
   * and statusVip.
   */
  @NonNull
  public final StatusTypeWidget goldStatus;

  @NonNull
  public final TextView statusHelpText;

  @NonNull
  public final StatusTypeWidget platinumStatus;

  @NonNull
  public final StatusTypeWidget vipStatus;

  /**
   * Holds the view with id textView15.
   */
  @NonNull
  public final TextView valueLabel;

  /**
   * Holds the view with id textView18.
   */
  @NonNull
  public final TextView titleLabel;

  /**
   * Holds the view with id textView19.
   */
  @NonNull
  public final TextView subtitleLabel;

  /**
   * Holds the view with id textViewAllBonuses.
   */
  @NonNull
  public final TextView allBonusesLabel;

  /**
   * Holds the view with id textViewStatusName.
   */
  @NonNull
  public final TextView statusName;

  /**
   * Only bind calls this. Argument order must match the assignments below, because adjacent
   * parameters share types (two ImageView, three StatusTypeWidget, several TextView) and a swapped
   * pair would compile and bind the wrong view.
   */
  private StatusBinding(@NonNull ConstraintLayout rootView, @NonNull BackButtonBinding backButton,
      @NonNull CardView statusCard, @NonNull View statusDivider, @NonNull ImageView statusIconSmall,
      @NonNull ImageView statusIcon, @NonNull KKSnackbar snackbar,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView categoryList,
      @NonNull StatusTypeWidget goldStatus, @NonNull TextView statusHelp,
      @NonNull StatusTypeWidget platinumStatus, @NonNull StatusTypeWidget vipStatus,
      @NonNull TextView valueLabel, @NonNull TextView titleLabel, @NonNull TextView subtitleLabel,
      @NonNull TextView allBonusesLabel, @NonNull TextView statusName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.statusCard = statusCard;
    this.statusDivider = statusDivider;
    this.statusIconSmall = statusIconSmall;
    this.statusIcon = statusIcon;
    this.snackbar = snackbar;
    this.contentLayout = contentLayout;
    this.categoryList = categoryList;
    this.goldStatus = goldStatus;
    this.statusHelpText = statusHelp;
    this.platinumStatus = platinumStatus;
    this.vipStatus = vipStatus;
    this.valueLabel = valueLabel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.allBonusesLabel = allBonusesLabel;
    this.statusName = statusName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout parameters from the
    // parent without adding it; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // Reaching the return means all seventeen were found.
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a missing view.
      BackButtonBinding backButtonBinding = BackButtonBinding.bind(backButton);

      id = R.id.cardStatuses;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.dividerStatuses;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView statusIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (statusIconSmall == null) {
        break missingId;
      }

      id = R.id.imageViewBigStatus;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerCategoryPercent;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.statusGold;
      StatusTypeWidget goldStatus = ViewBindings.findChildViewById(rootView, id);
      if (goldStatus == null) {
        break missingId;
      }

      id = R.id.statusHelpText;
      TextView statusHelp = ViewBindings.findChildViewById(rootView, id);
      if (statusHelp == null) {
        break missingId;
      }

      id = R.id.statusPlatinum;
      StatusTypeWidget platinumStatus = ViewBindings.findChildViewById(rootView, id);
      if (platinumStatus == null) {
        break missingId;
      }

      id = R.id.statusVip;
      StatusTypeWidget vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.textViewAllBonuses;
      TextView allBonusesLabel = ViewBindings.findChildViewById(rootView, id);
      if (allBonusesLabel == null) {
        break missingId;
      }

      id = R.id.textViewStatusName;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new StatusBinding((ConstraintLayout) rootView, backButtonBinding, statusCard,
          statusDivider, statusIconSmall, statusIcon, snackbar, contentLayout, categoryList,
          goldStatus, statusHelp, platinumStatus, vipStatus, valueLabel, titleLabel, subtitleLabel,
          allBonusesLabel, statusName);
    }
    // getResourceName gives the full name of the failed id in the form package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
