/*
 * Holds typed references to the views of the expiration-rules screen so callers need no repeated
 * id lookups. inflate builds the tree from R.layout.fragment_expiration_rules and hands its root
 * to bind. bind searches below that root for each required child, wraps the back-button subtree in
 * a BackButtonBinding and then calls the private constructor. A missing child ends binding with a
 * NullPointerException naming that id, so a returned instance has no null view fields from these
 * lookups.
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

public final class FragmentExpirationRulesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same root that was passed to
   * bind.
   */
  private final ConstraintLayout rootView;

  public final BackButtonBinding buttonBack;

  public final ConstraintLayout constraintLayout5;

  public final WebView expirationRulesWebView;

  public final TextView textViewRulesLabel;

  public final View view15;

  private FragmentExpirationRulesBinding(ConstraintLayout rootView, BackButtonBinding buttonBack,
      ConstraintLayout constraintLayout5, WebView expirationRulesWebView,
      TextView textViewRulesLabel, View view15) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.constraintLayout5 = constraintLayout5;
    this.expirationRulesWebView = expirationRulesWebView;
    this.textViewRulesLabel = textViewRulesLabel;
    this.view15 = view15;
  }

  /**
   * Children are checked in a fixed order and the search stops at the first one that is absent.
   * For example, if buttonBack is found but constraintLayout5 is not, id already holds
   * R.id.constraintLayout5 when the break leaves the block, so the message names
   * constraintLayout5.
   */
  public static FragmentExpirationRulesBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.buttonBack;
      View buttonBackView = ViewBindings.findChildViewById(rootView, id);
      // When the back button is null, this branch is skipped and control falls out of the labelled
      // block with id still set to R.id.buttonBack.
      if (buttonBackView != null) {
        BackButtonBinding buttonBack = BackButtonBinding.bind(buttonBackView);
        id = R.id.constraintLayout5;
        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout5 == null) {
          break missingId;
        }

        id = R.id.expirationRulesWebView;
        WebView expirationRulesWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (expirationRulesWebView == null) {
          break missingId;
        }

        id = R.id.textViewRulesLabel;
        TextView textViewRulesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewRulesLabel == null) {
          break missingId;
        }

        id = R.id.view15;
        View view15 = ViewBindings.findChildViewById(rootView, id);
        if (view15 == null) {
          break missingId;
        }

        // The cast requires the root itself to be a ConstraintLayout; a root of any other type
        // fails here with ClassCastException, after all the child checks have passed.
        return new FragmentExpirationRulesBinding((ConstraintLayout) rootView, buttonBack, constraintLayout5, expirationRulesWebView, textViewRulesLabel, view15);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentExpirationRulesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false returns the new root rather than parent, while
    // parent still supplies layout params, so attaching is done by hand below.
    View view = inflater.inflate(R.layout.fragment_expiration_rules, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
