/*
 * Binds the views of the bonuses info widget to fields: accumulation and withdraw groups, each
 * with a block layout, an icon, a text and a bottom label, plus coupon and receipt icons. inflate
 * adds the layout's views straight into a caller-supplied parent and then binds against that
 * parent, so the parent itself becomes the root. bind can also be called on any view that already
 * holds these children. Lookups run in a fixed order and stop at the first missing id, which is
 * named in a NullPointerException. The root is kept as a plain View, so there is no root cast that
 * can fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.norradex.android.kozirnaya.karta.R;

public final class BonusesInfoBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as View because after inflate it is the caller's parent, whose class this binding does
   * not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accBottomLabel;

  @NonNull
  public final ConstraintLayout accumulationBlock;

  @NonNull
  public final ImageView couponsIcon;

  @NonNull
  public final ImageView accumulationIcon;

  @NonNull
  public final ImageView withdrawIcon;

  @NonNull
  public final ImageView receiptsIcon;

  @NonNull
  public final TextView accumulationText;

  @NonNull
  public final TextView withdrawText;

  @NonNull
  public final ConstraintLayout withdrawBlock;

  @NonNull
  public final TextView withdrawBottomLabel;

  private BonusesInfoBinding(@NonNull View rootView, @NonNull TextView accBottomLabel,
      @NonNull ConstraintLayout accumulationBlock, @NonNull ImageView couponsIcon,
      @NonNull ImageView accumulationIcon, @NonNull ImageView withdrawIcon,
      @NonNull ImageView receiptsIcon, @NonNull TextView accumulationText,
      @NonNull TextView withdrawText, @NonNull ConstraintLayout withdrawBlock,
      @NonNull TextView withdrawBottomLabel) {
    this.rootView = rootView;
    this.accBottomLabel = accBottomLabel;
    this.accumulationBlock = accumulationBlock;
    this.couponsIcon = couponsIcon;
    this.accumulationIcon = accumulationIcon;
    this.withdrawIcon = withdrawIcon;
    this.receiptsIcon = receiptsIcon;
    this.accumulationText = accumulationText;
    this.withdrawText = withdrawText;
    this.withdrawBlock = withdrawBlock;
    this.withdrawBottomLabel = withdrawBottomLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required. The two-argument inflate attaches the layout's views to parent and returns
   * it, and bind then searches parent, so getRoot returns parent rather than a new view.
   */
  @NonNull
  public static BonusesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front, with parent as the message, instead of failing later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_bonuses_info, parent);
    // Inflating twice into the same parent would add duplicate ids, and each lookup would return
    // the first match in child order.
    return bind(parent);
  }

  @NonNull
  public static BonusesInfoBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accBottomLabel;
      TextView accBottomLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accBottomLabel == null) {
        break missingId;
      }

      id = R.id.accumulationBlock;
      ConstraintLayout accumulationBlock = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accumulationBlock == null) {
        break missingId;
      }

      id = R.id.coupons;
      ImageView coupons = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      // imageView33 becomes accumulationIcon and imageView36 becomes withdrawIcon, matching the
      // constructor's parameter order.
      id = R.id.imageView33;
      ImageView imageView33 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.receipts;
      ImageView receipts = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (receipts == null) {
        break missingId;
      }

      // The id is spelled textBonusAccumalation and fills accumulationText; textBonusWithdraw
      // fills withdrawText.
      id = R.id.textBonusAccumalation;
      TextView textBonusAccumalation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textBonusAccumalation == null) {
        break missingId;
      }

      id = R.id.textBonusWithdraw;
      TextView textBonusWithdraw = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textBonusWithdraw == null) {
        break missingId;
      }

      id = R.id.withdrawBlock;
      ConstraintLayout withdrawBlock = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (withdrawBlock == null) {
        break missingId;
      }

      id = R.id.withdrawBottomLabel;
      TextView withdrawBottomLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (withdrawBottomLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Four ImageView and four TextView arguments
      // share their types, so a swapped pair still compiles but binds the wrong view to a field.
      return new BonusesInfoBinding(rootView, accBottomLabel, accumulationBlock, coupons,
          imageView33, imageView36, receipts, textBonusAccumalation, textBonusWithdraw,
          withdrawBlock, withdrawBottomLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
