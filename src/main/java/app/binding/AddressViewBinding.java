/*
 * Binds the fragment_address_view layout, rooted at a ConstraintLayout, to typed fields: plain
 * widgets plus three nested bindings for the bonuses header, back button and favorite button.
 * inflate creates the hierarchy and calls bind. bind looks up each child by ID in a fixed order
 * and wraps the three included sub-views through their own bind methods. It throws a
 * NullPointerException naming the first ID it cannot find, so a successful bind yields fields that
 * all point into the tree returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.NestedScrollShadowed;
import ru.norradex.android.kozirnaya.karta.common.widget.WidgetMiddleMaxBonus;
import ru.norradex.android.kozirnaya.karta.common.widget.info.AddressFooterLayout;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class AddressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressFooterLayout addressFooter;

  /**
   * Wraps the view with ID bonusesHeader; that view's own children are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final AddressBonusesBinding bonusesHeader;

  @NonNull
  public final BackButtonBinding buttonBack;

  @NonNull
  public final ImageOnlyBinding buttonFavorite;

  @NonNull
  public final LinearLayoutCompat mainAddressContainer;

  @NonNull
  public final WidgetMiddleMaxBonus middleCard;

  @NonNull
  public final NestedScrollShadowed scrollView;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView trueAddress;

  /**
   * Parameter order differs from field order, with scrollView second, and bind must follow this
   * order. brandText and trueAddress are both TextView, so swapping them in the call would still
   * compile.
   */
  private AddressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressFooterLayout addressFooter, @NonNull NestedScrollShadowed scrollView,
      @NonNull AddressBonusesBinding bonusesHeader, @NonNull BackButtonBinding buttonBack,
      @NonNull ImageOnlyBinding buttonFavorite, @NonNull KKSnackbar snackbar,
      @NonNull LinearLayoutCompat mainAddressContainer, @NonNull WidgetMiddleMaxBonus middleCard,
      @NonNull TextView brandText, @NonNull TextView trueAddress) {
    this.rootView = rootView;
    this.addressFooter = addressFooter;
    this.scrollView = scrollView;
    this.bonusesHeader = bonusesHeader;
    this.buttonBack = buttonBack;
    this.buttonFavorite = buttonFavorite;
    this.snackbar = snackbar;
    this.mainAddressContainer = mainAddressContainer;
    this.middleCard = middleCard;
    this.brandText = brandText;
    this.trueAddress = trueAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means attachToParent true requires a
    // non-null parent, despite the Nullable annotation.
    View root = inflater.inflate(R.layout.fragment_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; id is updated before each one so
      // that the error after the block names that miss.
      id = R.id.addressFooter;
      AddressFooterLayout addressFooter = (AddressFooterLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressFooter == null) {
        break missingId;
      }

      id = R.id.addressPageNestedScroll;
      NestedScrollShadowed scrollView = (NestedScrollShadowed) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.bonusesHeader;
      View bonusesHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHeader == null) {
        break missingId;
      }
      // Each sub-binding is built as soon as its view is found, so a failure inside
      // AddressBonusesBinding.bind surfaces before buttonBack and the later IDs are checked.
      AddressBonusesBinding binding_bonusesHeader = AddressBonusesBinding.bind(bonusesHeader);

      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      BackButtonBinding binding_buttonBack = BackButtonBinding.bind(buttonBack);

      id = R.id.buttonFavorite;
      View buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }
      ImageOnlyBinding binding_buttonFavorite = ImageOnlyBinding.bind(buttonFavorite);

      id = R.id.ksnackbar;
      KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.mainAddressContainer;
      LinearLayoutCompat mainAddressContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (mainAddressContainer == null) {
        break missingId;
      }

      id = R.id.middleCard;
      WidgetMiddleMaxBonus middleCard = (WidgetMiddleMaxBonus) ViewBindings.findChildViewById(rootView, id);
      if (middleCard == null) {
        break missingId;
      }

      id = R.id.textViewBrand;
      TextView brandText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.trueAddress;
      TextView trueAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trueAddress == null) {
        break missingId;
      }

      // The cast here means a root that is not a ConstraintLayout throws ClassCastException only
      // after all ten lookups have succeeded.
      return new AddressViewBinding((ConstraintLayout) rootView, addressFooter, scrollView,
          binding_bonusesHeader, binding_buttonBack, binding_buttonFavorite, snackbar,
          mainAddressContainer, middleCard, brandText, trueAddress);
    }
    // Reached only through a break. getResourceName gives the full resource name, so a missing
    // footer yields a message ending in id/addressFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
