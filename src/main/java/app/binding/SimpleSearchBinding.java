/*
 * Binds the widget_simple_search layout into a caller-given parent, exposing a nested back-button
 * binding, a search field, an icon, a cancel text and a small title. inflate attaches the layout
 * straight into parent and then binds parent itself, so getRoot returns that parent rather than a
 * newly inflated view. bind throws a NullPointerException naming the first of five IDs it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.EditTextField;

public final class SimpleSearchBinding implements ViewBinding {
  /**
   * Typed as plain View because, after inflate, it is whatever parent the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BackButtonBinding buttonBack;

  @NonNull
  public final EditTextField searchField;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView smallTitle;

  private SimpleSearchBinding(@NonNull View rootView, @NonNull BackButtonBinding buttonBack,
      @NonNull EditTextField searchField, @NonNull ImageView searchIcon,
      @NonNull TextView cancelButton, @NonNull TextView smallTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.searchField = searchField;
    this.searchIcon = searchIcon;
    this.cancelButton = cancelButton;
    this.smallTitle = smallTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated content goes directly into it; a null parent fails
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent. bind(parent)
    // then searches all of parent's children, including any that were there before.
    inflater.inflate(R.layout.widget_simple_search, parent);
    return bind(parent);
  }

  @NonNull
  public static SimpleSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      BackButtonBinding binding_buttonBack = BackButtonBinding.bind(buttonBack);

      id = R.id.editTextSearch;
      EditTextField searchField = (EditTextField) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.textViewSearch;
      // An ImageView is bound from R.id.textViewSearch; the cast follows the view's actual type,
      // not the ID's name.
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.textViewSearchCancel;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.textViewSmallTitle;
      TextView smallTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallTitle == null) {
        break missingId;
      }

      return new SimpleSearchBinding(rootView, binding_buttonBack, searchField, searchIcon,
          cancelButton, smallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
