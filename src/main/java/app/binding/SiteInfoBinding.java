/*
 * Binds a site-info layout whose ConstraintLayout root holds an image and two text views. bind
 * finds them by id, stops at the first absent one and otherwise builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

/**
 * Класс, обеспечивающий доступ к ресурсам разметки со ссылкой на сайт.
 */
@SuppressWarnings("ALL")
public final class SiteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from the view with id imagePhoneBig, which is the name an error for it carries.
   */
  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView siteLabel;

  @NonNull
  public final TextView siteUrl;

  private SiteInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView phoneIcon,
      @NonNull TextView siteLabel, @NonNull TextView siteUrl) {
    this.rootView = rootView;
    this.phoneIcon = phoneIcon;
    this.siteLabel = siteLabel;
    this.siteUrl = siteUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run as imagePhoneBig, textViewSiteLabel, textViewSiteUrl. The first missing one is
   * named in a NullPointerException, and a view of another type fails with ClassCastException.
   */
  @NonNull
  public static SiteInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagePhoneBig;
      ImageView phoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imagePhoneBig);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.textViewSiteLabel;
      TextView siteLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSiteLabel);
      if (siteLabel == null) {
        break missingId;
      }

      id = R.id.textViewSiteUrl;
      TextView siteUrl = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSiteUrl);
      if (siteUrl == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new SiteInfoBinding((ConstraintLayout) rootView, phoneIcon, siteLabel, siteUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
