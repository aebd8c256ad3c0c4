/*
 * Binds the fragment_more layout, a LinearLayoutCompat root with twenty-one required children.
 * These are nine MoreItemWidget views, a RegisterWidget, a KKSnackbar, four linear containers, two
 * images and four text views. inflate builds the view tree from the resource and delegates to
 * bind, which finds each child by id in a fixed order, casts it and passes all of them to the
 * private constructor. Several fields are named differently from the ids they are read from, so
 * errors raised by bind carry the id, not the field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.MoreItemWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.RegisterWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

/**
 * Класс, обеспечивающий доступ к ресурсам из @layout/fragment_more.
 */
@SuppressWarnings("ALL")
public final class MoreBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayoutCompat and returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat agreementLayout;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final LinearLayout buttonsWrapper;

  /**
   * Read from the view with id cardViewRegister, which is the name an error for it carries.
   */
  @NonNull
  public final RegisterWidget registerWidget;

  /**
   * Each MoreItemWidget field is read from the matching imageMore id, for example moreFaq from
   * imageMoreFaq. The views are still cast to MoreItemWidget, not ImageView.
   */
  @NonNull
  public final MoreItemWidget moreChance;

  @NonNull
  public final MoreItemWidget moreCheque;

  @NonNull
  public final MoreItemWidget moreFaq;

  @NonNull
  public final MoreItemWidget moreFavorites;

  @NonNull
  public final MoreItemWidget moreNews;

  @NonNull
  public final MoreItemWidget morePartners;

  @NonNull
  public final MoreItemWidget morePromoCode;

  @NonNull
  public final MoreItemWidget moreSettings;

  @NonNull
  public final MoreItemWidget moreShop;

  /**
   * decorImageOne comes from imageView127 and decorImageTwo from imageView7.
   */
  @NonNull
  public final ImageView decorImageOne;

  @NonNull
  public final ImageView decorImageTwo;

  /**
   * Found by the id ksnackbar inside this layout.
   */
  @NonNull
  public final KKSnackbar snackbar;

  /**
   * A second LinearLayoutCompat container, distinct from agreementLayout and from privacyPolicy,
   * which is a TextView.
   */
  @NonNull
  public final LinearLayoutCompat privacy;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Read from the view with id textViewAgreement.
   */
  @NonNull
  public final TextView agreementText;

  /**
   * tgLink and vkLink are plain TextViews; this class attaches no listeners to them and only holds
   * the references.
   */
  @NonNull
  public final TextView tgLink;

  @NonNull
  public final TextView vkLink;

  /**
   * Private, so only bind calls it, after all twenty-one children have been found.
   */
  private MoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat agreementLayout, @NonNull LinearLayout bottomButtons,
      @NonNull LinearLayout buttonsWrapper, @NonNull RegisterWidget registerWidget,
      @NonNull MoreItemWidget moreChance, @NonNull MoreItemWidget moreCheque,
      @NonNull MoreItemWidget moreFaq, @NonNull MoreItemWidget moreFavorites,
      @NonNull MoreItemWidget moreNews, @NonNull MoreItemWidget morePartners,
      @NonNull MoreItemWidget morePromoCode, @NonNull MoreItemWidget moreSettings,
      @NonNull MoreItemWidget moreShop, @NonNull ImageView decorImageOne,
      @NonNull ImageView decorImageTwo, @NonNull KKSnackbar snackbar,
      @NonNull LinearLayoutCompat privacy, @NonNull TextView privacyPolicy,
      @NonNull TextView agreementText, @NonNull TextView tgLink, @NonNull TextView vkLink) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.bottomButtons = bottomButtons;
    this.buttonsWrapper = buttonsWrapper;
    this.registerWidget = registerWidget;
    this.moreChance = moreChance;
    this.moreCheque = moreCheque;
    this.moreFaq = moreFaq;
    this.moreFavorites = moreFavorites;
    this.moreNews = moreNews;
    this.morePartners = morePartners;
    this.morePromoCode = morePromoCode;
    this.moreSettings = moreSettings;
    this.moreShop = moreShop;
    this.decorImageOne = decorImageOne;
    this.decorImageTwo = decorImageTwo;
    this.snackbar = snackbar;
    this.privacy = privacy;
    this.privacyPolicy = privacyPolicy;
    this.agreementText = agreementText;
    this.tgLink = tgLink;
    this.vkLink = vkLink;
  }

  /**
   * Returns the LinearLayoutCompat type directly, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which is what bind needs;
    // attaching, if asked for, happens afterwards.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id in the order below. When several views
   * are absent only the earliest is reported, so supplying one may reveal the next. A child of
   * another type fails with ClassCastException at its cast.
   */
  @NonNull
  public static MoreBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the exit path can name the view that was missing. A lookup
    // added without first setting it would be reported under the previous id.
    int id;
    missingId: {
      id = R.id.agreementLayout;
      LinearLayoutCompat agreementLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.agreementLayout);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      LinearLayout bottomButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomButtons);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.buttonsWrapper;
      LinearLayout buttonsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buttonsWrapper);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.cardViewRegister;
      RegisterWidget registerWidget = (RegisterWidget) ViewBindings.findChildViewById(rootView, R.id.cardViewRegister);
      if (registerWidget == null) {
        break missingId;
      }

      id = R.id.imageMoreChance;
      // If the layout uses a different view class for this id, the cast throws ClassCastException
      // rather than the missing-view error.
      MoreItemWidget moreChance = (MoreItemWidget) ViewBindings.findChildViewById(rootView, R.id.imageMoreChance);
      if (moreChance == null) {
        break missingId;
      }

      id = R.id.imageMoreCheque;
      MoreItemWidget moreCheque = (MoreItemWidget) ViewBindings.findChildViewById(rootView, R.id.imageMoreCheque);
      if (moreCheque == null) {
        break missingId;
      }

      id = R.id.imageMoreFaq;
      MoreItemWidget moreFaq = (MoreItemWidget) ViewBindings.findChildViewById(rootView, R.id.imageMoreFaq);
      if (moreFaq == null) {
        break missingId;
      }

      id = R.id.imageMoreFavorites;
      MoreItemWidget moreFavorites = (MoreItemWidget) ViewBindings.findChildViewById(rootView, R.id.imageMoreFavorites);
      if (moreFavorites == null) {
        break missingId;
      }

      id = R.id.imageMoreNews;
      MoreItemWidget moreNews = (MoreItemWidget) ViewBindings.findChildViewById(rootView, R.id.imageMoreNews);
      if (moreNews == null) {
        break missingId;
      }

      id = R.id.imageMorePartners;
      MoreItemWidget morePartners = (MoreItemWidget) ViewBindings.findChildViewById(rootView, R.id.imageMorePartners);
      if (morePartners == null) {
        break missingId;
      }

      id = R.id.imageMorePromoCode;
      MoreItemWidget morePromoCode = (MoreItemWidget) ViewBindings.findChildViewById(rootView, R.id.imageMorePromoCode);
      if (morePromoCode == null) {
        break missingId;
      }

      id = R.id.imageMoreSettings;
      MoreItemWidget moreSettings = (MoreItemWidget) ViewBindings.findChildViewById(rootView, R.id.imageMoreSettings);
      if (moreSettings == null) {
        break missingId;
      }

      id = R.id.imageMoreShop;
      MoreItemWidget moreShop = (MoreItemWidget) ViewBindings.findChildViewById(rootView, R.id.imageMoreShop);
      if (moreShop == null) {
        break missingId;
      }

      id = R.id.imageView127;
      ImageView decorImageOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView127);
      if (decorImageOne == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView decorImageTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView7);
      if (decorImageTwo == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, R.id.ksnackbar);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayoutCompat privacy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.privacy);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, R.id.privacyPolicy);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.textViewAgreement;
      TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAgreement);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tgLink;
      TextView tgLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.tgLink);
      if (tgLink == null) {
        break missingId;
      }

      id = R.id.vkLink;
      TextView vkLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.vkLink);
      if (vkLink == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayoutCompat fails only after all
      // children were found.
      return new MoreBinding((LinearLayoutCompat) rootView, agreementLayout, bottomButtons,
          buttonsWrapper, registerWidget, moreChance, moreCheque, moreFaq, moreFavorites, moreNews,
          morePartners, morePromoCode, moreSettings, moreShop, decorImageOne, decorImageTwo,
          snackbar, privacy, privacyPolicy, agreementText, tgLink, vkLink);
    }
    // Reached only by a break. For example, if the layout has no view with id tgLink, id still
    // holds R.id.tgLink here and the message ends with id/tgLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
