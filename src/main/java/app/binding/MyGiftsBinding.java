/*
 * Binds a ConstraintLayout-rooted layout with eight required children: a nested back-button
 * binding, an emptyGiftsHolder ConstraintLayout, an ImageView, several TextViews, a snackbar and a
 * RecyclerView. inflate creates the layout and bind finds the children in a fixed order, building
 * BackButtonBinding first. bind returns the full binding only when none is missing, and otherwise
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class MyGiftsBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Nested binding created from the view under R.id.backButton; this layout's id is backButton,
   * whereas MyGiftViewBinding looks up buttonBack.
   */
  public final BackButtonBinding backButton;

  /**
   * A ConstraintLayout child found by id, separate from the root.
   */
  public final ConstraintLayout emptyGiftsHolder;

  public final ImageView imageView14;

  public final KKSnackbar ksnackbar;

  public final RecyclerView myGiftsRecycler;

  public final TextView textView32;

  public final TextView textView33;

  public final TextView textViewGiftsLabel2;

  /**
   * Private constructor: bind is the only way to build one, and it passes only non-null views.
   */
  private MyGiftsBinding(ConstraintLayout root, BackButtonBinding backButton,
      ConstraintLayout emptyGiftsHolder, ImageView imageView14, KKSnackbar ksnackbar,
      RecyclerView myGiftsRecycler, TextView textView32, TextView textView33,
      TextView textViewGiftsLabel2) {
    this.root = root;
    this.backButton = backButton;
    this.emptyGiftsHolder = emptyGiftsHolder;
    this.imageView14 = imageView14;
    this.ksnackbar = ksnackbar;
    this.myGiftsRecycler = myGiftsRecycler;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textViewGiftsLabel2 = textViewGiftsLabel2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static MyGiftsBinding bind(View rootView) {
    int id;
    id = R.id.backButton;
    View backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton != null) {
      // BackButtonBinding.bind runs before emptyGiftsHolder is checked, so an exception from it is
      // raised ahead of any later missing id.
      BackButtonBinding backButton_ = BackButtonBinding.bind(backButton);
      id = R.id.emptyGiftsHolder;
      ConstraintLayout emptyGiftsHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyGiftsHolder != null) {
        id = R.id.imageView14;
        ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
        if (imageView14 != null) {
          id = R.id.ksnackbar;
          KKSnackbar ksnackbar = ViewBindings.findChildViewById(rootView, id);
          if (ksnackbar != null) {
            id = R.id.myGiftsRecycler;
            RecyclerView myGiftsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (myGiftsRecycler != null) {
              id = R.id.textView32;
              TextView textView32 = ViewBindings.findChildViewById(rootView, id);
              if (textView32 != null) {
                id = R.id.textView33;
                TextView textView33 = ViewBindings.findChildViewById(rootView, id);
                if (textView33 != null) {
                  id = R.id.textViewGiftsLabel2;
                  TextView textViewGiftsLabel2 = ViewBindings.findChildViewById(rootView, id);
                  if (textViewGiftsLabel2 != null) {
                    // The root cast comes after all eight lookups, so a root of the wrong type is
                    // found only when every child exists.
                    return new MyGiftsBinding((ConstraintLayout) rootView, backButton_,
                        emptyGiftsHolder, imageView14, ksnackbar, myGiftsRecycler, textView32,
                        textView33, textViewGiftsLabel2);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: with backButton and emptyGiftsHolder present but imageView14 absent, id holds
    // R.id.imageView14 and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MyGiftsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the new layout root, which bind needs. When parent is non-null,
    // it only shapes the root's layout params until the root is attached below.
    View root = inflater.inflate(R.layout.fragment_my_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
