/*
 * Binds a ConstraintLayout-rooted item holding a StoryButton and an AppCompatTextView title, and
 * exposes the root a second time as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.stories.StoryButton;

public final class StoryButtonItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final StoryButton button;

  /**
   * The same object as root, not a separate child: bind casts rootView itself into this field.
   */
  public final ConstraintLayout container;

  public final AppCompatTextView title;

  private StoryButtonItemBinding(ConstraintLayout root, StoryButton button,
      ConstraintLayout container, AppCompatTextView title) {
    this.root = root;
    this.button = button;
    this.container = container;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static StoryButtonItemBinding bind(View rootView) {
    int id;
    id = R.id.button;
    StoryButton button = ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      // The cast is made only after button is found, so a missing button is reported before a
      // wrongly typed root is noticed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        // rootView is passed twice, once as root and once as container, so both fields refer to
        // one view.
        return new StoryButtonItemBinding((ConstraintLayout) rootView, button, container, title);
      }
    }
    // If title is missing, id is R.id.title and the message names it, since button was already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StoryButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_story_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
