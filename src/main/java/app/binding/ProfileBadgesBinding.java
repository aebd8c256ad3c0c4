/*
 * Binds the profile badges layout, whose root is a LinearLayout, to twenty-eight typed child
 * references: FrameLayout containers, their count TextViews, images and labels. bind alone creates
 * instances. It looks up each child in the order the fields are declared, breaks out at the first
 * one not found and throws with that view's resource name. Otherwise it passes every reference to
 * the private constructor. There are no nested bindings and no inflate method, so the caller
 * supplies an inflated root, and bind fails only through these lookups, the root cast or the name
 * lookup.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.ImageViewRounded;

public final class ProfileBadgesBinding implements ViewBinding {
    /**
     * This is the same object that was given to bind, cast to LinearLayout, and getRoot returns
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * FrameLayout with id badge_banner_chance. The snake_case ids of the badge views map to
     * camelCase fields.
     */
    @NonNull
    public final FrameLayout badgeBannerChance;

    /**
     * Count text with id badge_banner_chance_count. It is paired with the container above, and
     * both must exist or bind fails.
     */
    @NonNull
    public final TextView badgeBannerChanceCount;

    /**
     * Container with id badge_banner_chat. Its count text is badgeBannerChatCount.
     */
    @NonNull
    public final FrameLayout badgeBannerChat;

    @NonNull
    public final TextView badgeBannerChatCount;

    /**
     * Container with id badge_banner_gifts. Its count text is badgeBannerGiftsCount.
     */
    @NonNull
    public final FrameLayout badgeBannerGifts;

    @NonNull
    public final TextView badgeBannerGiftsCount;

    /**
     * Container with id badge_where_spend. Its count text is badgeWhereSpendCount.
     */
    @NonNull
    public final FrameLayout badgeWhereSpend;

    @NonNull
    public final TextView badgeWhereSpendCount;

    /**
     * chance, chat, giftsAndCoupons, scanner and whereSpend are FrameLayouts found by ids spelled
     * like the fields. They are separate views from the badge_ containers.
     */
    @NonNull
    public final FrameLayout chance;

    @NonNull
    public final FrameLayout chat;

    @NonNull
    public final FrameLayout giftsAndCoupons;

    @NonNull
    public final ImageView imageView24;

    @NonNull
    public final ImageView imageView25;

    @NonNull
    public final ImageView imageView40;

    /**
     * Typed as ImageViewRounded, so the view with id imageView41 must be that class or a subclass,
     * unlike the plain ImageView fields around it.
     */
    @NonNull
    public final ImageViewRounded imageView41;

    @NonNull
    public final ImageView imageView42;

    @NonNull
    public final FrameLayout scanner;

    /**
     * All three ShapeableImageView fields must be of that class under their ids, or the lookup
     * throws ClassCastException.
     */
    @NonNull
    public final ShapeableImageView shapeableImageView;

    @NonNull
    public final ShapeableImageView shapeableImageView3;

    @NonNull
    public final ShapeableImageView shapeableImageView4;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView45;

    @NonNull
    public final TextView textView47;

    @NonNull
    public final TextView textView48;

    @NonNull
    public final TextView textView49;

    @NonNull
    public final TextView textView7;

    /**
     * TextView with id triesCount, required like every other child.
     */
    @NonNull
    public final TextView triesCount;

    @NonNull
    public final FrameLayout whereSpend;

    /**
     * The private constructor takes the arguments in the same order as the lookups in bind. Many
     * share the TextView or FrameLayout type, so swapping two arguments would compile and silently
     * put views in the wrong fields.
     */
    private ProfileBadgesBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout badgeBannerChance,
            @NonNull TextView badgeBannerChanceCount, @NonNull FrameLayout badgeBannerChat,
            @NonNull TextView badgeBannerChatCount, @NonNull FrameLayout badgeBannerGifts,
            @NonNull TextView badgeBannerGiftsCount, @NonNull FrameLayout badgeWhereSpend,
            @NonNull TextView badgeWhereSpendCount, @NonNull FrameLayout chance,
            @NonNull FrameLayout chat, @NonNull FrameLayout giftsAndCoupons,
            @NonNull ImageView imageView24, @NonNull ImageView imageView25,
            @NonNull ImageView imageView40, @NonNull ImageViewRounded imageView41,
            @NonNull ImageView imageView42, @NonNull FrameLayout scanner,
            @NonNull ShapeableImageView shapeableImageView,
            @NonNull ShapeableImageView shapeableImageView3,
            @NonNull ShapeableImageView shapeableImageView4, @NonNull TextView textView,
            @NonNull TextView textView45, @NonNull TextView textView47, @NonNull TextView textView48,
            @NonNull TextView textView49, @NonNull TextView textView7, @NonNull TextView triesCount,
            @NonNull FrameLayout whereSpend) {
        this.rootView = rootView;
        this.badgeBannerChance = badgeBannerChance;
        this.badgeBannerChanceCount = badgeBannerChanceCount;
        this.badgeBannerChat = badgeBannerChat;
        this.badgeBannerChatCount = badgeBannerChatCount;
        this.badgeBannerGifts = badgeBannerGifts;
        this.badgeBannerGiftsCount = badgeBannerGiftsCount;
        this.badgeWhereSpend = badgeWhereSpend;
        this.badgeWhereSpendCount = badgeWhereSpendCount;
        this.chance = chance;
        this.chat = chat;
        this.giftsAndCoupons = giftsAndCoupons;
        this.imageView24 = imageView24;
        this.imageView25 = imageView25;
        this.imageView40 = imageView40;
        this.imageView41 = imageView41;
        this.imageView42 = imageView42;
        this.scanner = scanner;
        this.shapeableImageView = shapeableImageView;
        this.shapeableImageView3 = shapeableImageView3;
        this.shapeableImageView4 = shapeableImageView4;
        this.textView = textView;
        this.textView45 = textView45;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView49 = textView49;
        this.textView7 = textView7;
        this.triesCount = triesCount;
        this.whereSpend = whereSpend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is the root of the badges layout and a LinearLayout. Nothing else is
     * accepted, because there is no inflate path.
     */
    @NonNull
    public static ProfileBadgesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Every step assigns id before it searches, so a break leaves id naming the absent view.
        // For example, if all eight badge_ views exist but chance does not, id holds the chance id
        // when the block is left, and the message names it.
        missingId: {
            id = R.id.badge_banner_chance;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when no descendant has the id.
            FrameLayout badgeBannerChance = ViewBindings.findChildViewById(rootView, id);
            if (badgeBannerChance == null) {
                break missingId;
            }

            id = R.id.badge_banner_chance_count;
            // The generic lookup casts to TextView. A view of another class under this id throws
            // ClassCastException instead of the missing-view error.
            TextView badgeBannerChanceCount = ViewBindings.findChildViewById(rootView, id);
            if (badgeBannerChanceCount == null) {
                break missingId;
            }

            id = R.id.badge_banner_chat;
            FrameLayout badgeBannerChat = ViewBindings.findChildViewById(rootView, id);
            if (badgeBannerChat == null) {
                break missingId;
            }

            id = R.id.badge_banner_chat_count;
            TextView badgeBannerChatCount = ViewBindings.findChildViewById(rootView, id);
            if (badgeBannerChatCount == null) {
                break missingId;
            }

            id = R.id.badge_banner_gifts;
            FrameLayout badgeBannerGifts = ViewBindings.findChildViewById(rootView, id);
            if (badgeBannerGifts == null) {
                break missingId;
            }

            id = R.id.badge_banner_gifts_count;
            TextView badgeBannerGiftsCount = ViewBindings.findChildViewById(rootView, id);
            if (badgeBannerGiftsCount == null) {
                break missingId;
            }

            id = R.id.badge_where_spend;
            FrameLayout badgeWhereSpend = ViewBindings.findChildViewById(rootView, id);
            if (badgeWhereSpend == null) {
                break missingId;
            }

            id = R.id.badge_where_spend_count;
            TextView badgeWhereSpendCount = ViewBindings.findChildViewById(rootView, id);
            if (badgeWhereSpendCount == null) {
                break missingId;
            }

            // This lookup uses the id chance, which differs from badge_banner_chance above. Both
            // views must exist.
            id = R.id.chance;
            FrameLayout chance = ViewBindings.findChildViewById(rootView, id);
            if (chance == null) {
                break missingId;
            }

            id = R.id.chat;
            FrameLayout chat = ViewBindings.findChildViewById(rootView, id);
            if (chat == null) {
                break missingId;
            }

            // The only id in this group written in camelCase with two words, giftsAndCoupons. It
            // must match the layout exactly.
            id = R.id.giftsAndCoupons;
            FrameLayout giftsAndCoupons = ViewBindings.findChildViewById(rootView, id);
            if (giftsAndCoupons == null) {
                break missingId;
            }

            id = R.id.imageView24;
            ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
            if (imageView24 == null) {
                break missingId;
            }

            id = R.id.imageView25;
            ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
            if (imageView25 == null) {
                break missingId;
            }

            id = R.id.imageView40;
            ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
            if (imageView40 == null) {
                break missingId;
            }

            id = R.id.imageView41;
            // An ImageView under this id that is not an ImageViewRounded passes the null check but
            // fails the cast here.
            ImageViewRounded imageView41 = ViewBindings.findChildViewById(rootView, id);
            if (imageView41 == null) {
                break missingId;
            }

            id = R.id.imageView42;
            ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
            if (imageView42 == null) {
                break missingId;
            }

            id = R.id.scanner;
            FrameLayout scanner = ViewBindings.findChildViewById(rootView, id);
            if (scanner == null) {
                break missingId;
            }

            id = R.id.shapeableImageView;
            ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView == null) {
                break missingId;
            }

            id = R.id.shapeableImageView3;
            ShapeableImageView shapeableImageView3 = ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView3 == null) {
                break missingId;
            }

            id = R.id.shapeableImageView4;
            ShapeableImageView shapeableImageView4 = ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView4 == null) {
                break missingId;
            }

            // The id is textView with no number, which is separate from the numbered textView ids
            // that follow.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = ViewBindings.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.textView47;
            TextView textView47 = ViewBindings.findChildViewById(rootView, id);
            if (textView47 == null) {
                break missingId;
            }

            id = R.id.textView48;
            TextView textView48 = ViewBindings.findChildViewById(rootView, id);
            if (textView48 == null) {
                break missingId;
            }

            id = R.id.textView49;
            TextView textView49 = ViewBindings.findChildViewById(rootView, id);
            if (textView49 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.triesCount;
            TextView triesCount = ViewBindings.findChildViewById(rootView, id);
            if (triesCount == null) {
                break missingId;
            }

            // This is the last lookup. When it succeeds, control falls through to the constructor
            // call instead of reaching the throw.
            id = R.id.whereSpend;
            FrameLayout whereSpend = ViewBindings.findChildViewById(rootView, id);
            if (whereSpend == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout. The root itself is
            // never searched, so it needs no id.
            return new ProfileBadgesBinding((LinearLayout) rootView, badgeBannerChance,
                    badgeBannerChanceCount, badgeBannerChat, badgeBannerChatCount, badgeBannerGifts,
                    badgeBannerGiftsCount, badgeWhereSpend, badgeWhereSpendCount, chance, chat,
                    giftsAndCoupons, imageView24, imageView25, imageView40, imageView41,
                    imageView42, scanner, shapeableImageView, shapeableImageView3,
                    shapeableImageView4, textView, textView45, textView47, textView48, textView49,
                    textView7, triesCount, whereSpend);
        }
        // getResourceName turns the saved id into its full package:type/entry name. It throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding here, so callers never receive an instance with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
