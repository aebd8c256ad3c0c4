/*
 * Binds the agreement screen layout to typed fields. inflate builds R.layout.fragment_agreement
 * and passes it to bind, which looks up five required children in order and wraps the back button
 * view in its own binding. An instance is built only when every view is found; the first absent id
 * ends the lookup and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

public final class AgreementBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot; it is not one of the looked-up children.
   */
  private final ConstraintLayout root;

  public final WebView agreementWebView;

  public final BackButtonBinding buttonBack;

  public final ConstraintLayout contentLayout;

  public final TextView agreementLabel;

  public final View divider;

  private AgreementBinding(ConstraintLayout root, WebView agreementWebView,
      BackButtonBinding buttonBack, ConstraintLayout contentLayout,
      TextView agreementLabel, View divider) {
    this.root = root;
    this.agreementWebView = agreementWebView;
    this.buttonBack = buttonBack;
    this.contentLayout = contentLayout;
    this.agreementLabel = agreementLabel;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static AgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached while still using parent for layout parameters.
    // Attaching happens below only on request, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AgreementBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.agreementWebView;
      WebView agreementWebView = ViewBindings.findChildViewById(rootView, id);
      if (agreementWebView == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error, so problems inside the back button
      // surface before constraintLayout5 and the later ids are checked.
      BackButtonBinding binding_buttonBack = BackButtonBinding.bind(buttonBack);

      id = R.id.constraintLayout5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textViewAgreementLabel;
      TextView agreementLabel = ViewBindings.findChildViewById(rootView, id);
      if (agreementLabel == null) {
        break missingId;
      }

      id = R.id.view15;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after all five lookups have
      // succeeded.
      return new AgreementBinding((ConstraintLayout) rootView, agreementWebView, binding_buttonBack,
          contentLayout, agreementLabel, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
