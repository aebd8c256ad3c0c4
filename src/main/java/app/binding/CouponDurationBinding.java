/*
 * Wraps the coupon-duration item layout in typed fields, finding its three required child views by
 * ID under a root that is already inflated. bind is the only factory; it checks the views in a
 * fixed order and reports the first one missing by its resource name.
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

public final class CouponDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final TextView textLabel;

  private CouponDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationView, @NonNull ImageView couponIcon, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.durationView = durationView;
    this.couponIcon = couponIcon;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponViewDuration;
      TextView durationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      // The same ID as the available-coupon icon; the search covers only the descendants of this
      // rootView, so the two layouts do not clash.
      id = R.id.imageView17;
      ImageView couponIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new CouponDurationBinding((ConstraintLayout) rootView, durationView, couponIcon,
          textLabel);
    }
    // id still holds the value set just before the failed lookup, so the error names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
