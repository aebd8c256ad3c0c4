/*
 * Binds an already inflated screen whose root is a MotionLayout to typed references for its child
 * views. bind looks up each expected child by resource id in a fixed order. It stops at the first
 * child that is absent and reports it by resource name in a NullPointerException. Otherwise it
 * hands every view to the private constructor, which stores them in final fields. The child with
 * id status is wrapped by CouponQrBinding.bind, so its own children are checked as well. There is
 * no inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.norradex.android.kozirnaya.karta.R;

/**
 * Holds only view references and keeps no other state; every field is set once by the constructor
 * and never changes.
 */
public final class BonusesBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to MotionLayout; getRoot returns it.
     */
    private final MotionLayout rootLayout;

    public final ShapeableImageView availableBonusesBackground;

    public final ShapeableImageView availableCoinsBackground;

    public final TextView bonusesAvailableCount;

    public final TextView bonusesAvailableTitle;

    public final TextView bonusesAwaitingCount;

    public final TextView bonusesAwaitingTitle;

    public final ConstraintLayout bonusesAwaitingWrapper;

    public final ConstraintLayout bonusesWrapper;

    /**
     * Filled from the view whose id is card, not from an id named cardImage.
     */
    public final ImageView cardImage;

    public final ImageView cardLogo;

    public final TextView coinsAvailableCount;

    public final TextView coinsAvailableTitle;

    public final ConstraintLayout coinsWrapper;

    public final FrameLayout header;

    public final ImageView imageTransactionHistory;

    public final ImageView imageView32;

    public final ImageView imageView35;

    public final ImageView imageView37;

    public final ImageView kopilkaKozynayKarta;

    public final ShapeableImageView shapeableImageView2;

    public final TextView showCardButton;

    /**
     * Nested binding for the child with id status, so its inner views are reached through this
     * object rather than through fields here.
     */
    public final CouponQrBinding statusBlock;

    /**
     * Arguments are positional and many share a type, such as the seven TextViews. Swapping two of
     * them here or in bind's call still compiles but puts views in the wrong fields.
     */
    private BonusesBinding(MotionLayout rootLayout,
            ShapeableImageView availableBonusesBackground,
            ShapeableImageView availableCoinsBackground, TextView bonusesAvailableCount,
            TextView bonusesAvailableTitle, TextView bonusesAwaitingCount,
            TextView bonusesAwaitingTitle, ConstraintLayout bonusesAwaitingWrapper,
            ConstraintLayout bonusesWrapper, ImageView cardImage, ImageView cardLogo,
            TextView coinsAvailableCount, TextView coinsAvailableTitle,
            ConstraintLayout coinsWrapper, FrameLayout header, ImageView imageTransactionHistory,
            ImageView imageView32, ImageView imageView35, ImageView imageView37,
            ImageView kopilkaKozynayKarta, ShapeableImageView shapeableImageView2,
            TextView showCardButton, CouponQrBinding statusBlock) {
        this.rootLayout = rootLayout;
        this.availableBonusesBackground = availableBonusesBackground;
        this.availableCoinsBackground = availableCoinsBackground;
        this.bonusesAvailableCount = bonusesAvailableCount;
        this.bonusesAvailableTitle = bonusesAvailableTitle;
        this.bonusesAwaitingCount = bonusesAwaitingCount;
        this.bonusesAwaitingTitle = bonusesAwaitingTitle;
        this.bonusesAwaitingWrapper = bonusesAwaitingWrapper;
        this.bonusesWrapper = bonusesWrapper;
        this.cardImage = cardImage;
        this.cardLogo = cardLogo;
        this.coinsAvailableCount = coinsAvailableCount;
        this.coinsAvailableTitle = coinsAvailableTitle;
        this.coinsWrapper = coinsWrapper;
        this.header = header;
        this.imageTransactionHistory = imageTransactionHistory;
        this.imageView32 = imageView32;
        this.imageView35 = imageView35;
        this.imageView37 = imageView37;
        this.kopilkaKozynayKarta = kopilkaKozynayKarta;
        this.shapeableImageView2 = shapeableImageView2;
        this.showCardButton = showCardButton;
        this.statusBlock = statusBlock;
    }

    @Override
    public MotionLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be the inflated root of this screen. A root of another class throws
     * ClassCastException at the final cast, and only after every lookup has passed.
     */
    public static BonusesBinding bind(View rootView) {
        // Holds the id being searched for. Each step sets it before its lookup, so on a break it
        // names the view that was missing.
        int id;
        // Each null check leaves this labeled block by break, which skips the return and falls
        // through to the exception below. Only a complete set of views reaches the constructor.
        missingId: {
            id = R.id.availableBonusesBackground;
            // findChildViewById returns null when no view with the id is found under rootView. The
            // declared type is applied by a cast at this assignment, so a view of another class
            // throws ClassCastException instead of yielding null.
            ShapeableImageView availableBonusesBackground = ViewBindings.findChildViewById(rootView, id);
            if (availableBonusesBackground == null) {
                break missingId;
            }

            id = R.id.availableCoinsBackground;
            ShapeableImageView availableCoinsBackground = ViewBindings.findChildViewById(rootView, id);
            if (availableCoinsBackground == null) {
                break missingId;
            }

            id = R.id.bonusesAvailableCount;
            TextView bonusesAvailableCount = ViewBindings.findChildViewById(rootView, id);
            if (bonusesAvailableCount == null) {
                break missingId;
            }

            id = R.id.bonusesAvailableTitle;
            TextView bonusesAvailableTitle = ViewBindings.findChildViewById(rootView, id);
            if (bonusesAvailableTitle == null) {
                break missingId;
            }

            id = R.id.bonusesAwaitingCount;
            TextView bonusesAwaitingCount = ViewBindings.findChildViewById(rootView, id);
            if (bonusesAwaitingCount == null) {
                break missingId;
            }

            id = R.id.bonusesAwaitingTitle;
            TextView bonusesAwaitingTitle = ViewBindings.findChildViewById(rootView, id);
            if (bonusesAwaitingTitle == null) {
                break missingId;
            }

            id = R.id.bonusesAwaitingWrapper;
            ConstraintLayout bonusesAwaitingWrapper = ViewBindings.findChildViewById(rootView, id);
            if (bonusesAwaitingWrapper == null) {
                break missingId;
            }

            id = R.id.bonusesWrapper;
            ConstraintLayout bonusesWrapper = ViewBindings.findChildViewById(rootView, id);
            if (bonusesWrapper == null) {
                break missingId;
            }

            // The order fixes which id is reported. If card is absent, the eight earlier lookups
            // succeed and id stays R.id.card. The message then names card even when later views
            // are missing too.
            id = R.id.card;
            ImageView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.cardLogo;
            ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
            if (cardLogo == null) {
                break missingId;
            }

            id = R.id.coinsAvailableCount;
            TextView coinsAvailableCount = ViewBindings.findChildViewById(rootView, id);
            if (coinsAvailableCount == null) {
                break missingId;
            }

            id = R.id.coinsAvailableTitle;
            TextView coinsAvailableTitle = ViewBindings.findChildViewById(rootView, id);
            if (coinsAvailableTitle == null) {
                break missingId;
            }

            id = R.id.coinsWrapper;
            ConstraintLayout coinsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (coinsWrapper == null) {
                break missingId;
            }

            id = R.id.header;
            FrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imageTransactionHistory;
            ImageView imageTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (imageTransactionHistory == null) {
                break missingId;
            }

            id = R.id.imageView32;
            ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
            if (imageView32 == null) {
                break missingId;
            }

            id = R.id.imageView35;
            ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
            if (imageView35 == null) {
                break missingId;
            }

            id = R.id.imageView37;
            ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
            if (imageView37 == null) {
                break missingId;
            }

            id = R.id.kopilkaKozynayKarta;
            ImageView kopilkaKozynayKarta = ViewBindings.findChildViewById(rootView, id);
            if (kopilkaKozynayKarta == null) {
                break missingId;
            }

            id = R.id.shapeableImageView2;
            ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView2 == null) {
                break missingId;
            }

            id = R.id.showCardButton;
            TextView showCardButton = ViewBindings.findChildViewById(rootView, id);
            if (showCardButton == null) {
                break missingId;
            }

            id = R.id.status;
            // Fetched as a plain View because only its children are typed, through
            // CouponQrBinding.
            View status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            // An exception thrown inside the nested bind is not caught here and goes straight to
            // the caller.
            CouponQrBinding statusBlock = CouponQrBinding.bind(status);

            // Argument order must match the constructor's parameters one for one.
            return new BonusesBinding((MotionLayout) rootView, availableBonusesBackground,
                    availableCoinsBackground, bonusesAvailableCount, bonusesAvailableTitle,
                    bonusesAwaitingCount, bonusesAwaitingTitle, bonusesAwaitingWrapper,
                    bonusesWrapper, card, cardLogo, coinsAvailableCount, coinsAvailableTitle,
                    coinsWrapper, header, imageTransactionHistory, imageView32, imageView35,
                    imageView37, kopilkaKozynayKarta, shapeableImageView2, showCardButton,
                    statusBlock);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view is reported with this one exception type, whichever lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
