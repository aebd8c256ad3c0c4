/*
 * Wraps the fragment_offers_filtered layout, whose root view is itself a RecyclerView. bind
 * therefore does no child lookups and exposes that one view both through getRoot and as
 * offersList. inflate creates the layout and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import ru.norradex.android.kozirnaya.karta.R;

/**
 * <p>Binding implementation for layout file `fragment_offers_filtered.xml`.</p>
 */
public final class FilteredOffersBinding implements ViewBinding {
    private final RecyclerView root;

    /**
     * Always the same object as root.
     */
    public final RecyclerView offersList;

    private FilteredOffersBinding(RecyclerView root, RecyclerView offersList) {
        this.root = root;
        this.offersList = offersList;
    }

    public static FilteredOffersBinding bind(final View rootView) {
        // Explicit check because no child lookup runs, so nothing else would touch rootView and a
        // null would otherwise be stored without error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RecyclerView throws ClassCastException here.
        final RecyclerView recyclerView = (RecyclerView) rootView;
        return new FilteredOffersBinding(
            recyclerView, recyclerView
        );
    }

    /**
     * Adds the inflated list to parent only when attachToRoot is true, which then needs a non-null
     * parent.
     */
    public static FilteredOffersBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToRoot) {
        final View rootView = inflater.inflate(R.layout.fragment_offers_filtered, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }
}
