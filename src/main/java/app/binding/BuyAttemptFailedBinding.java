/*
 * Inflates the buy-attempt-failed layout and binds its close button and two message texts to
 * fields. inflate always builds the view without attaching it, adds it to parent only when asked,
 * then hands it to bind. bind looks up each child by id and throws a NullPointerException naming
 * the first one missing.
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

public final class BuyAttemptFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  private BuyAttemptFailedBinding(@NonNull final LinearLayout root,
      @NonNull final Button buttonClose, @NonNull final TextView message1,
      @NonNull final TextView message2) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.message1 = message1;
    this.message2 = message2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyAttemptFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters to the new root
    // without adding it. parent may be null only when attachToParent is false, because addView is
    // called on it otherwise.
    View root = inflater.inflate(R.layout.fragment_buy_attempt_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyAttemptFailedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. message1 and
      // message2 share a type, so their order in this call decides which field gets which view.
      return new BuyAttemptFailedBinding((LinearLayout) rootView, buttonClose, message1, message2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
