/*
 * Wraps the coupon-available item layout in typed fields by finding each of its three child views
 * by ID under a root that is already inflated. bind is the only way to build an instance, and it
 * throws a NullPointerException naming the first child it cannot find.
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

public final class CouponAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final TextView textLabel;

  private CouponAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableLabel, @NonNull ImageView couponIcon,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.availableLabel = availableLabel;
    this.couponIcon = couponIcon;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponAvailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponViewAvailible;
      // A view that has this ID but is not a TextView fails the cast with a ClassCastException,
      // not the missing-view error below.
      TextView availableLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView couponIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast as well, so bind only accepts a tree whose top view is a
      // ConstraintLayout.
      return new CouponAvailableBinding((ConstraintLayout) rootView, availableLabel, couponIcon,
          textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
