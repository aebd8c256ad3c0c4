/*
 * Binds the view_simple_header layout, which inflate adds directly into a caller's ViewGroup, so
 * the binding's root is that parent rather than a view of its own. bind finds the back button,
 * header label and share button by ID below whatever root it is given. Here the back button is a
 * plain ImageView, not a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

/**
 * <p>Binding implementation for layout file `view_simple_header.xml`.</p>
 */
public final class SimpleHeaderBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or the view passed to bind; typed as View because no cast is
     * made.
     */
    private final View root;

    /**
     * From ID buttonBack, bound directly as an ImageView.
     */
    public final ImageView backButton;

    public final TextView headerLabel;

    public final AppCompatImageView shareButton;

    private SimpleHeaderBinding(View root, ImageView backButton, TextView headerLabel,
            AppCompatImageView shareButton) {
        this.root = root;
        this.backButton = backButton;
        this.headerLabel = headerLabel;
        this.shareButton = shareButton;
    }

    /**
     * Lookups run in the order buttonBack, headerLabel, shareButton, and the first one that is
     * absent throws NullPointerException naming its ID.
     */
    public static SimpleHeaderBinding bind(final View rootView) {
        int id;
        id = R.id.buttonBack;
        final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.headerLabel;
        final TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.shareButton;
        final AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new SimpleHeaderBinding(
            rootView, backButton, headerLabel, shareButton
        );
    }

    /**
     * The two-argument inflate attaches the layout to parent, so its return value is ignored and
     * parent itself is bound. Lookups then cover all of parent's descendants: if an earlier child
     * of parent already holds buttonBack, headerLabel or shareButton, that earlier view is the one
     * bound.
     */
    public static SimpleHeaderBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent) {
        // Checked before inflating, since a null parent would leave the layout unattached and
        // bind(null) would only fail later in rootView.getResources().
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_simple_header, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
