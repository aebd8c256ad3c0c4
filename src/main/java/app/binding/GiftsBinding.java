/*
 * Binds the gifts screen layout to typed fields. inflate builds R.layout.fragment_gifts and hands
 * it to bind, which checks seven required children in a fixed order. The coins header and the tab
 * toggle are bound through their own binding classes. A complete instance results only when every
 * view exists and has the expected class; otherwise the first missing id is reported through a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.HeaderSearchSimple;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class GiftsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CardView buttonMyGifts;

  /**
   * Not a view but a binding over the included header view, so its own fields give access to the
   * header's children.
   */
  public final CoinsAccountBinding cardViewHeaderCoins;

  public final ViewPager2 giftsPager;

  public final HeaderSearchSimple headerGifts;

  public final KKSnackbar ksnackbar;

  public final TabToggleBinding toggleGifts;

  public final View divider;

  private GiftsBinding(ConstraintLayout root, CardView buttonMyGifts,
      CoinsAccountBinding cardViewHeaderCoins, ViewPager2 giftsPager,
      HeaderSearchSimple headerGifts, KKSnackbar ksnackbar,
      TabToggleBinding toggleGifts, View divider) {
    this.root = root;
    this.buttonMyGifts = buttonMyGifts;
    this.cardViewHeaderCoins = cardViewHeaderCoins;
    this.giftsPager = giftsPager;
    this.headerGifts = headerGifts;
    this.ksnackbar = ksnackbar;
    this.toggleGifts = toggleGifts;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GiftsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but false supplies layout parameters without attaching. The view is
    // added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftsBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonMyGifts;
      // Lookups search only the descendants of rootView; a child found with the wrong class throws
      // ClassCastException here instead of reaching the missing-id path.
      CardView buttonMyGifts = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyGifts == null) {
        break missingId;
      }

      id = R.id.cardViewHeaderCoins;
      View cardViewHeaderCoins = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeaderCoins == null) {
        break missingId;
      }
      // Binding the included view right after finding it means a defect inside the coins header is
      // reported before giftsPager or any later id is checked.
      CoinsAccountBinding binding_cardViewHeaderCoins = CoinsAccountBinding.bind(cardViewHeaderCoins);

      id = R.id.giftsPager;
      ViewPager2 giftsPager = ViewBindings.findChildViewById(rootView, id);
      if (giftsPager == null) {
        break missingId;
      }

      id = R.id.headerGifts;
      HeaderSearchSimple headerGifts = ViewBindings.findChildViewById(rootView, id);
      if (headerGifts == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar ksnackbar = ViewBindings.findChildViewById(rootView, id);
      if (ksnackbar == null) {
        break missingId;
      }

      id = R.id.toggleGifts;
      View toggleGifts = ViewBindings.findChildViewById(rootView, id);
      if (toggleGifts == null) {
        break missingId;
      }
      TabToggleBinding binding_toggleGifts = TabToggleBinding.bind(toggleGifts);

      id = R.id.view12;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast of rootView happens last, so a wrong root type surfaces only after all seven
      // children were found.
      return new GiftsBinding((ConstraintLayout) rootView, buttonMyGifts, binding_cardViewHeaderCoins,
          giftsPager, headerGifts, ksnackbar, binding_toggleGifts, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
