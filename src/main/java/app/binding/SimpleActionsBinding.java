/*
 * Binds an already inflated LinearLayout that holds a RecyclerView of actions and a label. bind is
 * the only entry point; it finds both children by ID and casts the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

public final class SimpleActionsBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * From ID recyclerSimpleActions.
     */
    public final RecyclerView actionsList;

    /**
     * From ID textViewActionsForAddressLabel.
     */
    public final TextView addressLabel;

    private SimpleActionsBinding(LinearLayout root, RecyclerView actionsList,
            TextView addressLabel) {
        this.root = root;
        this.actionsList = actionsList;
        this.addressLabel = addressLabel;
    }

    /**
     * Looks only below rootView. A missing list is reported before a missing label, and a root
     * that is not a LinearLayout throws ClassCastException after both are found.
     */
    public static SimpleActionsBinding bind(final View rootView) {
        int id;
        id = R.id.recyclerSimpleActions;
        final RecyclerView actionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (actionsList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.textViewActionsForAddressLabel;
        final TextView addressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (addressLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new SimpleActionsBinding(
            (LinearLayout) rootView, actionsList, addressLabel
        );
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
