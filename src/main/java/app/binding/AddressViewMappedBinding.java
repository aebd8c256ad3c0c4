/*
 * Binds the views of the mapped-address screen layout to typed fields so callers reach them
 * without repeated lookups. inflate builds R.layout.fragment_address_view_mapped and hands the
 * result to bind. bind finds each required child by id in a fixed order and wraps two of those
 * child views in their own binding classes. Every field is set once in the private constructor, so
 * an instance exists only when every view was found; otherwise bind throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.WidgetMiddleMaxBonus;
import ru.norradex.android.kozirnaya.karta.common.widget.info.AddressFooterLayout;

public final class AddressViewMappedBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; the same object is also exposed as
   * scrollView.
   */
  private final NestedScrollView root;

  public final AddressFooterLayout addressFooter;

  public final AddressBonusesBinding bonusesHeader;

  public final ImageOnlyBinding buttonFavorite;

  public final LinearLayoutCompat layoutCompat;

  public final ConstraintLayout mainContent;

  public final WidgetMiddleMaxBonus middleCard;

  public final NestedScrollView scrollView;

  public final TextView brandText;

  public final TextView trueAddressText;

  private AddressViewMappedBinding(NestedScrollView root,
      AddressFooterLayout addressFooter, AddressBonusesBinding bonusesHeader,
      ImageOnlyBinding buttonFavorite, LinearLayoutCompat layoutCompat,
      NestedScrollView scrollView, ConstraintLayout mainContent,
      WidgetMiddleMaxBonus middleCard, TextView brandText,
      TextView trueAddressText) {
    this.root = root;
    this.addressFooter = addressFooter;
    this.bonusesHeader = bonusesHeader;
    this.buttonFavorite = buttonFavorite;
    this.layoutCompat = layoutCompat;
    this.scrollView = scrollView;
    this.mainContent = mainContent;
    this.middleCard = middleCard;
    this.brandText = brandText;
    this.trueAddressText = trueAddressText;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates against parent so the root gets parent's layout parameters, but passes false so it is
   * not attached yet. It is added only when attachToParent is true, and then parent must be
   * non-null or addView throws a NullPointerException.
   */
  public static AddressViewMappedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_view_mapped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only the descendants of rootView, so rootView must be a ViewGroup holding
   * all eight ids. A view found with the wrong class for its field fails with ClassCastException
   * rather than the missing-view error.
   */
  public static AddressViewMappedBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.addressFooter;
      AddressFooterLayout addressFooter = ViewBindings.findChildViewById(rootView, id);
      if (addressFooter == null) {
        break missingId;
      }

      id = R.id.bonusesHeader;
      View bonusesHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHeader == null) {
        break missingId;
      }
      // The found view is bound through its own binding, which can throw for views missing inside
      // it before the later ids here are checked.
      AddressBonusesBinding binding_bonusesHeader = AddressBonusesBinding.bind(bonusesHeader);

      id = R.id.buttonFavorite;
      View buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }
      ImageOnlyBinding binding_buttonFavorite = ImageOnlyBinding.bind(buttonFavorite);

      id = R.id.constraintLayout4;
      LinearLayoutCompat layoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompat == null) {
        break missingId;
      }

      // No lookup here: the scroll view field is rootView itself, and this cast throws
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.mainContentMappedAddress;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.middleCard;
      WidgetMiddleMaxBonus middleCard = ViewBindings.findChildViewById(rootView, id);
      if (middleCard == null) {
        break missingId;
      }

      id = R.id.textViewBrand;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.trueAddress;
      TextView trueAddressText = ViewBindings.findChildViewById(rootView, id);
      if (trueAddressText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, where scrollView comes before
      // mainContent, not the order in which the fields are declared.
      return new AddressViewMappedBinding((NestedScrollView) rootView, addressFooter,
          binding_bonusesHeader, binding_buttonFavorite, layoutCompat, scrollView, mainContent,
          middleCard, brandText, trueAddressText);
    }
    // If, for example, middleCard is absent, id still holds R.id.middleCard, and the message ends
    // with that id's full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
