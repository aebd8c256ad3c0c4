/*
 * Holds typed references to the views of the brand addresses layout. inflate creates the layout
 * and hands it to bind, which finds each required child by id and wraps the included map block and
 * location warning in their own bindings. A missing child stops binding with a
 * NullPointerException that names its id, so the layout and this class must keep the same ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LinearItemBinding;
import app.binding.MapBinding;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.map.MappedAddressWrapper;

/**
 * Binds fragment_brand_addresses: the map block, the location warning, the address card over the
 * map and the list of addresses. The header's views are looked up by the fragment itself.
 */
public final class BrandAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout brandAddressesPageRoot;

  @NonNull
  public final MapBinding nearbyMap;

  @NonNull
  public final LinearItemBinding needGeoAccess;

  @NonNull
  public final RecyclerView recyclerAddresses;

  @NonNull
  public final MappedAddressWrapper wrapperAddressLayout;

  private BrandAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brandAddressesPageRoot, @NonNull MapBinding nearbyMap,
      @NonNull LinearItemBinding needGeoAccess, @NonNull RecyclerView recyclerAddresses,
      @NonNull MappedAddressWrapper wrapperAddressLayout) {
    this.rootView = rootView;
    this.brandAddressesPageRoot = brandAddressesPageRoot;
    this.nearbyMap = nearbyMap;
    this.needGeoAccess = needGeoAccess;
    this.recyclerAddresses = recyclerAddresses;
    this.wrapperAddressLayout = wrapperAddressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_brand_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandAddressesBinding bind(@NonNull View rootView) {
    int id;
    // A missing child leaves this labelled block through break, and id still holds that child's id
    // for the message below.
    missingId: {
      // The root itself is the page root, so rootView and brandAddressesPageRoot refer to the same
      // ConstraintLayout.
      ConstraintLayout brandAddressesPageRoot = (ConstraintLayout) rootView;

      id = R.id.nearbyMap;
      View nearbyMap = ViewBindings.findChildViewById(rootView, id);
      if (nearbyMap == null) {
        break missingId;
      }
      // The included map layout gets its own binding, built from the view just found.
      MapBinding binding_nearbyMap = MapBinding.bind(nearbyMap);

      id = R.id.needGeoAccess;
      View needGeoAccess = ViewBindings.findChildViewById(rootView, id);
      if (needGeoAccess == null) {
        break missingId;
      }
      LinearItemBinding binding_needGeoAccess = LinearItemBinding.bind(needGeoAccess);

      id = R.id.recyclerAddresses;
      RecyclerView recyclerAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddresses == null) {
        break missingId;
      }

      id = R.id.wrapperAddressLayout;
      MappedAddressWrapper wrapperAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapperAddressLayout == null) {
        break missingId;
      }

      return new BrandAddressesBinding((ConstraintLayout) rootView, brandAddressesPageRoot,
          binding_nearbyMap, binding_needGeoAccess, recyclerAddresses, wrapperAddressLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
