/*
 * Binds the views of the address footer block to typed fields, so callers can reach them without
 * doing their own lookups. inflate adds the block's views straight into a given parent and then
 * calls bind on that parent, so the parent becomes the root. bind looks up each required child by
 * id in a fixed order and wraps included sub-layouts in their own binding types. It then passes
 * everything to the private constructor. The first id that is not found stops the lookups and ends
 * in a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.ExpandableTextView;
import ru.norradex.android.kozirnaya.karta.common.widget.base.PhoneLayout;
import ru.norradex.android.kozirnaya.karta.common.widget.info.ActionConditions;
import ru.norradex.android.kozirnaya.karta.common.widget.info.ActionConditionsPDFOnly;

/**
 * Holds one final reference per required view; instances come only from bind, so each field is set
 * once and is never null.
 */
public final class AddressFooterBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecyclerView customsWidgets;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final LinearLayoutCompat dividerWrap;

  @NonNull
  public final RecyclerView addressGallery;

  /**
   * Nested bindings like this one are built by calling the included layout's own bind on the view
   * found under its include id.
   */
  @NonNull
  public final AddressDistanceBinding addressDistance;

  @NonNull
  public final SimpleActionsBinding actions;

  @NonNull
  public final AddressScheduleBinding brandSchedule;

  @NonNull
  public final CouponsPagerBinding coupons;

  @NonNull
  public final ActionConditions pdfConditions;

  @NonNull
  public final ActionConditionsPDFOnly pdfOnlyConditions;

  @NonNull
  public final PhoneLayout phone;

  @NonNull
  public final RatingBlockBinding ratingAddress;

  @NonNull
  public final SiteInfoBinding site;

  /**
   * Parameters come in the lookup order used by bind, not in field order. customsWidgets and
   * addressGallery are both RecyclerView, so swapping them still compiles but wires the wrong
   * lists.
   */
  private AddressFooterBinding(@NonNull final View root,
      @NonNull final RecyclerView customsWidgets, @NonNull final SimpleActionsBinding actions,
      @NonNull final PhoneLayout phone, @NonNull final AddressDistanceBinding addressDistance,
      @NonNull final AddressScheduleBinding brandSchedule, @NonNull final CouponsPagerBinding coupons,
      @NonNull final ActionConditions pdfConditions,
      @NonNull final ActionConditionsPDFOnly pdfOnlyConditions,
      @NonNull final RatingBlockBinding ratingAddress, @NonNull final SiteInfoBinding site,
      @NonNull final LinearLayoutCompat dividerWrap, @NonNull final RecyclerView addressGallery,
      @NonNull final ExpandableTextView description) {
    this.root = root;
    this.customsWidgets = customsWidgets;
    this.actions = actions;
    this.phone = phone;
    this.addressDistance = addressDistance;
    this.brandSchedule = brandSchedule;
    this.coupons = coupons;
    this.pdfConditions = pdfConditions;
    this.pdfOnlyConditions = pdfOnlyConditions;
    this.ratingAddress = ratingAddress;
    this.site = site;
    this.dividerWrap = dividerWrap;
    this.addressGallery = addressGallery;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AddressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here, with
    // a message naming the argument, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so there is no separate root
    // view to keep. The lookups below run against parent, and getRoot later returns parent.
    inflater.inflate(R.layout.block_container_address_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressFooterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any missing view breaks out of this block, skipping the constructor call and falling through
    // to the throw below. id is still set to the id that failed, and later ids are not checked.
    missingId: {
      id = R.id.customsWidgetsRecycler;
      RecyclerView customsWidgets = ViewBindings.findChildViewById(rootView, id);
      if (customsWidgets == null) {
        break missingId;
      }

      id = R.id.includeActions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // A nested binding is built only after its include view is found, so a missing include is
      // reported by its own id. Anything thrown from the nested bind is not caught here.
      SimpleActionsBinding binding_actions = SimpleActionsBinding.bind(actions);

      id = R.id.includeAddresPhoneNumber;
      PhoneLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.includeAddressDistance;
      View includeAddressDistance = ViewBindings.findChildViewById(rootView, id);
      if (includeAddressDistance == null) {
        break missingId;
      }
      AddressDistanceBinding binding_includeAddressDistance = AddressDistanceBinding.bind(includeAddressDistance);

      id = R.id.includeBrandSchedule;
      View brandSchedule = ViewBindings.findChildViewById(rootView, id);
      if (brandSchedule == null) {
        break missingId;
      }
      AddressScheduleBinding binding_brandSchedule = AddressScheduleBinding.bind(brandSchedule);

      id = R.id.includeCoupons;
      View coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }
      CouponsPagerBinding binding_coupons = CouponsPagerBinding.bind(coupons);

      id = R.id.includePdf;
      ActionConditions pdfConditions = ViewBindings.findChildViewById(rootView, id);
      if (pdfConditions == null) {
        break missingId;
      }

      id = R.id.includePdfOnly;
      ActionConditionsPDFOnly pdfOnlyConditions = ViewBindings.findChildViewById(rootView, id);
      if (pdfOnlyConditions == null) {
        break missingId;
      }

      id = R.id.includeRatingAddress;
      View ratingAddress = ViewBindings.findChildViewById(rootView, id);
      if (ratingAddress == null) {
        break missingId;
      }
      RatingBlockBinding binding_ratingAddress = RatingBlockBinding.bind(ratingAddress);

      id = R.id.includeSite;
      View site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }
      SiteInfoBinding binding_site = SiteInfoBinding.bind(site);

      id = R.id.linearLayoutDividerWrap;
      LinearLayoutCompat dividerWrap = ViewBindings.findChildViewById(rootView, id);
      if (dividerWrap == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddressGallery;
      RecyclerView addressGallery = ViewBindings.findChildViewById(rootView, id);
      if (addressGallery == null) {
        break missingId;
      }

      id = R.id.textViewAddressDescription;
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. The five includes go in as
      // their nested bindings, and the rest go in as the views that were found.
      return new AddressFooterBinding(rootView, customsWidgets, binding_actions, phone, binding_includeAddressDistance, binding_brandSchedule, binding_coupons, pdfConditions, pdfOnlyConditions, binding_ratingAddress, binding_site, dividerWrap, addressGallery, description);
    }
    // getResourceName gives the full package:type/entry name, so a missing includeCoupons reads as
    // Missing required view with ID: <package>:id/includeCoupons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
