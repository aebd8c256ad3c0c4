/*
 * Inflates the attempts-request layout and binds its confirm button, amount text and close text.
 * inflate builds the view unattached, adds it to parent only when asked, and passes it to bind.
 * bind resolves each id in turn and reports the first missing one by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

public final class BuyAttemptsRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView close;

  private BuyAttemptsRequestBinding(@NonNull final LinearLayout root,
      @NonNull final Button buttonConfirm, @NonNull final TextView amount,
      @NonNull final TextView close) {
    this.root = root;
    this.buttonConfirm = buttonConfirm;
    this.amount = amount;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyAttemptsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it. When
    // the flag is false, parent may be null and only affects layout parameters.
    View root = inflater.inflate(R.layout.fragment_buy_attempts_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyAttemptsRequestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment, rather than with the missing-view error below.
      id = R.id.tvClose;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // amount and close are both TextView, so their order here must follow the constructor's
      // parameters or the fields swap.
      return new BuyAttemptsRequestBinding((LinearLayout) rootView, buttonConfirm, amount, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
