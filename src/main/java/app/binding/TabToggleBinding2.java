/*
 * Binds an existing TabToggle view and finds the TabLayout placed inside it under R.id.tabToggle.
 * There is no inflate, so the caller supplies the already-built view.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.TabToggle;

public final class TabToggleBinding2 implements ViewBinding {
  private final TabToggle root;

  public final TabLayout tabLayout;

  private TabToggleBinding2(TabToggle root, TabLayout tabLayout) {
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @Override
  public TabToggle getRoot() {
    return root;
  }

  public static TabToggleBinding2 bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tabToggle;
      // The search covers only descendants, so the TabLayout must sit inside the toggle rather
      // than be the toggle itself; if it is absent, the message names R.id.tabToggle.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new TabToggleBinding2((TabToggle) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
