/*
 * Wraps an already built view tree whose root is a LinearLayout, looking up its distance text view
 * once so callers reach it as a field instead of searching again.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.base.TextViewDistance;

/**
 * Binds the included distance block (block_address_distance) of an address footer.
 */
public final class AddressDistanceBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextViewDistance textViewAddressDistance;

    private AddressDistanceBinding(LinearLayout rootLayout, TextViewDistance textViewAddressDistance) {
        this.rootLayout = rootLayout;
        this.textViewAddressDistance = textViewAddressDistance;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Requires the textViewAddressDistance child somewhere below rootView; without it, fails with
     * a NullPointerException naming the missing id's resource name.
     */
    public static AddressDistanceBinding bind(View rootView) {
        int id = R.id.textViewAddressDistance;
        TextViewDistance textViewAddressDistance = ViewBindings.findChildViewById(rootView, id);
        if (textViewAddressDistance == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException when the root is not a LinearLayout.
        return new AddressDistanceBinding((LinearLayout) rootView, textViewAddressDistance);
    }
}
