/*
 * Gives typed access to a card layout whose root is a CardView holding an RXImageView, a
 * BonusesInfoWidget, a ConstraintLayout and four TextViews. There is no inflate method, so the
 * caller inflates the layout itself and passes the root to bind. bind looks up seven ids in order
 * and throws on the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.BonusesInfoWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;

public final class PlaceCardBinding implements ViewBinding {
    /**
     * Found under R.id.imageViewLogo; bind's cast throws ClassCastException unless that view is an
     * RXImageView.
     */
    public final RXImageView logoImage;

    public final TextView typeLabel;

    /**
     * Found under R.id.layoutBonus; bind only casts and stores it, and filling in its content is
     * left to the caller.
     */
    public final BonusesInfoWidget bonusesInfo;

    public final ConstraintLayout mainBlock;

    public final TextView newLabel;

    /**
     * Bound from R.id.rating; the name ratingLabel reflects its TextView type, not a separate
     * label id.
     */
    public final TextView ratingLabel;

    public final TextView placeTitleLabel;

    private final CardView rootView;

    private PlaceCardBinding(CardView rootView, RXImageView logoImage,
                             TextView typeLabel, BonusesInfoWidget bonusesInfo,
                             ConstraintLayout mainBlock, TextView newLabel,
                             TextView ratingLabel, TextView placeTitleLabel) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.typeLabel = typeLabel;
        this.bonusesInfo = bonusesInfo;
        this.mainBlock = mainBlock;
        this.newLabel = newLabel;
        this.ratingLabel = ratingLabel;
        this.placeTitleLabel = placeTitleLabel;
    }

    /**
     * The root must be a CardView, but the cast runs only after all seven children are found, so a
     * wrong root type with complete children fails with ClassCastException rather than the
     * missing-view message.
     */
    public static PlaceCardBinding bind(View rootView) {
        int id;
        RXImageView logoImage;
        id = R.id.imageViewLogo;
        logoImage = (RXImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewLogo);
        if (logoImage != null) {
            id = R.id.labelTypePlace;
            TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelTypePlace);
            if (typeLabel != null) {
                id = R.id.layoutBonus;
                BonusesInfoWidget bonusesInfo = (BonusesInfoWidget) ViewBindings.findChildViewById(rootView, R.id.layoutBonus);
                if (bonusesInfo != null) {
                    id = R.id.mainBlock;
                    ConstraintLayout mainBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mainBlock);
                    if (mainBlock != null) {
                        id = R.id.newLabel;
                        TextView newLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.newLabel);
                        if (newLabel != null) {
                            id = R.id.rating;
                            TextView ratingLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating);
                            if (ratingLabel != null) {
                                id = R.id.titlePlace;
                                TextView placeTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.titlePlace);
                                if (placeTitleLabel != null) {
                                    return new PlaceCardBinding((CardView) rootView, logoImage, typeLabel, bonusesInfo, mainBlock, newLabel, ratingLabel, placeTitleLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup returned null; if, say, R.id.newLabel were the first
        // absent view, the message would name it.
        String resId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
