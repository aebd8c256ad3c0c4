/*
 * Binds the view_story_button layout, which inflate attaches straight into the caller's parent,
 * and exposes the one RXImageView found under ID storyButtonImage. The binding's root is the
 * parent given to inflate, or whatever view bind receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;

/**
 * <p>Binding implementation for layout file `view_story_button.xml`.</p>
 */
public final class StoryButtonBinding implements ViewBinding {
    private final View root;

    /**
     * A view of another class under ID storyButtonImage makes bind throw ClassCastException.
     */
    public final RXImageView storyImage;

    private StoryButtonBinding(View root, RXImageView storyImage) {
        this.root = root;
        this.storyImage = storyImage;
    }

    public static StoryButtonBinding bind(final View rootView) {
        int id;
        id = R.id.storyButtonImage;
        final RXImageView storyImage = (RXImageView) ViewBindings.findChildViewById(rootView, id);
        if (storyImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new StoryButtonBinding(
            rootView, storyImage
        );
    }

    /**
     * Attaches the layout to parent and binds parent itself, so parent must not be null; if an
     * earlier child of parent already holds storyButtonImage, that view is bound instead of the
     * new one.
     */
    public static StoryButtonBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_story_button, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
