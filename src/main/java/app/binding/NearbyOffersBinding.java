/*
 * Binds the nearby offers screen: header search, snackbar, tab layout, pager, map, geo-access
 * prompt, toggle and address wrapper. inflate builds the tree from the fragment_nearby_offers
 * layout and passes its root to bind. bind finds each child by ID, turns the map, geo-access and
 * toggle subtrees into nested bindings as it goes, and throws on the first view it cannot find.
 * The root doubles as one field, so the top view must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.map.MappedAddressWrapper;
import ru.norradex.android.kozirnaya.karta.common.widget.system.HeaderSearchCustom;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;
import ru.norradex.android.kozirnaya.karta.common.widget.system.SimpleHeaderWidget;

public final class NearbyOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MappedAddressWrapper addressWrapper;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field and the next two are nested bindings over whole subtrees, each built by its own
   * bind call from the child found here.
   */
  @NonNull
  public final MapBinding nearbyMap;

  @NonNull
  public final TabToggleBinding toggle;

  @NonNull
  public final LinearItemBinding geoAccess;

  @NonNull
  public final HeaderSearchCustom headerSearch;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SimpleHeaderWidget topHeader;

  @NonNull
  public final View view2;

  private NearbyOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MappedAddressWrapper addressWrapper, @NonNull ConstraintLayout contentLayout,
      @NonNull MapBinding nearbyMap, @NonNull TabToggleBinding toggle,
      @NonNull LinearItemBinding geoAccess, @NonNull HeaderSearchCustom headerSearch,
      @NonNull ViewPager pager, @NonNull KKSnackbar snackbar, @NonNull TabLayout tabLayout,
      @NonNull SimpleHeaderWidget topHeader, @NonNull View view2) {
    this.rootView = rootView;
    this.addressWrapper = addressWrapper;
    this.contentLayout = contentLayout;
    this.nearbyMap = nearbyMap;
    this.toggle = toggle;
    this.geoAccess = geoAccess;
    this.headerSearch = headerSearch;
    this.pager = pager;
    this.snackbar = snackbar;
    this.tabLayout = tabLayout;
    this.topHeader = topHeader;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root instead of parent; parent is used only for
    // layout params, and attaching happens below when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_nearby_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerNearbyOffers;
      HeaderSearchCustom headerSearch = (HeaderSearchCustom) ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.nearbyMap;
      View nearbyMap = ViewBindings.findChildViewById(rootView, id);
      if (nearbyMap == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining IDs are checked, so it is
      // built even when a later lookup then fails.
      MapBinding binding_nearbyMap = MapBinding.bind(nearbyMap);

      // Taken from the root itself, so it needs no lookup and is the same object that getRoot
      // returns; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.needGeoAccess;
      View needGeoAccess = ViewBindings.findChildViewById(rootView, id);
      if (needGeoAccess == null) {
        break missingId;
      }
      LinearItemBinding binding_needGeoAccess = LinearItemBinding.bind(needGeoAccess);

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayoutCategory;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toggle;
      View toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }
      TabToggleBinding binding_toggle = TabToggleBinding.bind(toggle);

      id = R.id.top_part_of_header;
      SimpleHeaderWidget topHeader = (SimpleHeaderWidget) ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wrapperAddressLayout;
      MappedAddressWrapper addressWrapper = (MappedAddressWrapper) ViewBindings.findChildViewById(rootView, id);
      if (addressWrapper == null) {
        break missingId;
      }

      // The nested bindings are passed in place of their raw views, so callers reach those
      // subtrees only through them.
      return new NearbyOffersBinding((ConstraintLayout) rootView, addressWrapper, contentLayout,
          binding_nearbyMap, binding_toggle, binding_needGeoAccess, headerSearch, pager, snackbar,
          tabLayout, topHeader, view2);
    }
    // Only a break gets here; id names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
