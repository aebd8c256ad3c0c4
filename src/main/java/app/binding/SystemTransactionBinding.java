/*
 * Binds a ConstraintLayout row with a coins-value text, an RXImageView category icon, a
 * transaction text and a delay label. bind checks the four ids in order, builds the binding only
 * when all of them are present, and otherwise throws a NullPointerException naming the first id
 * that is absent. Callers pass an existing view, since no inflate method is offered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;

public final class SystemTransactionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView coinsValue;

  public final RXImageView imageViewSystemCategory;

  public final TextView systemTextTransaction;

  public final TextView textSystemDelayLabel;

  private SystemTransactionBinding(ConstraintLayout rootView, TextView coinsValue,
      RXImageView imageViewSystemCategory, TextView systemTextTransaction,
      TextView textSystemDelayLabel) {
    this.rootView = rootView;
    this.coinsValue = coinsValue;
    this.imageViewSystemCategory = imageViewSystemCategory;
    this.systemTextTransaction = systemTextTransaction;
    this.textSystemDelayLabel = textSystemDelayLabel;
  }

  /**
   * For example, if coinsValue is present but imageViewSystemCategory is missing, id holds
   * R.id.imageViewSystemCategory when the break runs, and that name ends up in the message.
   */
  public static SystemTransactionBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.coinsValue;
      TextView coinsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsValue == null) {
        break missingId;
      }

      id = R.id.imageViewSystemCategory;
      // The cast to RXImageView throws ClassCastException if the view under this id is of a
      // different class; a null result passes the cast.
      RXImageView imageViewSystemCategory = (RXImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSystemCategory == null) {
        break missingId;
      }

      id = R.id.systemTextTransaction;
      TextView systemTextTransaction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemTextTransaction == null) {
        break missingId;
      }

      id = R.id.textSystemDelayLabel;
      TextView textSystemDelayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSystemDelayLabel == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last check, so a root of the wrong type is
      // found only after all the children.
      return new SystemTransactionBinding((ConstraintLayout) rootView, coinsValue, imageViewSystemCategory, systemTextTransaction, textSystemDelayLabel);
    }
    // Reached only through a break, so id is always one of the four ids above.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, typed as ConstraintLayout.
    return rootView;
  }
}
