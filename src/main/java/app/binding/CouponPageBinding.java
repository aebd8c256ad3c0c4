/*
 * Binds a coupon-page layout whose root is a LinearLayout holding two required TextViews. bind
 * finds them by id, and the root itself also serves as couponLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

/**
 * Класс, обеспечивающий доступ к ресурсам разметки страницы купонов.
 */
@SuppressWarnings("ALL")
public final class CouponPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusesForCoupon;

  /**
   * The same object as the root, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponText;

  private CouponPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusesForCoupon, @NonNull LinearLayout couponLayout,
      @NonNull TextView couponText) {
    this.rootView = rootView;
    this.bonusesForCoupon = bonusesForCoupon;
    this.couponLayout = couponLayout;
    this.couponText = couponText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonusesForCouponPage;
      TextView bonusesForCoupon = (TextView) ViewBindings.findChildViewById(rootView, R.id.bonusesForCouponPage);
      if (bonusesForCoupon == null) {
        break missingId;
      }

      // No lookup happens here, because the root doubles as this layout: id is not reassigned and
      // this step cannot report a missing view. A root of another type throws ClassCastException
      // at this cast, before the next lookup.
      LinearLayout couponLayout = (LinearLayout) rootView;

      id = R.id.textForCouponsPage;
      TextView couponText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textForCouponsPage);
      if (couponText == null) {
        break missingId;
      }

      return new CouponPageBinding((LinearLayout) rootView, bonusesForCoupon, couponLayout,
          couponText);
    }
    // Reached only by a break, so id is either bonusesForCouponPage or textForCouponsPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
