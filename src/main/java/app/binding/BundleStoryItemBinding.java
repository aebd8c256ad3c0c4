/*
 * Connects a ConstraintLayout-rooted item layout to typed fields for its four children: a
 * TextView, an ImageView, a StoriesProgressBar and an RXImageView. inflate builds the layout and
 * hands the new root to bind. bind looks the four children up in order and returns the binding, or
 * throws naming the first missing id. Callers then reach each child through the returned object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.stories.StoriesProgressBar;

public final class BundleStoryItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView buttonRef;

  public final ImageView imageLoader;

  public final StoriesProgressBar storiesProgress;

  public final RXImageView storyImage;

  private BundleStoryItemBinding(ConstraintLayout root, TextView buttonRef, ImageView imageLoader,
      StoriesProgressBar storiesProgress, RXImageView storyImage) {
    this.root = root;
    this.buttonRef = buttonRef;
    this.imageLoader = imageLoader;
    this.storiesProgress = storiesProgress;
    this.storyImage = storyImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup runs only after the previous one succeeded, so at most one missing id is reported
   * even when several are absent.
   */
  public static BundleStoryItemBinding bind(View rootView) {
    int id;
    id = R.id.buttonRef;
    TextView buttonRef = ViewBindings.findChildViewById(rootView, id);
    if (buttonRef != null) {
      id = R.id.imageLoader;
      ImageView imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader != null) {
        id = R.id.storiesProgress;
        StoriesProgressBar storiesProgress = ViewBindings.findChildViewById(rootView, id);
        if (storiesProgress != null) {
          id = R.id.storyImage;
          RXImageView storyImage = ViewBindings.findChildViewById(rootView, id);
          if (storyImage != null) {
            return new BundleStoryItemBinding((ConstraintLayout) rootView, buttonRef, imageLoader,
                storiesProgress, storyImage);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BundleStoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, with layout params taken
    // from parent when parent is non-null. Attaching is then done by hand so bind always receives
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.view_item_bundle_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
