/*
 * Binds an already inflated view tree with a ConstraintLayout root. Only bind is offered, so the
 * caller inflates the layout. bind finds five children by id in order, wraps buttonBack with
 * BackButtonBinding, and throws a NullPointerException naming the resource of the first missing
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.EditTextField;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final EditTextField editTextSearch;

  /**
   * Holds the view with id textViewSearch, looked up as an ImageView.
   */
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final TextView smallTitle;

  private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull BackButtonBinding backButton,
      @NonNull EditTextField editTextSearch, @NonNull ImageView searchIcon,
      @NonNull TextView searchCancel, @NonNull TextView smallTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editTextSearch = editTextSearch;
    this.searchIcon = searchIcon;
    this.searchCancel = searchCancel;
    this.smallTitle = smallTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view;
    // success returns inside the block.
    missingId: {
      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      // Built only after the null check, so BackButtonBinding.bind never receives null.
      BackButtonBinding backButton = BackButtonBinding.bind(buttonBack);

      id = R.id.editTextSearch;
      // A view with this id that is not an EditTextField throws ClassCastException at this
      // assignment rather than the missing-view error.
      EditTextField editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.textViewSearch;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.textViewSearchCancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.textViewSmallTitle;
      TextView smallTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // has been found.
      return new SearchBinding((ConstraintLayout) rootView, backButton, editTextSearch, searchIcon,
          searchCancel, smallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
