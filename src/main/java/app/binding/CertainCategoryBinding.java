/*
 * Binds a ConstraintLayout-rooted layout with ten required children. Four of them (nearbyMap,
 * needGeoAccess, toggle and top_part_of_header) are included layouts, each turned into its own
 * nested binding as soon as it is found. bind checks the children in declaration order and returns
 * only when all are present; otherwise it throws with the resource name of the first missing id.
 * inflate passes the freshly inflated root straight to bind, so both entry points end in the same
 * checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.map.MappedAddressWrapper;
import ru.norradex.android.kozirnaya.karta.common.widget.system.HeaderSearchCustom;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class CertainCategoryBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Same object as root: bind casts rootView once and passes it for both, so content is not a
   * separate child view.
   */
  public final ConstraintLayout content;

  public final HeaderSearchCustom headerCertainCategory;

  public final KKSnackbar ksnackbar;

  public final MapBinding nearbyMap;

  public final LinearItemBinding needGeoAccess;

  public final RecyclerView recyclerBrands;

  public final TabLayout tabLayoutWhereSpend;

  public final TabToggleBinding2 toggle;

  public final SearchBinding topPartOfHeader;

  /**
   * Plain View with no narrower type; bind only checks that it is present.
   */
  public final View view7;

  public final MappedAddressWrapper wrapperAddressLayout;

  private CertainCategoryBinding(ConstraintLayout root, ConstraintLayout content,
      HeaderSearchCustom headerCertainCategory, KKSnackbar ksnackbar, MapBinding nearbyMap,
      LinearItemBinding needGeoAccess, RecyclerView recyclerBrands, TabLayout tabLayoutWhereSpend,
      TabToggleBinding2 toggle, SearchBinding topPartOfHeader, View view7,
      MappedAddressWrapper wrapperAddressLayout) {
    this.root = root;
    this.content = content;
    this.headerCertainCategory = headerCertainCategory;
    this.ksnackbar = ksnackbar;
    this.nearbyMap = nearbyMap;
    this.needGeoAccess = needGeoAccess;
    this.recyclerBrands = recyclerBrands;
    this.tabLayoutWhereSpend = tabLayoutWhereSpend;
    this.toggle = toggle;
    this.topPartOfHeader = topPartOfHeader;
    this.view7 = view7;
    this.wrapperAddressLayout = wrapperAddressLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CertainCategoryBinding bind(View rootView) {
    int id;
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-id check.
    ConstraintLayout content = (ConstraintLayout) rootView;
    id = R.id.headerCertainCategory;
    HeaderSearchCustom headerCertainCategory = ViewBindings.findChildViewById(rootView, id);
    if (headerCertainCategory != null) {
      id = R.id.ksnackbar;
      KKSnackbar ksnackbar = ViewBindings.findChildViewById(rootView, id);
      if (ksnackbar != null) {
        id = R.id.nearbyMap;
        View nearbyMap = ViewBindings.findChildViewById(rootView, id);
        if (nearbyMap != null) {
          // The nested bind runs before the next lookup, so an exception from it surfaces ahead of
          // any later missing id.
          MapBinding nearbyMap_ = MapBinding.bind(nearbyMap);
          id = R.id.needGeoAccess;
          View needGeoAccess = ViewBindings.findChildViewById(rootView, id);
          if (needGeoAccess != null) {
            LinearItemBinding needGeoAccess_ = LinearItemBinding.bind(needGeoAccess);
            id = R.id.recyclerBrands;
            RecyclerView recyclerBrands = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBrands != null) {
              id = R.id.tabLayoutWhereSpend;
              TabLayout tabLayoutWhereSpend = ViewBindings.findChildViewById(rootView, id);
              if (tabLayoutWhereSpend != null) {
                id = R.id.toggle;
                View toggle = ViewBindings.findChildViewById(rootView, id);
                if (toggle != null) {
                  TabToggleBinding2 toggle_ = TabToggleBinding2.bind(toggle);
                  // The layout id uses underscores while the field is camel case, so a missing
                  // view is reported as top_part_of_header.
                  id = R.id.top_part_of_header;
                  View topPartOfHeader = ViewBindings.findChildViewById(rootView, id);
                  if (topPartOfHeader != null) {
                    SearchBinding topPartOfHeader_ = SearchBinding.bind(topPartOfHeader);
                    id = R.id.view7;
                    View view7 = ViewBindings.findChildViewById(rootView, id);
                    if (view7 != null) {
                      id = R.id.wrapperAddressLayout;
                      MappedAddressWrapper wrapperAddressLayout = ViewBindings.findChildViewById(rootView, id);
                      if (wrapperAddressLayout != null) {
                        // content is passed twice, filling both root and the content field with
                        // rootView.
                        return new CertainCategoryBinding(content, content, headerCertainCategory,
                            ksnackbar, nearbyMap_, needGeoAccess_, recyclerBrands, tabLayoutWhereSpend,
                            toggle_, topPartOfHeader_, view7, wrapperAddressLayout);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if every view up to tabLayoutWhereSpend exists but toggle does not, id was last set
    // to R.id.toggle and the message names toggle; the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CertainCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certain_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
