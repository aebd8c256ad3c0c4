/*
 * Inflates the attempts-success layout and binds its go-to-game button, message text and close
 * text. inflate creates the view unattached, optionally adds it to parent, then calls bind. bind
 * finds each child by id and throws a NullPointerException naming the first id it cannot find.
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

public final class BuyAttemptsSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button goToGameButton;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView message;

  /**
   * The constructor takes message before closeText, which differs from the field order. Both are
   * TextView, so a swapped call still compiles.
   */
  private BuyAttemptsSuccessBinding(@NonNull final LinearLayout root,
      @NonNull final Button goToGameButton, @NonNull final TextView message,
      @NonNull final TextView closeText) {
    this.root = root;
    this.goToGameButton = goToGameButton;
    this.message = message;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyAttemptsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the view is added to it by
    // hand. The false flag here keeps inflate from attaching it a second time.
    View root = inflater.inflate(R.layout.fragment_buy_attempts_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyAttemptsSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.buttonGoToGame;
      Button goToGameButton = ViewBindings.findChildViewById(rootView, id);
      if (goToGameButton == null) {
        break missingId;
      }

      // message is looked up under the id message1, the same id BuyAttemptFailedBinding uses for
      // its first message text.
      id = R.id.message1;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      return new BuyAttemptsSuccessBinding((LinearLayout) rootView, goToGameButton, message, closeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
