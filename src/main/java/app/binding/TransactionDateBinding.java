/*
 * Binds an already inflated tree whose root is a LinearLayout, exposing a divider and a date
 * label. bind looks up both ids in order and throws a NullPointerException naming the first one
 * missing, so the caller inflates the layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

public final class TransactionDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id divider9.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView dateLabel;

  private TransactionDateBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView dateLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.dateLabel = dateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; a successful run
    // returns inside the block.
    missingId: {
      id = R.id.divider9;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.transactionDateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new TransactionDateBinding((LinearLayout) rootView, divider, dateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
