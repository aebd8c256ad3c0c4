/*
 * Holds typed references to the views of the fragment_coupons layout so callers do not repeat
 * lookups. A caller either calls inflate, which hands the new root to bind, or passes an existing
 * root straight to bind. bind finds each required child in a fixed order and wraps three of them
 * in nested bindings. It then builds an instance whose fields never change, or it throws and names
 * the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.HeaderSearchSimple;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class CouponsBinding implements ViewBinding {
    /**
     * This is the same object that was given to bind, cast to ConstraintLayout, and getRoot
     * returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the child with id buttonOpenMyCoupons. ButtonCardBinding requires that
     * child to be a CardView.
     */
    @NonNull
    public final ButtonCardBinding buttonOpenMyCoupons;

    /**
     * Built from the child with id cardViewHeaderBonuses, not from an id spelled like this field.
     */
    @NonNull
    public final CouponPageBinding headerBonuses;

    @NonNull
    public final ViewPager2 couponsPager;

    @NonNull
    public final LinearLayout emptyCoupons;

    @NonNull
    public final HeaderSearchSimple headerFragmentCoupons;

    @NonNull
    public final ImageView imageView22;

    @NonNull
    public final KKSnackbar ksnackbar;

    @NonNull
    public final TextView textView43;

    /**
     * Nested binding over the child with id toggleCoupons.
     */
    @NonNull
    public final TabLayoutBinding toggleCoupons;

    @NonNull
    public final View view12;

    @NonNull
    public final View viewShadowEmptyCoupons;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded. That is why no field is null.
     */
    private CouponsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonCardBinding buttonOpenMyCoupons,
            @NonNull CouponPageBinding headerBonuses, @NonNull ViewPager2 couponsPager,
            @NonNull LinearLayout emptyCoupons, @NonNull HeaderSearchSimple headerFragmentCoupons,
            @NonNull ImageView imageView22, @NonNull KKSnackbar ksnackbar,
            @NonNull TextView textView43, @NonNull TabLayoutBinding toggleCoupons,
            @NonNull View view12, @NonNull View viewShadowEmptyCoupons) {
        this.rootView = rootView;
        this.buttonOpenMyCoupons = buttonOpenMyCoupons;
        this.headerBonuses = headerBonuses;
        this.couponsPager = couponsPager;
        this.emptyCoupons = emptyCoupons;
        this.headerFragmentCoupons = headerFragmentCoupons;
        this.imageView22 = imageView22;
        this.ksnackbar = ksnackbar;
        this.textView43 = textView43;
        this.toggleCoupons = toggleCoupons;
        this.view12 = view12;
        this.viewShadowEmptyCoupons = viewShadowEmptyCoupons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root itself. With
        // attach set, LayoutInflater would return parent instead, and bind would search the wrong
        // tree. Passing parent still lets the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before it searches, so a break leaves id holding the view that was
        // missing. For example, if couponsPager is found but emptyCoupons is not, id holds the
        // emptyCoupons id when control leaves the block.
        missingId: {
            id = R.id.buttonOpenMyCoupons;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when no descendant has the id.
            View buttonOpenMyCoupons = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenMyCoupons == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found. An exception from
            // ButtonCardBinding.bind, such as the view not being a CardView, therefore escapes
            // before any later view is checked.
            ButtonCardBinding binding_buttonOpenMyCoupons = ButtonCardBinding.bind(buttonOpenMyCoupons);

            id = R.id.cardViewHeaderBonuses;
            View headerBonuses = ViewBindings.findChildViewById(rootView, id);
            if (headerBonuses == null) {
                break missingId;
            }
            CouponPageBinding binding_headerBonuses = CouponPageBinding.bind(headerBonuses);

            id = R.id.couponsPager;
            // The generic lookup casts to the declared type. A view of another class under this id
            // throws ClassCastException rather than the missing-view error.
            ViewPager2 couponsPager = ViewBindings.findChildViewById(rootView, id);
            if (couponsPager == null) {
                break missingId;
            }

            id = R.id.emptyCoupons;
            LinearLayout emptyCoupons = ViewBindings.findChildViewById(rootView, id);
            if (emptyCoupons == null) {
                break missingId;
            }

            id = R.id.headerFragmentCoupons;
            HeaderSearchSimple headerFragmentCoupons = ViewBindings.findChildViewById(rootView, id);
            if (headerFragmentCoupons == null) {
                break missingId;
            }

            id = R.id.imageView22;
            ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
            if (imageView22 == null) {
                break missingId;
            }

            id = R.id.ksnackbar;
            KKSnackbar ksnackbar = ViewBindings.findChildViewById(rootView, id);
            if (ksnackbar == null) {
                break missingId;
            }

            id = R.id.textView43;
            TextView textView43 = ViewBindings.findChildViewById(rootView, id);
            if (textView43 == null) {
                break missingId;
            }

            id = R.id.toggleCoupons;
            View toggleCoupons = ViewBindings.findChildViewById(rootView, id);
            if (toggleCoupons == null) {
                break missingId;
            }
            // TabLayoutBinding.bind runs on the raw view, so its own checks happen before view12
            // and viewShadowEmptyCoupons are looked up.
            TabLayoutBinding binding_toggleCoupons = TabLayoutBinding.bind(toggleCoupons);

            id = R.id.view12;
            View view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.viewShadowEmptyCoupons;
            View viewShadowEmptyCoupons = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowEmptyCoupons == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new CouponsBinding((ConstraintLayout) rootView, binding_buttonOpenMyCoupons,
                    binding_headerBonuses, couponsPager, emptyCoupons, headerFragmentCoupons,
                    imageView22, ksnackbar, textView43, binding_toggleCoupons, view12,
                    viewShadowEmptyCoupons);
        }
        // getResourceName returns the full name in package:type/entry form, for example ending in
        // id/emptyCoupons. It throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view stops binding here, so a mismatched layout fails at bind time rather than
        // at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
