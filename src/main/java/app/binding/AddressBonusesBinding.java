/*
 * Holds typed references to the views of a LinearLayout-rooted layout, filled once by bind and
 * never reassigned. bind looks up three children by id in a fixed order and wraps the
 * bonusesByStatus child in its own nested binding. It either returns a complete instance or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

public final class AddressBonusesBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView addressBonusesDelay;

  /**
   * Nested binding built from the child under R.id.bonusesByStatus, so that child's inner views
   * are reached through this field.
   */
  public final BonusesByStatusBinding bonusesByStatus;

  public final TextView textViewBonusAddingLabel;

  private AddressBonusesBinding(LinearLayout root, TextView addressBonusesDelay,
      BonusesByStatusBinding bonusesByStatus, TextView textViewBonusAddingLabel) {
    this.root = root;
    this.addressBonusesDelay = addressBonusesDelay;
    this.bonusesByStatus = bonusesByStatus;
    this.textViewBonusAddingLabel = textViewBonusAddingLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static AddressBonusesBinding bind(View rootView) {
    int id;
    id = R.id.addressBonusesDelay;
    TextView addressBonusesDelay = ViewBindings.findChildViewById(rootView, id);
    if (addressBonusesDelay != null) {
      id = R.id.bonusesByStatus;
      View bonusesByStatus = ViewBindings.findChildViewById(rootView, id);
      if (bonusesByStatus != null) {
        BonusesByStatusBinding bonusesByStatus_ = BonusesByStatusBinding.bind(bonusesByStatus);
        id = R.id.textViewBonusAddingLabel;
        TextView textViewBonusAddingLabel = ViewBindings.findChildViewById(rootView, id);
        if (textViewBonusAddingLabel != null) {
          return new AddressBonusesBinding((LinearLayout) rootView, addressBonusesDelay,
              bonusesByStatus_, textViewBonusAddingLabel);
        }
      }
    }
    // Reached only when a lookup returned null, and id still holds that lookup's id; for example,
    // with bonusesByStatus absent the message names bonusesByStatus, not textViewBonusAddingLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
