/*
 * Binds fragment_transactions_history, rooted at a ConstraintLayout, to a nested back-button
 * binding, an inner ConstraintLayout, the history RecyclerView, a KKSnackbar, a title and a
 * divider. inflate creates the hierarchy and calls bind. bind resolves six IDs in order, wraps the
 * back button as soon as it is found, and throws a NullPointerException naming the first ID not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class TransactionsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding buttonBack;

  /**
   * An inner ConstraintLayout found by R.id.constraintLayout3, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  private TransactionsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding buttonBack, @NonNull ConstraintLayout content,
      @NonNull RecyclerView historyRecycler, @NonNull KKSnackbar snackbar, @NonNull TextView title,
      @NonNull View divider) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.content = content;
    this.historyRecycler = historyRecycler;
    this.snackbar = snackbar;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call and the addView comes afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing; with both buttonBack
      // and historyRecycler absent, the message names buttonBack.
      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      BackButtonBinding binding_buttonBack = BackButtonBinding.bind(buttonBack);

      id = R.id.constraintLayout3;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view13;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException for a non-ConstraintLayout root. The two
      // ConstraintLayout arguments, root and content, are told apart only by their position.
      return new TransactionsHistoryBinding((ConstraintLayout) rootView, binding_buttonBack,
          content, historyRecycler, snackbar, title, divider);
    }
    // getResourceName gives the full name. For example, a missing title yields a message ending in
    // id/textView26.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
