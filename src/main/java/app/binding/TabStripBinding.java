/*
 * Binds an existing TabLayout view, offering the same object through getRoot and through
 * tabLayout.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabStripBinding implements ViewBinding {
  private final TabLayout root;

  public final TabLayout tabLayout;

  private TabStripBinding(TabLayout root, TabLayout tabLayout) {
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @Override
  public TabLayout getRoot() {
    return root;
  }

  public static TabStripBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root is rejected above with a named exception; any other view type fails this cast
    // with ClassCastException.
    TabLayout tabLayout = (TabLayout) rootView;

    return new TabStripBinding(tabLayout, tabLayout);
  }
}
