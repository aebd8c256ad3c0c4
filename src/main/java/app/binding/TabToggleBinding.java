package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import g1.a_2;
import g1.b_2;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.TabToggle;

/**
 * Класс, обеспечивающий доступ к ресурсам разметки переключателя вкладок.
 */
@SuppressWarnings("ALL")
public final class TabToggleBinding implements a_2 {
  @NonNull
  private final TabToggle rootView;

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
    // Only one child lookup; a null result breaks to the throw, which names the tabToggle ID.
    int id;
    missingId: {
      id = R.id.tabToggle;
      TabLayout tabLayout = (TabLayout) b_2.a(rootView, R.id.tabToggle);
      if (tabLayout == null) {
        break missingId;
      }

      // The root itself must be a TabToggle; any other view type fails this cast.
      return new TabToggleBinding((TabToggle) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
