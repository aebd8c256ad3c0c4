/*
 * Wraps a view that is itself a TabLayout, exposing it both as the root and as the tabLayout
 * field.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding implements ViewBinding {
  private final TabLayout root;

  public final TabLayout tabLayout;

  private TabLayoutBinding(TabLayout root, TabLayout tabLayout) {
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @Override
  public TabLayout getRoot() {
    return root;
  }

  /**
   * There is no inflate here, so callers bind a view that already exists; a view that is not a
   * TabLayout throws ClassCastException.
   */
  public static TabLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TabLayout tabLayout = (TabLayout) rootView;

    return new TabLayoutBinding(tabLayout, tabLayout);
  }
}
