/*
 * Binds the coupon QR layout, resolving its date, status, info and QR image views by ID under a
 * root that is already inflated. bind walks the IDs in order, stops at the first one it cannot
 * find and throws with that view's resource name. One field is not looked up at all but taken from
 * the root itself, so this binding has no inflate step and relies on the caller to supply the
 * right tree.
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
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageViewQR;

public final class CouponQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final ConstraintLayout dateEndWrapper;

  @NonNull
  public final TextView expiredLabel;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RXImageViewQR qrImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout statusWrapper;

  private CouponQrBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateEnd,
      @NonNull ConstraintLayout dateEndWrapper, @NonNull TextView expiredLabel,
      @NonNull ImageView statusIcon, @NonNull ImageView infoIcon,
      @NonNull RXImageViewQR qrImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView statusText, @NonNull ConstraintLayout statusWrapper) {
    this.rootView = rootView;
    this.dateEnd = dateEnd;
    this.dateEndWrapper = dateEndWrapper;
    this.expiredLabel = expiredLabel;
    this.statusIcon = statusIcon;
    this.infoIcon = infoIcon;
    this.qrImage = qrImage;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
    this.statusWrapper = statusWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting: if several views are absent, the earliest one in this
      // sequence is the one named in the exception.
      id = R.id.dateEnd;
      TextView dateEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateEndWrapper;
      ConstraintLayout dateEndWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateEndWrapper == null) {
        break missingId;
      }

      id = R.id.expiredLabel;
      TextView expiredLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiredLabel == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.qr;
      // The QR view must be an RXImageViewQR; a plain ImageView under this ID fails the cast with
      // ClassCastException.
      RXImageViewQR qrImage = (RXImageViewQR) ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no missing-ID check and is the
      // same object that getRoot returns.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.wrapperStatus;
      ConstraintLayout statusWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusWrapper == null) {
        break missingId;
      }

      return new CouponQrBinding((ConstraintLayout) rootView, dateEnd, dateEndWrapper, expiredLabel,
          statusIcon, infoIcon, qrImage, contentLayout, statusText, statusWrapper);
    }
    // The numeric ID from the failed step is converted to its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
