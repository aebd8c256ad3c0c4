/*
 * Binds an already inflated view that holds a ViewPager2, a RecyclerView under ID dotsIndicator
 * and a title text. bind is the only way in, so the view must exist before it is called. It finds
 * the three children by ID, throws at the first missing one, and casts the root to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

public final class CouponsPagerBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind; a root of another type throws ClassCastException after
     * the three child lookups succeed.
     */
    private final LinearLayout root;

    /**
     * Typed as a plain RecyclerView, so the layout view under this ID must be one.
     */
    public final RecyclerView dotsIndicator;

    /**
     * From ID pagerCoupons.
     */
    public final ViewPager2 couponsPager;

    /**
     * From ID textView13.
     */
    public final TextView titleText;

    private CouponsPagerBinding(LinearLayout root, RecyclerView dotsIndicator,
            ViewPager2 couponsPager, TextView titleText) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.couponsPager = couponsPager;
        this.titleText = titleText;
    }

    /**
     * Searches only below rootView, in the order dotsIndicator, pagerCoupons, textView13; the
     * first absent ID ends binding with NullPointerException naming that ID.
     */
    public static CouponsPagerBinding bind(final View rootView) {
        int id;
        id = R.id.dotsIndicator;
        final RecyclerView dotsIndicator = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (dotsIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.pagerCoupons;
        final ViewPager2 couponsPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (couponsPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.textView13;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new CouponsPagerBinding(
            (LinearLayout) rootView, dotsIndicator, couponsPager, titleText
        );
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
