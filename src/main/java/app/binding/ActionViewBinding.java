/*
 * Binds the views of the fragment_action_view layout into one object of final fields. inflate
 * builds the layout without attaching it, adds it to the parent itself when asked, and hands the
 * root to bind. bind looks up each required child by id in a fixed order and wraps the back button
 * and description views in their own binding classes. It then passes every result to the private
 * constructor. If a lookup returns null, bind throws a NullPointerException naming the resource of
 * the first missing id, so a constructed instance holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class ActionViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind gets it by casting the view it was given, so it
   * is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id actionMainContainer.
   */
  @NonNull
  public final ConstraintLayout actionContainer;

  /**
   * Built by BackButtonBinding.bind from the view with id buttonBack, so this holds a binding of
   * that subtree rather than a view.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final TextView buttonBrand;

  @NonNull
  public final TextView buttonDownloadAction;

  @NonNull
  public final CardView cardViewActionBackground;

  /**
   * Holds the view with id divider6.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RXImageView imageViewAction;

  @NonNull
  public final KKSnackbar snackbar;

  /**
   * Holds the view with id linearLayout11.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RecyclerView recyclerViewAddresses;

  /**
   * Holds the view with id scrollViewActionContainer.
   */
  @NonNull
  public final ScrollView actionScroll;

  /**
   * Holds the view with id shareAction.
   */
  @NonNull
  public final AppCompatImageView shareButton;

  /**
   * Built by KopilkaWebBinding.bind from the view with id textViewActionDescription.
   */
  @NonNull
  public final KopilkaWebBinding description;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView textViewAddressesLabel;

  @NonNull
  public final TextView brandName;

  /**
   * Holds the view with id view3.
   */
  @NonNull
  public final View topDivider;

  /**
   * Holds the view with id view4, which bind passes to the constructor as bottomDivider.
   */
  @NonNull
  public final View view4;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match the
   * assignments below, because several neighbouring parameters share the type TextView or View and
   * a swapped pair would still compile.
   */
  private ActionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull BackButtonBinding backButton,
      @NonNull TextView brandButton, @NonNull TextView downloadButton,
      @NonNull CardView actionBackground, @NonNull View divider, @NonNull RXImageView actionImage,
      @NonNull KKSnackbar snackbar, @NonNull LinearLayout actionLayout,
      @NonNull RecyclerView addressList, @NonNull ScrollView actionScroll,
      @NonNull AppCompatImageView shareButton, @NonNull KopilkaWebBinding description,
      @NonNull TextView durationLabel, @NonNull TextView actionText,
      @NonNull TextView addressesLabel, @NonNull TextView brandName, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.backButton = backButton;
    this.buttonBrand = brandButton;
    this.buttonDownloadAction = downloadButton;
    this.cardViewActionBackground = actionBackground;
    this.divider = divider;
    this.imageViewAction = actionImage;
    this.snackbar = snackbar;
    this.actionLayout = actionLayout;
    this.recyclerViewAddresses = addressList;
    this.actionScroll = actionScroll;
    this.shareButton = shareButton;
    this.description = description;
    this.durationLabel = durationLabel;
    this.actionText = actionText;
    this.textViewAddressesLabel = addressesLabel;
    this.brandName = brandName;
    this.topDivider = topDivider;
    this.view4 = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent without adding it. The view is then added by hand only when
    // attachToParent is true, and it is bound in either case.
    View root = inflater.inflate(R.layout.fragment_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the view
    // that was not found. Success returns from inside the block, so the code after it runs only on
    // a miss.
    missingId: {
      id = R.id.actionMainContainer;
      // ViewBindings.findChildViewById returns null when no view under rootView has the id. The
      // order of these checks decides which id is reported when several are missing.
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a missing view.
      BackButtonBinding backButton = BackButtonBinding.bind(buttonBack);

      id = R.id.buttonBrand;
      TextView brandButton = ViewBindings.findChildViewById(rootView, id);
      if (brandButton == null) {
        break missingId;
      }

      id = R.id.buttonDownloadAction;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.cardViewActionBackground;
      CardView actionBackground = ViewBindings.findChildViewById(rootView, id);
      if (actionBackground == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewAction;
      RXImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddresses;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.scrollViewActionContainer;
      ScrollView actionScroll = ViewBindings.findChildViewById(rootView, id);
      if (actionScroll == null) {
        break missingId;
      }

      id = R.id.shareAction;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.textViewActionDescription;
      View textViewActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionDescription == null) {
        break missingId;
      }
      // As with the back button, the nested binding is created only once the view is known to
      // exist.
      KopilkaWebBinding description = KopilkaWebBinding.bind(textViewActionDescription);

      id = R.id.textViewActionDuration;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.textViewActionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.textViewAddressesLabel;
      TextView addressesLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressesLabel == null) {
        break missingId;
      }

      id = R.id.textViewBrandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.view3;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view4;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ActionViewBinding((ConstraintLayout) rootView, actionContainer, backButton,
          brandButton, downloadButton, actionBackground, divider, actionImage, snackbar,
          actionLayout, addressList, actionScroll, shareButton, description, durationLabel,
          actionText, addressesLabel, brandName, topDivider, bottomDivider);
    }
    // getResourceName turns the int id into its full name in the form package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an exception here, so no caller ever receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
