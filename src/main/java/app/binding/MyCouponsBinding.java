/*
 * Inflates the my-coupons screen and binds its back button, coupon list, empty-state container,
 * image, two empty-state texts, label, snackbar and divider to fields. inflate builds the
 * ConstraintLayout root unattached, optionally adds it to parent, and passes it to bind. bind
 * looks up each id in a fixed order and wraps the back-button include in BackButtonBinding. It
 * throws a NullPointerException with the resource name of the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class MyCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Held as a nested binding built from the include found under buttonBack, not as the raw view.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final RecyclerView coupons;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final View divider;

  /**
   * Parameters run in bind's lookup order, not field order. emptyTitle, emptySubtitle and label
   * are all TextView, so their positions alone decide which field each view fills.
   */
  private MyCouponsBinding(@NonNull final ConstraintLayout root,
      @NonNull final BackButtonBinding backButton, @NonNull final LinearLayout emptyState,
      @NonNull final ImageView image, @NonNull final KKSnackbar snackbar,
      @NonNull final RecyclerView coupons, @NonNull final TextView emptyTitle,
      @NonNull final TextView emptySubtitle, @NonNull final TextView label,
      @NonNull final View divider) {
    this.root = root;
    this.backButton = backButton;
    this.emptyState = emptyState;
    this.image = image;
    this.snackbar = snackbar;
    this.coupons = coupons;
    this.emptyTitle = emptyTitle;
    this.emptySubtitle = emptySubtitle;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters. A null parent is allowed
    // only when attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.fragment_my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.buttonBack;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Built right after the include is found. Any exception from the nested bind leaves this
      // method uncaught, before any later id is checked.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.emptyMyCoupons;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.recyclerMyCoupons;
      RecyclerView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      // emptyTitle and emptySubtitle come from the numbered ids textView43 and textView44; the
      // link from these ids to the field names exists only in these lines.
      id = R.id.textView43;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.textViewMyCouponsLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.view14;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // For example, if every view except textViewMyCouponsLabel is present, control skips this
      // line and the message names that id, as in Missing required view with ID:
      // <package>:id/textViewMyCouponsLabel.
      return new MyCouponsBinding((ConstraintLayout) rootView, binding_backButton, emptyState, image, snackbar, coupons, emptyTitle, emptySubtitle, label, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
