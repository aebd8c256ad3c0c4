/*
 * Binds a ConstraintLayout row with brand, coins, gift-address, delay and transaction texts and an
 * RXImageViewWithBackground icon. bind looks each id up below the given root in a fixed order,
 * then calls the private constructor; a missing id stops the chain and is reported in a
 * NullPointerException. The fields are final, so one binding stays tied to the row it was built
 * from.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageViewWithBackground;

public final class TransactionItemBinding implements ViewBinding {
  /**
   * Root of the row; bind casts it to ConstraintLayout, so the row layout must use that root type.
   */
  private final ConstraintLayout rootView;

  public final TextView brandName;

  public final TextView coinsValue;

  public final TextView giftAddress;

  /**
   * Typed as RXImageViewWithBackground, so bind needs the view under R.id.imageViewCategoryIcon to
   * be that class or a subclass.
   */
  public final RXImageViewWithBackground imageViewCategoryIcon;

  public final TextView textDelayStringLabel;

  public final TextView transactionText;

  /**
   * Takes the views already checked by bind, in the same order, and only stores them.
   */
  private TransactionItemBinding(ConstraintLayout rootView, TextView brandName, TextView coinsValue,
      TextView giftAddress, RXImageViewWithBackground imageViewCategoryIcon,
      TextView textDelayStringLabel, TextView transactionText) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.coinsValue = coinsValue;
    this.giftAddress = giftAddress;
    this.imageViewCategoryIcon = imageViewCategoryIcon;
    this.textDelayStringLabel = textDelayStringLabel;
    this.transactionText = transactionText;
  }

  /**
   * The order matters for the error message. If giftAddress and transactionText are both absent,
   * giftAddress is checked first, so the message names giftAddress and the later lookups never
   * run.
   */
  public static TransactionItemBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.brandName;
      TextView brandName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.coinsValue;
      TextView coinsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsValue == null) {
        break missingId;
      }

      id = R.id.giftAddress;
      TextView giftAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftAddress == null) {
        break missingId;
      }

      id = R.id.imageViewCategoryIcon;
      // A view of another class under this id throws ClassCastException instead of the
      // missing-view NullPointerException.
      RXImageViewWithBackground imageViewCategoryIcon = (RXImageViewWithBackground) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCategoryIcon == null) {
        break missingId;
      }

      id = R.id.textDelayStringLabel;
      TextView textDelayStringLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDelayStringLabel == null) {
        break missingId;
      }

      id = R.id.transactionText;
      TextView transactionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionText == null) {
        break missingId;
      }

      // The root is cast last, after all the children are confirmed; any other root type fails
      // here.
      return new TransactionItemBinding((ConstraintLayout) rootView, brandName, coinsValue, giftAddress, imageViewCategoryIcon, textDelayStringLabel, transactionText);
    }
    // id still holds the id assigned just before the failed lookup, and getResourceName turns it
    // into a readable name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout root, which is the same view that was passed to bind.
    return rootView;
  }
}
