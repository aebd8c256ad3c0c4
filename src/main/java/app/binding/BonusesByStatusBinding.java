/*
 * Binds a BonusesByStatusLayout and its three percent widgets to typed fields. bind first casts
 * the given view to the layout type, then looks up each widget by id. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.BonusOfStatusWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.BonusesByStatusLayout;

public final class BonusesByStatusBinding implements ViewBinding {
  @NonNull
  private final BonusesByStatusLayout root;

  @NonNull
  public final BonusOfStatusWidget percent1;

  @NonNull
  public final BonusOfStatusWidget percent2;

  @NonNull
  public final BonusOfStatusWidget percent3;

  @NonNull
  public final BonusesByStatusLayout layout;

  /**
   * root and layout receive the same object, the cast rootView. The three percent widgets share a
   * type, so their argument order must match textViewPercent1 to textViewPercent3.
   */
  private BonusesByStatusBinding(@NonNull final BonusesByStatusLayout root,
      @NonNull final BonusesByStatusLayout layout, @NonNull final BonusOfStatusWidget percent1,
      @NonNull final BonusOfStatusWidget percent2, @NonNull final BonusOfStatusWidget percent3) {
    this.root = root;
    this.percent1 = percent1;
    this.percent2 = percent2;
    this.percent3 = percent3;
    this.layout = layout;
  }

  @Override
  @NonNull
  public BonusesByStatusLayout getRoot() {
    return root;
  }

  @NonNull
  public static BonusesByStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      BonusesByStatusLayout layout = (BonusesByStatusLayout) rootView;

      id = R.id.textViewPercent1;
      BonusOfStatusWidget percent1 = ViewBindings.findChildViewById(rootView, id);
      if (percent1 == null) {
        break missingId;
      }

      id = R.id.textViewPercent2;
      BonusOfStatusWidget percent2 = ViewBindings.findChildViewById(rootView, id);
      if (percent2 == null) {
        break missingId;
      }

      id = R.id.textViewPercent3;
      BonusOfStatusWidget percent3 = ViewBindings.findChildViewById(rootView, id);
      if (percent3 == null) {
        break missingId;
      }

      // The second cast repeats the first on the same view, so it cannot fail once this line is
      // reached.
      return new BonusesByStatusBinding((BonusesByStatusLayout) rootView, layout, percent1, percent2, percent3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
