/*
 * Binds the promo code screen, whose root is a LinearLayoutCompat. The screen holds an accept
 * button, a back button, a text input and its TextInputLayout, a phone label, a snackbar, a
 * content layout and a shadow view. inflate builds the layout with parent supplying only layout
 * parameters, adds it to parent on request, and calls bind. bind searches beneath the root by id
 * in a fixed order and wraps the back button view in a BackButtonBinding. It stops at the first
 * missing id with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class PromoCodeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button acceptCodeButton;

  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final TextInputEditText promoCodeInput;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final ConstraintLayout promoCodeContent;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final View shadow;

  private PromoCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button acceptCodeButton,
      @NonNull BackButtonBinding backButton, @NonNull TextInputEditText promoCodeInput,
      @NonNull KKSnackbar snackbar, @NonNull ConstraintLayout promoCodeContent,
      @NonNull TextInputLayout inputLayout, @NonNull TextView phoneLabel, @NonNull View shadow) {
    this.rootView = rootView;
    this.acceptCodeButton = acceptCodeButton;
    this.backButton = backButton;
    this.promoCodeInput = promoCodeInput;
    this.snackbar = snackbar;
    this.promoCodeContent = promoCodeContent;
    this.inputLayout = inputLayout;
    this.phoneLabel = phoneLabel;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the new layout itself, whether or not it
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAcceptCode;
      Button acceptCodeButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (acceptCodeButton == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      View buttonBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      // BackButtonBinding.bind casts buttonBack to ImageView, so a different view class under that
      // id throws ClassCastException here instead of the missing-view error.
      BackButtonBinding backButton = BackButtonBinding.bind(buttonBack);

      id = R.id.inputPromoCode;
      TextInputEditText promoCodeInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = (KKSnackbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.promoCodeContent;
      ConstraintLayout promoCodeContent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoCodeContent == null) {
        break missingId;
      }

      // textInputLayout fills inputLayout. The id textViewPhobeLabel, spelled as it stands in the
      // resources, fills phoneLabel.
      id = R.id.textInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textViewPhobeLabel;
      TextView phoneLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      // viewShadowSticky fills shadow.
      id = R.id.viewShadowSticky;
      View shadow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, and that cast runs only after all eight lookups
      // succeed.
      return new PromoCodeBinding((LinearLayoutCompat) rootView, acceptCodeButton, backButton,
          promoCodeInput, snackbar, promoCodeContent, inputLayout, phoneLabel, shadow);
    }
    // For example, if only ksnackbar is absent, the first three lookups succeed and the message
    // ends in id/ksnackbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
