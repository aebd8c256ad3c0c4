/*
 * Wraps the intro screen layout; the binding exposes only its FrameLayout root and looks up no
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.norradex.android.kozirnaya.karta.R;

public final class IntroBinding implements ViewBinding {
  private final FrameLayout root;

  private IntroBinding(FrameLayout root) {
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, the only checks are the explicit null test and the cast, which
   * throws ClassCastException when the root is not a FrameLayout.
   */
  public static IntroBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IntroBinding((FrameLayout) rootView);
  }
}
