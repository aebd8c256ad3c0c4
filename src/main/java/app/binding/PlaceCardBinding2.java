/*
 * Binds the views of a place card whose root is a CardView and gives callers typed references to
 * its images, labels, address and bonus widgets, and buttons. bind is the single entry point. It
 * looks up each required child by id in a fixed order, stops at the first one that is absent and
 * reports it by resource name. Otherwise it returns an instance with every field set. There is no
 * inflate method, so the caller must already hold the inflated card.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.BonusesInfoWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.button.ButtonBlankWithCounterWidget38;
import ru.norradex.android.kozirnaya.karta.common.widget.button.ButtonWithCounterWidget38;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.info.AddressGroupInfoWidget;

public final class PlaceCardBinding2 implements ViewBinding {
    /**
     * This is the same object as cardView, so the card is both the root and a public field.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Must be a ButtonWithCounterWidget38 or a subclass, or the lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ButtonWithCounterWidget38 buttonMoreOffersActions;

    @NonNull
    public final View divider;

    /**
     * Holds the child with id imageViewBackgroudCard.
     */
    @NonNull
    public final RXImageView backgroundImage;

    /**
     * Holds the child with id imageViewLogo.
     */
    @NonNull
    public final RXImageView logoImage;

    @NonNull
    public final AddressGroupInfoWidget infoAddressBlock;

    @NonNull
    public final TextView labelTypePlace;

    @NonNull
    public final BonusesInfoWidget layoutBonus;

    /**
     * Holds the child with id linearLayoutMoreAdddresses. The field is typed as a button widget,
     * so the view under that id must be of this class.
     */
    @NonNull
    public final ButtonBlankWithCounterWidget38 moreAddressesButton;

    /**
     * A ConstraintLayout child found by its own id. It is separate from the CardView root.
     */
    @NonNull
    public final ConstraintLayout mainBlock;

    @NonNull
    public final TextView newLabel;

    @NonNull
    public final TextView rating;

    @NonNull
    public final AppCompatTextView salesText;

    /**
     * Not looked up. It is the root given to bind, cast to CardView, so it is the object getRoot
     * returns.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titlePlace;

    /**
     * Holds the child with id view.
     */
    @NonNull
    public final View bottomView;

    /**
     * The constructor is private and takes the arguments in the same order as the lookups in bind.
     * Several share a type, so swapping two TextView or RXImageView arguments would compile and
     * silently mix up the fields.
     */
    private PlaceCardBinding2(@NonNull CardView rootView,
            @NonNull ButtonWithCounterWidget38 buttonMoreOffersActions, @NonNull View divider,
            @NonNull RXImageView backgroundImage, @NonNull RXImageView logoImage,
            @NonNull AddressGroupInfoWidget infoAddressBlock, @NonNull TextView labelTypePlace,
            @NonNull BonusesInfoWidget layoutBonus,
            @NonNull ButtonBlankWithCounterWidget38 moreAddressesButton,
            @NonNull ConstraintLayout mainBlock, @NonNull TextView newLabel,
            @NonNull TextView rating, @NonNull AppCompatTextView salesText,
            @NonNull CardView cardView, @NonNull TextView titlePlace, @NonNull View bottomView) {
        this.rootView = rootView;
        this.buttonMoreOffersActions = buttonMoreOffersActions;
        this.divider = divider;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.infoAddressBlock = infoAddressBlock;
        this.labelTypePlace = labelTypePlace;
        this.layoutBonus = layoutBonus;
        this.moreAddressesButton = moreAddressesButton;
        this.mainBlock = mainBlock;
        this.newLabel = newLabel;
        this.rating = rating;
        this.salesText = salesText;
        this.cardView = cardView;
        this.titlePlace = titlePlace;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceCardBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if the first seven views exist but linearLayoutMoreAdddresses does not, id is
        // set to that id and the lookup returns null. The break then jumps to the error with id
        // still holding that value.
        missingId: {
            id = R.id.buttonMoreOffersActions;
            // The search covers the root's children only. A view with this id on the card itself
            // would not be found.
            ButtonWithCounterWidget38 buttonMoreOffersActions = ViewBindings.findChildViewById(rootView, id);
            if (buttonMoreOffersActions == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageViewBackgroudCard;
            RXImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.imageViewLogo;
            RXImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.infoAddressBlock;
            AddressGroupInfoWidget infoAddressBlock = ViewBindings.findChildViewById(rootView, id);
            if (infoAddressBlock == null) {
                break missingId;
            }

            id = R.id.labelTypePlace;
            TextView labelTypePlace = ViewBindings.findChildViewById(rootView, id);
            if (labelTypePlace == null) {
                break missingId;
            }

            id = R.id.layoutBonus;
            BonusesInfoWidget layoutBonus = ViewBindings.findChildViewById(rootView, id);
            if (layoutBonus == null) {
                break missingId;
            }

            id = R.id.linearLayoutMoreAdddresses;
            ButtonBlankWithCounterWidget38 moreAddressesButton = ViewBindings.findChildViewById(rootView, id);
            if (moreAddressesButton == null) {
                break missingId;
            }

            id = R.id.mainBlock;
            // mainBlock is looked up like any other child and must be a ConstraintLayout.
            ConstraintLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
            if (mainBlock == null) {
                break missingId;
            }

            id = R.id.newLabel;
            TextView newLabel = ViewBindings.findChildViewById(rootView, id);
            if (newLabel == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.salesText;
            AppCompatTextView salesText = ViewBindings.findChildViewById(rootView, id);
            if (salesText == null) {
                break missingId;
            }

            // The root is cast instead of searched for, because the child search never inspects
            // the root. A root that is not a CardView throws ClassCastException here, before
            // titlePlace is checked.
            CardView cardView = (CardView) rootView;

            id = R.id.titlePlace;
            TextView titlePlace = ViewBindings.findChildViewById(rootView, id);
            if (titlePlace == null) {
                break missingId;
            }

            // The child with id view becomes the bottomView field.
            id = R.id.view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // Reached after all fourteen lookups succeed. rootView is cast again for the root
            // field, and that is the same object as cardView.
            return new PlaceCardBinding2((CardView) rootView, buttonMoreOffersActions, divider,
                    backgroundImage, logoImage, infoAddressBlock, labelTypePlace, layoutBonus,
                    moreAddressesButton, mainBlock, newLabel, rating, salesText, cardView,
                    titlePlace, bottomView);
        }
        // The full resource name of the first absent child, such as one ending in id/titlePlace
        // when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException carries the name, so a layout that lacks a required child fails at
        // bind time rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
