/*
 * Binds a ConstraintLayout-rooted layout with twenty-five required children. These include card
 * containers, RXImageView images, price and cost text, reservation address, distance, phone and
 * schedule text, a cancel text view, a NestedScrollView and a nested back-button binding. inflate
 * inflates the layout and passes its root to bind. bind walks the ids in the order the fields are
 * declared, which is alphabetical, with each step nested inside the previous null check. A
 * complete binding comes back only if every lookup succeeds; the first null ends the walk and is
 * reported by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.base.TextViewDistance;
import ru.norradex.android.kozirnaya.karta.common.widget.base.TextViewPhone;
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView;
import ru.norradex.android.kozirnaya.karta.common.widget.message.FloatingMessage;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class MyGiftViewBinding implements ViewBinding {
  /**
   * Outer layout given to bind and exposed through getRoot; distinct from myGiftContent, which is
   * a child found by id.
   */
  private final ConstraintLayout root;

  public final CardView addressContainer;

  /**
   * Nested binding over the view under R.id.buttonBack, created as soon as that view is found and
   * before cardView6 is looked up.
   */
  public final BackButtonBinding buttonBack;

  public final CardView cardView6;

  public final CardView cardViewPriceWrapper;

  public final FrameLayout frameLayout;

  /**
   * Both image fields are typed as RXImageView, so the lookup result is cast to that type and a
   * plain ImageView under these ids would throw ClassCastException.
   */
  public final RXImageView giftBigImage;

  public final TextView giftCoinsCost;

  public final LinearLayout giftPriceWrapper;

  public final RXImageView imageViewBrandLogo;

  public final KKSnackbar ksnackbar;

  public final LinearLayout linearLayout;

  public final TextView myGiftCancelReservation;

  /**
   * A second ConstraintLayout found inside the root by id; never the same object as root.
   */
  public final ConstraintLayout myGiftContent;

  public final NestedScrollView nestedScrollView;

  public final FloatingMessage reservation;

  public final TextView reserveAddress;

  /**
   * reserveDistance and reservePhone use narrower TextView types. The lookup result is cast to
   * them on assignment, so the layout must declare these classes or their subclasses.
   */
  public final TextViewDistance reserveDistance;

  public final TextViewPhone reservePhone;

  public final TextView reserveSchedule;

  public final TextView textView22;

  public final TextView textViewBrandName;

  public final TextView textViewGiftDescription;

  public final TextView textViewGiftName;

  public final TextView textViewYouReservation;

  /**
   * Plain View; only its presence is checked.
   */
  public final View view11;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private MyGiftViewBinding(ConstraintLayout root, CardView addressContainer,
      BackButtonBinding buttonBack, CardView cardView6, CardView cardViewPriceWrapper,
      FrameLayout frameLayout, RXImageView giftBigImage, TextView giftCoinsCost,
      LinearLayout giftPriceWrapper, RXImageView imageViewBrandLogo, KKSnackbar ksnackbar,
      LinearLayout linearLayout, TextView myGiftCancelReservation, ConstraintLayout myGiftContent,
      NestedScrollView nestedScrollView, FloatingMessage reservation, TextView reserveAddress,
      TextViewDistance reserveDistance, TextViewPhone reservePhone, TextView reserveSchedule,
      TextView textView22, TextView textViewBrandName, TextView textViewGiftDescription,
      TextView textViewGiftName, TextView textViewYouReservation, View view11) {
    this.root = root;
    this.addressContainer = addressContainer;
    this.buttonBack = buttonBack;
    this.cardView6 = cardView6;
    this.cardViewPriceWrapper = cardViewPriceWrapper;
    this.frameLayout = frameLayout;
    this.giftBigImage = giftBigImage;
    this.giftCoinsCost = giftCoinsCost;
    this.giftPriceWrapper = giftPriceWrapper;
    this.imageViewBrandLogo = imageViewBrandLogo;
    this.ksnackbar = ksnackbar;
    this.linearLayout = linearLayout;
    this.myGiftCancelReservation = myGiftCancelReservation;
    this.myGiftContent = myGiftContent;
    this.nestedScrollView = nestedScrollView;
    this.reservation = reservation;
    this.reserveAddress = reserveAddress;
    this.reserveDistance = reserveDistance;
    this.reservePhone = reservePhone;
    this.reserveSchedule = reserveSchedule;
    this.textView22 = textView22;
    this.textViewBrandName = textViewBrandName;
    this.textViewGiftDescription = textViewGiftDescription;
    this.textViewGiftName = textViewGiftName;
    this.textViewYouReservation = textViewYouReservation;
    this.view11 = view11;
  }

  /**
   * The covariant return type hands callers a ConstraintLayout without a cast, while the
   * ViewBinding interface only promises a View.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static MyGiftViewBinding bind(View rootView) {
    // Reassigned before every lookup so that, when a lookup fails, it holds exactly the id to
    // report.
    int id;
    id = R.id.addressContainer;
    CardView addressContainer = ViewBindings.findChildViewById(rootView, id);
    if (addressContainer != null) {
      id = R.id.buttonBack;
      // Looked up as a plain View because only its nested binding is kept; its inner views are
      // reached through BackButtonBinding.
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack != null) {
        // The nested bind runs in the middle of the chain, so an exception it throws stops the
        // walk before cardView6 and the remaining ids are checked.
        BackButtonBinding buttonBack_ = BackButtonBinding.bind(buttonBack);
        id = R.id.cardView6;
        CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
        if (cardView6 != null) {
          id = R.id.cardViewPriceWrapper;
          CardView cardViewPriceWrapper = ViewBindings.findChildViewById(rootView, id);
          if (cardViewPriceWrapper != null) {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
              id = R.id.giftBigImage;
              RXImageView giftBigImage = ViewBindings.findChildViewById(rootView, id);
              if (giftBigImage != null) {
                id = R.id.giftCoinsCost;
                TextView giftCoinsCost = ViewBindings.findChildViewById(rootView, id);
                if (giftCoinsCost != null) {
                  id = R.id.giftPriceWrapper;
                  LinearLayout giftPriceWrapper = ViewBindings.findChildViewById(rootView, id);
                  if (giftPriceWrapper != null) {
                    id = R.id.imageViewBrandLogo;
                    RXImageView imageViewBrandLogo = ViewBindings.findChildViewById(rootView, id);
                    if (imageViewBrandLogo != null) {
                      id = R.id.ksnackbar;
                      KKSnackbar ksnackbar = ViewBindings.findChildViewById(rootView, id);
                      // ksnackbar shares its id name with other bindings, but each lookup searches
                      // only below this rootView, so there is no clash.
                      if (ksnackbar != null) {
                        id = R.id.linearLayout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                          id = R.id.myGiftCancelReservation;
                          TextView myGiftCancelReservation = ViewBindings.findChildViewById(rootView, id);
                          if (myGiftCancelReservation != null) {
                            id = R.id.myGiftContent;
                            ConstraintLayout myGiftContent = ViewBindings.findChildViewById(rootView, id);
                            if (myGiftContent != null) {
                              id = R.id.nestedScrollView;
                              NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                              if (nestedScrollView != null) {
                                id = R.id.reservation;
                                FloatingMessage reservation = ViewBindings.findChildViewById(rootView, id);
                                if (reservation != null) {
                                  id = R.id.reserveAddress;
                                  TextView reserveAddress = ViewBindings.findChildViewById(rootView, id);
                                  if (reserveAddress != null) {
                                    id = R.id.reserveDistance;
                                    TextViewDistance reserveDistance = ViewBindings.findChildViewById(rootView, id);
                                    if (reserveDistance != null) {
                                      id = R.id.reservePhone;
                                      TextViewPhone reservePhone = ViewBindings.findChildViewById(rootView, id);
                                      if (reservePhone != null) {
                                        id = R.id.reserveSchedule;
                                        TextView reserveSchedule = ViewBindings.findChildViewById(rootView, id);
                                        if (reserveSchedule != null) {
                                          id = R.id.textView22;
                                          TextView textView22 = ViewBindings.findChildViewById(rootView, id);
                                          if (textView22 != null) {
                                            id = R.id.textViewBrandName;
                                            TextView textViewBrandName = ViewBindings.findChildViewById(rootView, id);
                                            if (textViewBrandName != null) {
                                              id = R.id.textViewGiftDescription;
                                              TextView textViewGiftDescription = ViewBindings.findChildViewById(rootView, id);
                                              if (textViewGiftDescription != null) {
                                                id = R.id.textViewGiftName;
                                                TextView textViewGiftName = ViewBindings.findChildViewById(rootView, id);
                                                if (textViewGiftName != null) {
                                                  id = R.id.textViewYouReservation;
                                                  TextView textViewYouReservation = ViewBindings.findChildViewById(rootView, id);
                                                  if (textViewYouReservation != null) {
                                                    // Last of the twenty-five lookups; reaching it means
                                                    // every earlier one returned non-null.
                                                    id = R.id.view11;
                                                    View view11 = ViewBindings.findChildViewById(rootView, id);
                                                    if (view11 != null) {
                                                      // The root is cast to ConstraintLayout only here,
                                                      // after all lookups. A missing child is therefore
                                                      // reported first, and a wrongly typed root shows up
                                                      // only once every child is found.
                                                      return new MyGiftViewBinding((ConstraintLayout) rootView, addressContainer,
                                                          buttonBack_, cardView6, cardViewPriceWrapper, frameLayout, giftBigImage,
                                                          giftCoinsCost, giftPriceWrapper, imageViewBrandLogo, ksnackbar, linearLayout,
                                                          myGiftCancelReservation, myGiftContent, nestedScrollView, reservation,
                                                          reserveAddress, reserveDistance, reservePhone, reserveSchedule, textView22,
                                                          textViewBrandName, textViewGiftDescription, textViewGiftName,
                                                          textViewYouReservation, view11);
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
            }
          }
        }
      }
    }
    // Example: if all views through nestedScrollView exist but reservation is missing, id was last
    // set to R.id.reservation. The lookups for reserveAddress through view11 never run, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // the missing-view case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MyGiftViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated layout root itself instead of parent;
    // parent still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.fragment_my_gift_view, parent,
        false);
    // Attaching by hand keeps root as the value bound below. With attachToParent true, a null
    // parent throws NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the view stays attached to parent even though no binding is
    // returned.
    return bind(root);
  }
}
