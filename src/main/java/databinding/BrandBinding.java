/*
 * Gives typed access to the views of the fragment_brand layout. inflate or bind takes the layout's
 * ConstraintLayout root, and the private constructor looks up each field's view by its id through
 * find, which throws at once if any id is not found. Three of the fields wrap included layouts in
 * Include, which keeps the included root and reads a back button and a favourite image from it.
 * getRoot returns that same root, so the caller can return it as the fragment's view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.WidgetMiddleMaxBonus;
import ru.norradex.android.kozirnaya.karta.common.widget.button.ButtonWithCounterWidget;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.info.BrandFooterLayout;

/**
 * Binds fragment_brand: the header, share and favourite buttons, the brand's card and its
 * addresses button. The other blocks are looked up by the fragment itself.
 */
public final class BrandBinding implements ViewBinding {
  /** An included layout with its root and the views of it that the fragment reads. */
  public static final class Include {
    @NonNull public final View root;
    public final View buttonBack;
    public final ImageView buttonFavorite;

    Include(@NonNull View root) {
      this.root = root;
      this.buttonBack = root.findViewById(R.id.buttonBack);
      // The favourite image is the included root itself when that root is an ImageView, otherwise
      // null. Unlike the binding's own fields, buttonBack is not checked, so it is null when the
      // included root has no buttonBack view.
      this.buttonFavorite = root instanceof ImageView ? (ImageView) root : null;
    }
  }

  @NonNull private final ConstraintLayout rootView;
  @NonNull public final Include toolbar;
  @NonNull public final AppCompatImageView buttonShareBrand;
  @NonNull public final Include buttonFavorite;
  @NonNull public final Include bonusesHeader;
  @NonNull public final RXImageView brandLogo;
  @NonNull public final TextView textViewBrand;
  @NonNull public final TextView textViewCategories;
  @NonNull public final WidgetMiddleMaxBonus maxBonusWidget;
  @NonNull public final ButtonWithCounterWidget containerAddressCount;
  @NonNull public final View view4;
  @NonNull public final BrandFooterLayout companyList;

  private BrandBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.toolbar = new Include(find(rootView, R.id.toolbar));
    this.buttonShareBrand = find(rootView, R.id.buttonShareBrand);
    this.buttonFavorite = new Include(find(rootView, R.id.buttonFavorite));
    this.bonusesHeader = new Include(find(rootView, R.id.bonusesHeader));
    this.brandLogo = find(rootView, R.id.brandLogo);
    this.textViewBrand = find(rootView, R.id.textViewBrand);
    this.textViewCategories = find(rootView, R.id.textViewCategories);
    this.maxBonusWidget = find(rootView, R.id.maxBonusWidget);
    this.containerAddressCount = find(rootView, R.id.containerAddressCount);
    this.view4 = find(rootView, R.id.view4);
    this.companyList = find(rootView, R.id.companyList);
  }

  /**
   * The generic return lets each field take its declared type without a cast at the call site. A
   * view that is not found becomes a NullPointerException naming the resource, for example one
   * ending in id/brandLogo.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. It is only added afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new BrandBinding((ConstraintLayout) rootView);
  }
}
