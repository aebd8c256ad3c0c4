/*
 * Binds the kopilka_underlay layout, a FrameLayout root with two images and one text view. inflate
 * builds the tree from the resource and hands the root to bind. bind looks each child up by id and
 * stops at the first absent one; otherwise it passes all three to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

/**
 * Класс, обеспечивающий доступ к ресурсам из @layout/kopilka_underlay.
 */
@SuppressWarnings("ALL")
public final class KopilkaUnderlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView transactionHistoryImage;

  /**
   * Filled from the view with id kopilkaKozynayKarta, which is the name an error for it would
   * carry.
   */
  @NonNull
  public final TextView kopilkaText;

  @NonNull
  public final ImageView underlayBackground;

  private KopilkaUnderlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView transactionHistoryImage, @NonNull TextView kopilkaText,
      @NonNull ImageView underlayBackground) {
    this.rootView = rootView;
    this.transactionHistoryImage = transactionHistoryImage;
    this.kopilkaText = kopilkaText;
    this.underlayBackground = underlayBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static KopilkaUnderlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not the parent, is returned and bound;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.kopilka_underlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KopilkaUnderlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageTransactionHistory;
      ImageView transactionHistoryImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageTransactionHistory);
      if (transactionHistoryImage == null) {
        break missingId;
      }

      id = R.id.kopilkaKozynayKarta;
      TextView kopilkaText = (TextView) ViewBindings.findChildViewById(rootView, R.id.kopilkaKozynayKarta);
      if (kopilkaText == null) {
        break missingId;
      }

      id = R.id.underlayBackground;
      ImageView underlayBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.underlayBackground);
      if (underlayBackground == null) {
        break missingId;
      }

      return new KopilkaUnderlayBinding((FrameLayout) rootView, transactionHistoryImage, kopilkaText,
          underlayBackground);
    }
    // Reached only through a break. id names the first child found missing, checked in the order
    // imageTransactionHistory, kopilkaKozynayKarta, underlayBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
