/*
 * Binds the update prompt layout to typed fields. inflate builds R.layout.fragment_update_screen
 * and hands it to bind, which finds two buttons, an image and a text view, in that order. The root
 * doubles as updateContainer, so only four ids are searched; the first missing one is reported in
 * a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

public final class UpdateScreenBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Button buttonAppClose;

  public final Button buttonAppUpdate;

  public final AppCompatImageView iconImage;

  /**
   * Same object as the root, exposed a second time under a different name.
   */
  public final ConstraintLayout updateContainer;

  public final AppCompatTextView updateText;

  private UpdateScreenBinding(ConstraintLayout root, Button buttonAppClose,
      Button buttonAppUpdate, AppCompatImageView iconImage,
      AppCompatTextView updateText, ConstraintLayout updateContainer) {
    this.root = root;
    this.buttonAppClose = buttonAppClose;
    this.buttonAppUpdate = buttonAppUpdate;
    this.iconImage = iconImage;
    this.updateText = updateText;
    this.updateContainer = updateContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static UpdateScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false applies parent's layout parameters without attaching. The
    // view is added only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateScreenBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAppClose;
      Button buttonAppClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonAppClose == null) {
        break missingId;
      }

      id = R.id.buttonAppUpdate;
      Button buttonAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAppUpdate == null) {
        break missingId;
      }

      id = R.id.imageView15;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.textViewUpdateText;
      AppCompatTextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // No lookup here: the container is rootView itself. id is left at textViewUpdateText, which
      // has no effect because no break follows.
      ConstraintLayout updateContainer = (ConstraintLayout) rootView;

      // updateText precedes updateContainer in the constructor's parameters, unlike the field
      // order, and these arguments follow the constructor.
      return new UpdateScreenBinding((ConstraintLayout) rootView, buttonAppClose, buttonAppUpdate,
          iconImage, updateText, updateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
