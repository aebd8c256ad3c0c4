/*
 * Gives typed access to a rating block whose root is a LinearLayoutCompat holding a
 * ConstraintLayout, a BaseRatingBar, an ImageView and three TextViews. There is no inflate method;
 * the caller passes an already inflated root to bind. bind looks up six ids in order and either
 * returns a fully populated binding or throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import ru.norradex.android.kozirnaya.karta.R;

public final class RatingBlockBinding implements ViewBinding {
    /**
     * Found under R.id.addressBlockRatingClick; it is the first lookup, so if it is absent bind
     * stops before searching for anything else.
     */
    public final ConstraintLayout ratingClickArea;

    /**
     * Typed as BaseRatingBar from com.willy.ratingbar; bind's cast throws ClassCastException if
     * R.id.appCompatRatingBar holds an unrelated class.
     */
    public final BaseRatingBar ratingBar;

    /**
     * Found under R.id.buttonLeaveReview and typed only as TextView, so just TextView methods are
     * available on it.
     */
    public final TextView leaveReviewButton;

    public final ImageView ratingIcon;

    public final TextView ratingLabel;

    public final TextView ratingStars;

    private final LinearLayoutCompat rootView;

    private RatingBlockBinding(LinearLayoutCompat rootView, ConstraintLayout ratingClickArea,
                               BaseRatingBar ratingBar, TextView leaveReviewButton,
                               ImageView ratingIcon, TextView ratingLabel,
                               TextView ratingStars) {
        this.rootView = rootView;
        this.ratingClickArea = ratingClickArea;
        this.ratingBar = ratingBar;
        this.leaveReviewButton = leaveReviewButton;
        this.ratingIcon = ratingIcon;
        this.ratingLabel = ratingLabel;
        this.ratingStars = ratingStars;
    }

    /**
     * If, for instance, R.id.imageViewRating is absent, id is left at that value and the three
     * views found before it are discarded when the exception is thrown.
     */
    public static RatingBlockBinding bind(View rootView) {
        int id;
        ConstraintLayout ratingClickArea;
        id = R.id.addressBlockRatingClick;
        ratingClickArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.addressBlockRatingClick);
        if (ratingClickArea != null) {
            id = R.id.appCompatRatingBar;
            BaseRatingBar ratingBar = (BaseRatingBar) ViewBindings.findChildViewById(rootView, R.id.appCompatRatingBar);
            if (ratingBar != null) {
                id = R.id.buttonLeaveReview;
                TextView leaveReviewButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.buttonLeaveReview);
                if (leaveReviewButton != null) {
                    id = R.id.imageViewRating;
                    ImageView ratingIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewRating);
                    if (ratingIcon != null) {
                        id = R.id.textViewRatingLabel;
                        TextView ratingLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewRatingLabel);
                        if (ratingLabel != null) {
                            id = R.id.textViewRatingStars;
                            TextView ratingStars = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewRatingStars);
                            if (ratingStars != null) {
                                // The root is cast to LinearLayoutCompat only here, after all six
                                // children have been resolved.
                                return new RatingBlockBinding((LinearLayoutCompat) rootView, ratingClickArea, ratingBar, leaveReviewButton, ratingIcon, ratingLabel, ratingStars);
                            }
                        }
                    }
                }
            }
        }
        String resId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
