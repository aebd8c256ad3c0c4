/*
 * Binds a ScrollView-rooted layout holding an ImageView and a TextView, either from an existing
 * view through bind or after inflating it through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

public final class BuyRulesBinding implements ViewBinding {
  private final ScrollView root;

  public final ImageView closeIcon;

  public final TextView rulesText;

  private BuyRulesBinding(ScrollView root, ImageView closeIcon, TextView rulesText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.rulesText = rulesText;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static BuyRulesBinding bind(View rootView) {
    int id;
    // Field names differ from the layout ids here: closeIcon comes from iv_close and rulesText
    // from tv_rules, so an error message reports iv_close or tv_rules.
    id = R.id.iv_close;
    ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
    if (closeIcon != null) {
      id = R.id.tv_rules;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText != null) {
        return new BuyRulesBinding((ScrollView) rootView, closeIcon, rulesText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BuyRulesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_rules, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The view is added
    // before bind runs, so if bind then throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
