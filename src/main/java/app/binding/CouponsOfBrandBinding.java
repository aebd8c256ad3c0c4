/*
 * Gives typed access to the views of the fragment_coupons_of_brand layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind finds each
 * required child by id in order and wraps the back button and the header card in their own nested
 * bindings. It throws a NullPointerException naming the first id it cannot find; otherwise every
 * view ends up in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class CouponsOfBrandBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BackButtonBinding buttonBack;

    public final CouponPageBinding headerBonusesCard;

    public final KKSnackbar snackbar;

    public final RecyclerView recyclerBrandCoupons;

    public final TextView textViewCouponsBrandLabel;

    /**
     * Bound from the view with id view14.
     */
    public final View separatorView;

    private CouponsOfBrandBinding(ConstraintLayout rootView, BackButtonBinding buttonBack,
            CouponPageBinding headerBonusesCard, KKSnackbar snackbar,
            RecyclerView recyclerBrandCoupons, TextView textViewCouponsBrandLabel,
            View separatorView) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.headerBonusesCard = headerBonusesCard;
        this.snackbar = snackbar;
        this.recyclerBrandCoupons = recyclerBrandCoupons;
        this.textViewCouponsBrandLabel = textViewCouponsBrandLabel;
        this.separatorView = separatorView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CouponsOfBrandBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new layout's own root rather than parent,
        // and bind needs that root. parent still supplies layout params, and any attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.fragment_coupons_of_brand, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CouponsOfBrandBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonBack;
            View buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }
            // The nested bind checks the back button's own children and can throw by itself before
            // the remaining lookups run.
            BackButtonBinding buttonBackBinding = BackButtonBinding.bind(buttonBack);

            id = R.id.cardViewHeaderBonuses;
            View cardViewHeaderBonuses = ViewBindings.findChildViewById(rootView, id);
            if (cardViewHeaderBonuses == null) {
                break missingId;
            }
            CouponPageBinding headerBonusesCard = CouponPageBinding.bind(cardViewHeaderBonuses);

            // The id ksnackbar is stored in the field snackbar.
            id = R.id.ksnackbar;
            KKSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            id = R.id.recyclerBrandCoupons;
            RecyclerView recyclerBrandCoupons = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBrandCoupons == null) {
                break missingId;
            }

            id = R.id.textViewCouponsBrandLabel;
            TextView textViewCouponsBrandLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewCouponsBrandLabel == null) {
                break missingId;
            }

            // Checked like the others even though it is kept only as a plain View, so a layout
            // without it fails to bind.
            id = R.id.view14;
            View view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            // A root of another class than ConstraintLayout throws ClassCastException here.
            return new CouponsOfBrandBinding((ConstraintLayout) rootView, buttonBackBinding,
                    headerBonusesCard, snackbar, recyclerBrandCoupons, textViewCouponsBrandLabel,
                    view14);
        }
        // id still holds the first missing id in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
