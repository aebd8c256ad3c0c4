/*
 * Gives typed access to the fragment_partners layout, whose root is a LinearLayoutCompat holding a
 * back button include, a KKSnackbar, a ConstraintLayout container, a RecyclerView, a TabLayout, a
 * TextView and a divider. inflate builds the tree and passes its root to bind, and bind can also
 * be called on a tree inflated elsewhere. bind resolves seven ids in a fixed order, stops at the
 * first one not found and throws an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class PartnersBinding implements ViewBinding {
    public final BackButtonBinding backButton;

    public final KKSnackbar snackbar;

    public final ConstraintLayout partnersContainer;

    /**
     * Found under R.id.recyclerCategoties; when matching this field to the layout, it is the id,
     * not the field name, that must agree.
     */
    public final RecyclerView categoriesRecycler;

    public final TabLayout whereSpendTabs;

    public final TextView partnersLabel;

    public final View divider;

    /**
     * The root is a LinearLayoutCompat, so getRoot returns that type and bind's final cast rejects
     * any other root with ClassCastException.
     */
    private final LinearLayoutCompat rootView;

    private PartnersBinding(LinearLayoutCompat rootView, BackButtonBinding backButton,
                            KKSnackbar snackbar, ConstraintLayout partnersContainer,
                            RecyclerView categoriesRecycler, TabLayout whereSpendTabs,
                            TextView partnersLabel, View divider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.snackbar = snackbar;
        this.partnersContainer = partnersContainer;
        this.categoriesRecycler = categoriesRecycler;
        this.whereSpendTabs = whereSpendTabs;
        this.partnersLabel = partnersLabel;
        this.divider = divider;
    }

    public static PartnersBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand; a null parent is accepted
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_partners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because id is set before each lookup, a missing R.id.tabLayoutWhereSpend leaves id at that
     * value; the button, snackbar, container and RecyclerView found before it are dropped when the
     * exception is thrown.
     */
    public static PartnersBinding bind(View rootView) {
        int id;
        View buttonBack;
        id = R.id.buttonBack;
        buttonBack = ViewBindings.findChildViewById(rootView, R.id.buttonBack);
        if (buttonBack != null) {
            // Any failure in BackButtonBinding.bind stops bind before the snackbar is searched
            // for.
            BackButtonBinding backButtonBinding = BackButtonBinding.bind(buttonBack);
            id = R.id.ksnackbar;
            KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, R.id.ksnackbar);
            if (snackbar != null) {
                id = R.id.partners_container;
                ConstraintLayout partnersContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.partners_container);
                if (partnersContainer != null) {
                    id = R.id.recyclerCategoties;
                    RecyclerView categoriesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerCategoties);
                    if (categoriesRecycler != null) {
                        id = R.id.tabLayoutWhereSpend;
                        TabLayout whereSpendTabs = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayoutWhereSpend);
                        if (whereSpendTabs != null) {
                            id = R.id.textViewPartnersLabel;
                            TextView partnersLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewPartnersLabel);
                            if (partnersLabel != null) {
                                id = R.id.view9;
                                View divider = ViewBindings.findChildViewById(rootView, R.id.view9);
                                if (divider != null) {
                                    // This is the only return; every other path ends at the throw
                                    // below.
                                    return new PartnersBinding((LinearLayoutCompat) rootView, backButtonBinding, snackbar, partnersContainer, categoriesRecycler, whereSpendTabs, partnersLabel, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified form package:type/entry, so the message
        // names the id as the layout spells it.
        String resId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
