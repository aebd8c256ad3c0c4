/*
 * Wraps a view that must be a CardView and exposes it as the binding root. CouponsBinding uses it
 * for a nested card. bind is the only way to create an instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ButtonCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private ButtonCardBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        // The annotation does not block null at run time, so a null root fails here with the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CardView throws ClassCastException here.
        CardView view = (CardView) rootView;
        return new ButtonCardBinding(view);
    }

}
