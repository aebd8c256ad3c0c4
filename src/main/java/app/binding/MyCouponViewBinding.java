/*
 * Inflates the coupon view screen and binds its header, snackbar, list container, coupon list and
 * divider view to fields. inflate creates the ConstraintLayout root unattached, adds it to parent
 * only if asked, and passes it to bind. bind resolves each id in order and casts the root to
 * ConstraintLayout once all are found. It throws a NullPointerException naming the first id that
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;
import ru.norradex.android.kozirnaya.karta.common.widget.system.SimpleHeaderWidget;

public final class MyCouponViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SimpleHeaderWidget couponViewHeader;

  @NonNull
  public final LinearLayoutCompat listContainer;

  @NonNull
  public final RecyclerView coupons;

  @NonNull
  public final KKSnackbar snackbar;

  /**
   * A plain View found under id view14; MyCouponsBinding uses the same id for its own divider
   * field.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters follow bind's lookup order rather than the field order, with snackbar second.
   */
  private MyCouponViewBinding(@NonNull final ConstraintLayout root,
      @NonNull final SimpleHeaderWidget couponViewHeader, @NonNull final KKSnackbar snackbar,
      @NonNull final LinearLayoutCompat listContainer, @NonNull final RecyclerView coupons,
      @NonNull final View divider) {
    this.root = root;
    this.couponViewHeader = couponViewHeader;
    this.snackbar = snackbar;
    this.listContainer = listContainer;
    this.coupons = coupons;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters without attachment. It may be null only when
    // attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.fragment_my_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.couponViewHeader;
      SimpleHeaderWidget couponViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (couponViewHeader == null) {
        break missingId;
      }

      // The snackbar is looked up under id ksnackbar, the same id MyCouponsBinding uses for its
      // snackbar.
      id = R.id.ksnackbar;
      KKSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recyclerMyCouponPage;
      RecyclerView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.view14;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every child has been found, so a root
      // of another type throws ClassCastException rather than the missing-view error.
      return new MyCouponViewBinding((ConstraintLayout) rootView, couponViewHeader, snackbar, listContainer, coupons, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
