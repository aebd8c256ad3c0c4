/*
 * Binds a LinearLayout-rooted layout by finding two TextView children by id, brandMaxBonusesDelay
 * and then textViewBonusAddingLabel, and keeps them as final fields next to the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

public final class BrandBonusesBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView brandMaxBonusesDelay;

  public final TextView textViewBonusAddingLabel;

  private BrandBonusesBinding(LinearLayout root, TextView brandMaxBonusesDelay,
      TextView textViewBonusAddingLabel) {
    this.root = root;
    this.brandMaxBonusesDelay = brandMaxBonusesDelay;
    this.textViewBonusAddingLabel = textViewBonusAddingLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static BrandBonusesBinding bind(View rootView) {
    int id;
    id = R.id.brandMaxBonusesDelay;
    // The generic lookup result is cast to TextView on assignment, so a view of another type under
    // this id throws ClassCastException rather than yielding null.
    TextView brandMaxBonusesDelay = ViewBindings.findChildViewById(rootView, id);
    if (brandMaxBonusesDelay != null) {
      id = R.id.textViewBonusAddingLabel;
      TextView textViewBonusAddingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusAddingLabel != null) {
        return new BrandBonusesBinding((LinearLayout) rootView, brandMaxBonusesDelay,
            textViewBonusAddingLabel);
      }
    }
    // id is the last one tried, so the message names whichever of the two children was found
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
