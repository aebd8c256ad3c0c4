/*
 * Binds the fragment_favorites layout, whose root is a LinearLayoutCompat, into final fields.
 * inflate creates the view unattached, adds it to the parent on request and calls bind. bind finds
 * five required children by id in order and wraps the favorites_toggle view with TabStripBinding.
 * The first null lookup ends the search and is reported as a NullPointerException naming that id's
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;
import ru.norradex.android.kozirnaya.karta.common.widget.system.SimpleHeaderWidget;

public final class FavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 favoritesPager;

  /**
   * Built by TabStripBinding.bind from the view with id favorites_toggle, so this is a binding
   * rather than a view.
   */
  @NonNull
  public final TabStripBinding favoritesToggle;

  @NonNull
  public final SimpleHeaderWidget header;

  @NonNull
  public final KKSnackbar snackbar;

  /**
   * Holds the view with id view8.
   */
  @NonNull
  public final View separator;

  private FavoritesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 favoritesPager, @NonNull TabStripBinding favoritesToggle,
      @NonNull SimpleHeaderWidget header, @NonNull KKSnackbar snackbar, @NonNull View separator) {
    this.rootView = rootView;
    this.favoritesPager = favoritesPager;
    this.favoritesToggle = favoritesToggle;
    this.header = header;
    this.snackbar = snackbar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the explicit addView below,
    // which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the id currently being searched, so after a break the message names exactly the
    // view that was missing.
    missingId: {
      id = R.id.favoritesPager;
      ViewPager2 favoritesPager = ViewBindings.findChildViewById(rootView, id);
      if (favoritesPager == null) {
        break missingId;
      }

      id = R.id.favorites_toggle;
      View favoritesToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoritesToggle == null) {
        break missingId;
      }
      // Called only after the null check, so TabStripBinding.bind never gets a missing view.
      TabStripBinding favoritesToggleBinding = TabStripBinding.bind(favoritesToggle);

      id = R.id.header;
      SimpleHeaderWidget header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.view8;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException if the root is another type, even
      // when every child was found.
      return new FavoritesBinding((LinearLayoutCompat) rootView, favoritesPager,
          favoritesToggleBinding, header, snackbar, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
