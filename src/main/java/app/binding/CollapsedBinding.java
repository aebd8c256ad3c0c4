/*
 * Wraps a FrameLayout root that has no child views to look up, so binding only checks and casts
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds widget_mainpage_card_collapsed, an empty FrameLayout included as the card's collapsed
 * block.
 */
public final class CollapsedBinding implements ViewBinding {
  private final FrameLayout root;

  private CollapsedBinding(FrameLayout root) {
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static CollapsedBinding bind(View rootView) {
    // A null root fails here, with the message rootView, rather than in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CollapsedBinding((FrameLayout) rootView);
  }
}
