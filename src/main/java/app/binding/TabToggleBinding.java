/*
 * Binds a layout whose root is a TabToggle holding one required Material TabLayout, found by the
 * id tabToggle and exposed as tabLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.TabToggle;

/**
 * Класс, обеспечивающий доступ к ресурсам разметки переключателя вкладок.
 */
@SuppressWarnings("ALL")
public final class TabToggleBinding implements ViewBinding {
  @NonNull
  private final TabToggle rootView;

  /**
   * Read from id tabToggle, which names the child TabLayout, not the TabToggle root.
   */
  @NonNull
  public final TabLayout tabLayout;

  private TabToggleBinding(@NonNull TabToggle rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabToggle getRoot() {
    return rootView;
  }

  @NonNull
  public static TabToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabToggle;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabToggle);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      return new TabToggleBinding((TabToggle) rootView, tabLayout);
    }
    // There is only one lookup, so reaching this line always means the tabToggle view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
