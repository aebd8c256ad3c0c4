/*
 * Binds the coins transaction history screen: a ConstraintLayout root holding a back button, a
 * content layout, a RecyclerView for the history, a snackbar widget, a header text and a divider.
 * inflate builds the layout with parent used only for layout parameters, adds it to that parent on
 * request, and then calls bind. bind looks up each child by id in a fixed order, wraps the back
 * button view in its own BackButtonBinding, and reports the first missing id in a
 * NullPointerException.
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

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class CoinsTransactionsHistoryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final View divider;

  private CoinsTransactionsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView historyRecycler, @NonNull KKSnackbar snackbar,
      @NonNull TextView headerLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.historyRecycler = historyRecycler;
    this.snackbar = snackbar;
    this.headerLabel = headerLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinsTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only borrows layout parameters from parent, so the
    // returned root is the new layout and not parent.
    View root = inflater.inflate(R.layout.fragment_coins_transactions_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinsTransactionsHistoryBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonBack;
      View buttonBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      // The back button is stored as a BackButtonBinding. That bind casts the view itself, so a
      // view under buttonBack that is not an ImageView throws ClassCastException here, before the
      // later lookups run.
      BackButtonBinding backButton = BackButtonBinding.bind(buttonBack);

      // The ids constraintLayout3, textView26 and view13 fill contentLayout, headerLabel and
      // divider.
      id = R.id.constraintLayout3;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = (KKSnackbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView headerLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.view13;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout, and it runs only after every
      // lookup has succeeded.
      return new CoinsTransactionsHistoryBinding((ConstraintLayout) rootView, backButton,
          contentLayout, historyRecycler, snackbar, headerLabel, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
