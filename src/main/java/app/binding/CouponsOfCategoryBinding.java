/*
 * Gives typed access to the views of the fragment_coupons_of_category layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands its root to bind. bind checks four
 * children in a fixed order, wrapping two of them in nested bindings. It fails with a
 * NullPointerException that names the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.HeaderSearchSimple;

public final class CouponsOfCategoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding built from the view with id buttonOpenMyCoupons.
     */
    public final ButtonCardBinding openMyCouponsButton;

    public final CouponPageBinding headerBonusesCard;

    /**
     * Found under the id headerFragmentCoupons.
     */
    public final HeaderSearchSimple header;

    public final RecyclerView couponsRecycler;

    private CouponsOfCategoryBinding(ConstraintLayout rootView,
            ButtonCardBinding openMyCouponsButton, CouponPageBinding headerBonusesCard,
            HeaderSearchSimple header, RecyclerView couponsRecycler) {
        this.rootView = rootView;
        this.openMyCouponsButton = openMyCouponsButton;
        this.headerBonusesCard = headerBonusesCard;
        this.header = header;
        this.couponsRecycler = couponsRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CouponsOfCategoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, which bind expects,
        // while parent still shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_coupons_of_category, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CouponsOfCategoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonOpenMyCoupons;
            View buttonOpenMyCoupons = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenMyCoupons == null) {
                break missingId;
            }
            // Both nested binds run before the later lookups, so a fault inside them is reported
            // ahead of a missing header or recycler.
            ButtonCardBinding openMyCouponsButton = ButtonCardBinding.bind(buttonOpenMyCoupons);

            id = R.id.cardViewHeaderBonuses;
            View cardViewHeaderBonuses = ViewBindings.findChildViewById(rootView, id);
            if (cardViewHeaderBonuses == null) {
                break missingId;
            }
            CouponPageBinding headerBonusesCard = CouponPageBinding.bind(cardViewHeaderBonuses);

            id = R.id.headerFragmentCoupons;
            HeaderSearchSimple header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.recyclerCouponsOfCategory;
            // Found under recyclerCouponsOfCategory and stored as couponsRecycler.
            RecyclerView recyclerCouponsOfCategory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCouponsOfCategory == null) {
                break missingId;
            }

            // The cast happens only after all four lookups pass; a root of another class throws
            // ClassCastException.
            return new CouponsOfCategoryBinding((ConstraintLayout) rootView, openMyCouponsButton,
                    headerBonusesCard, header, recyclerCouponsOfCategory);
        }
        // Reached only by a break, with id left at the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
