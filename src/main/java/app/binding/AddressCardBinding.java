/*
 * Holds direct references to the views of an address card whose root is a CardView, so callers use
 * fields instead of repeated lookups. The only entry point is bind, which takes an already
 * inflated view, looks up seven required children by id in a fixed order, and passes them to the
 * private constructor. The first id that yields no view ends the search and is named in a
 * NullPointerException. A found view of the wrong class, or a root that is not a CardView, fails
 * with ClassCastException instead. getRoot returns the view that was given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.BonusesInfoWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.info.AddressGroupInfoWidget;

public final class AddressCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AddressGroupInfoWidget addressInfo;

  @NonNull
  public final RXImageView brandLogo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView categories;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BonusesInfoWidget bonusesInfo;

  @NonNull
  public final TextView rating;

  private AddressCardBinding(@NonNull CardView rootView, @NonNull RXImageView brandLogo,
      @NonNull TextView brandName, @NonNull TextView categories, @NonNull Barrier barrier,
      @NonNull AddressGroupInfoWidget addressInfo, @NonNull BonusesInfoWidget bonusesInfo,
      @NonNull TextView rating) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.categories = categories;
    this.barrier = barrier;
    this.addressInfo = addressInfo;
    this.bonusesInfo = bonusesInfo;
    this.rating = rating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressCardBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first required view that is missing.
    int id;
    // Lookups run in the order shown. If both addressBrandName and rating are absent, the block
    // breaks at addressBrandName and only that name is reported; rating is never looked up.
    missingId: {
      id = R.id.addressBrandLogo;
      RXImageView brandLogo = (RXImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.addressBrandName;
      TextView brandName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.addressCategories;
      TextView categories = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      // The id is spelled barier in the resources and must stay so here, or R.id.barier no longer
      // resolves.
      id = R.id.barier;
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Field names differ from the ids: favoriteAddressInfo fills addressInfo, and layoutBonus
      // fills bonusesInfo.
      id = R.id.favoriteAddressInfo;
      AddressGroupInfoWidget addressInfo = (AddressGroupInfoWidget) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.layoutBonus;
      BonusesInfoWidget bonusesInfo = (BonusesInfoWidget) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bonusesInfo == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The root cast comes only after all seven children were found, so a root that is not a
      // CardView but has every child fails here with ClassCastException.
      return new AddressCardBinding((CardView) rootView, brandLogo, brandName, categories, barrier, addressInfo, bonusesInfo, rating);
    }
    // getResourceName turns the int id into a package:type/name string, so a failed last lookup
    // gives a message ending in id/rating. An id the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
