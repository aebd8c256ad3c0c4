/*
 * Collects the views of the fragment_news_view layout into final references: a scrolling card with
 * photo, title, date and description, a back button, a share button, a navigate button inside a
 * wrapper frame, two dividers and a snackbar view. inflate creates the layout and passes its root
 * to bind. bind looks up thirteen required children by ID, turns the buttonBack view into a
 * BackButtonBinding, and throws at the first one missing. The constructor only stores the results.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

/**
 * <p>Binding implementation for layout file `fragment_news_view.xml`.</p>
 */
public final class NewsViewBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to ConstraintLayout; a root of another type
     * throws ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * Holds BackButtonBinding.bind applied to the view with ID buttonBack, not the view itself.
     */
    public final BackButtonBinding backButton;

    /**
     * From ID buttonNavigateToNews.
     */
    public final Button navigateToNewsButton;

    /**
     * From ID buttonNavigateToNewsWrapper; a FrameLayout separate from the Button, so each can be
     * changed on its own.
     */
    public final FrameLayout navigateToNewsWrapper;

    /**
     * From ID cardView8.
     */
    public final CardView newsCard;

    public final KKSnackbar snackbar;

    /**
     * From ID newsPhoto; the layout view must be an RXImageView for the cast in bind to pass.
     */
    public final RXImageView newsPhoto;

    /**
     * From ID newsViewScroll.
     */
    public final NestedScrollView newsScroll;

    /**
     * From ID shareNews, typed as AppCompatImageView.
     */
    public final AppCompatImageView shareButton;

    public final TextView newsDate;

    /**
     * An AppCompatTextView, unlike the title and date, which are plain TextView; turning this
     * layout view into a plain TextView would break its cast in bind.
     */
    public final AppCompatTextView newsDescription;

    public final TextView newsTitle;

    /**
     * From ID view16.
     */
    public final View firstDivider;

    /**
     * From ID view4; the constructor takes view16 first, so the order of firstDivider and
     * secondDivider follows that order, not the numbers in the IDs.
     */
    public final View secondDivider;

    private NewsViewBinding(
        ConstraintLayout root, BackButtonBinding backButton,
        Button navigateToNewsButton, FrameLayout navigateToNewsWrapper,
        CardView newsCard, KKSnackbar snackbar, RXImageView newsPhoto,
        NestedScrollView newsScroll, AppCompatImageView shareButton,
        TextView newsDate, AppCompatTextView newsDescription, TextView newsTitle,
        View firstDivider, View secondDivider
    ) {
        this.root = root;
        this.backButton = backButton;
        this.navigateToNewsButton = navigateToNewsButton;
        this.navigateToNewsWrapper = navigateToNewsWrapper;
        this.newsCard = newsCard;
        this.snackbar = snackbar;
        this.newsPhoto = newsPhoto;
        this.newsScroll = newsScroll;
        this.shareButton = shareButton;
        this.newsDate = newsDate;
        this.newsDescription = newsDescription;
        this.newsTitle = newsTitle;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    /**
     * Each block searches below rootView with ViewBindings.findChildViewById, which never matches
     * rootView itself, and throws NullPointerException naming the first ID that is missing. For
     * example, with both shareNews and view4 absent, the message names shareNews because its block
     * runs earlier.
     */
    public static NewsViewBinding bind(final View rootView) {
        // Reused for every lookup so that each throw reports the ID that was just searched.
        int id;
        id = R.id.buttonBack;
        final View buttonBack = ViewBindings.findChildViewById(rootView, id);
        if (buttonBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Wrapped right after its lookup and stored as backButton; the raw view is not passed to
        // the constructor.
        final BackButtonBinding boundbackButton = BackButtonBinding.bind(buttonBack);
        id = R.id.buttonNavigateToNews;
        final Button navigateToNewsButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (navigateToNewsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.buttonNavigateToNewsWrapper;
        final FrameLayout navigateToNewsWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (navigateToNewsWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cardView8;
        final CardView newsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (newsCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ksnackbar;
        final KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
        if (snackbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.newsPhoto;
        final RXImageView newsPhoto = (RXImageView) ViewBindings.findChildViewById(rootView, id);
        if (newsPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.newsViewScroll;
        final NestedScrollView newsScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (newsScroll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.shareNews;
        final AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.textViewNewsDate;
        final TextView newsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (newsDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.textViewNewsDescription;
        final AppCompatTextView newsDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (newsDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.textViewNewsTitle;
        final TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (newsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.view16;
        final View view16 = ViewBindings.findChildViewById(rootView, id);
        if (view16 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.view4;
        final View view4 = ViewBindings.findChildViewById(rootView, id);
        if (view4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast only after all thirteen lookups pass. view16 and view4 reach the
        // constructor as firstDivider and secondDivider, and cardView8 as newsCard.
        return new NewsViewBinding(
            (ConstraintLayout) rootView, boundbackButton, navigateToNewsButton, navigateToNewsWrapper, newsCard, snackbar, newsPhoto, newsScroll, shareButton, newsDate, newsDescription, newsTitle, view16, view4
        );
    }

    /**
     * Inflates with parent only for layout params, adds to parent when attachToRoot is true, which
     * then needs a non-null parent, and binds the new root.
     */
    public static NewsViewBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToRoot) {
        final View rootView = inflater.inflate(R.layout.fragment_news_view, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind.
        return root;
    }
}
