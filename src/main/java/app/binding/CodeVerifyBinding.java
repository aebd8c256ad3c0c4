/*
 * Gives typed access to the views of the fragment_code_verify layout, whose root is a
 * ConstraintLayout. Callers either let inflate build the view tree, optionally adding it to a
 * parent, or pass an existing tree to bind; both paths end in bind. bind looks up twelve child
 * views by id in a fixed order and builds the binding only when every one is present. The included
 * back button is wrapped in its own BackButtonBinding, and getRoot returns the same root the
 * lookups ran against.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.poovam.pinedittextfield.LinePinField;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class CodeVerifyBinding implements ViewBinding {
    /**
     * Wraps the subtree found under R.id.backButton in a BackButtonBinding instead of exposing the
     * bare view.
     */
    public final BackButtonBinding backButton;

    public final ConstraintLayout contentLayout;

    public final View divider;

    /**
     * Holds the view found under R.id.editTextCode; because of the cast in bind, that view must be
     * a LinePinField or bind throws ClassCastException.
     */
    public final LinePinField codeInput;

    public final CardView header;

    public final TextView headerLabel;

    public final KKSnackbar snackbar;

    public final TextView sendAgainTimer;

    public final TextView infoLabel;

    public final TextView phoneLabel;

    public final TextView phoneNumber;

    /**
     * Holds the view found under R.id.verifySendCodeAgain, which reaches the constructor as the
     * sendAgainButton parameter.
     */
    public final TextView verifySendCodeAgain;

    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, and bind calls it only after every lookup has
     * returned a non-null view.
     */
    private CodeVerifyBinding(ConstraintLayout rootView, BackButtonBinding backButton,
                              ConstraintLayout contentLayout, View divider,
                              LinePinField codeInput, CardView header,
                              TextView headerLabel, KKSnackbar snackbar,
                              TextView sendAgainTimer, TextView infoLabel,
                              TextView phoneLabel, TextView phoneNumber,
                              TextView sendAgainButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.codeInput = codeInput;
        this.header = header;
        this.headerLabel = headerLabel;
        this.snackbar = snackbar;
        this.sendAgainTimer = sendAgainTimer;
        this.infoLabel = infoLabel;
        this.phoneLabel = phoneLabel;
        this.phoneNumber = phoneNumber;
        this.verifySendCodeAgain = sendAgainButton;
    }

    public static CodeVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can use it for the root's layout params, but
        // attachToParent is false here so the inflated layout's own top view is returned and then
        // attached by hand below; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_code_verify, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id in id, so a null result falls through the nesting to the
     * throw with id naming that first missing view; for example, if headerLabel is absent, id
     * holds R.id.headerLabel and the five ids after it are never queried.
     */
    public static CodeVerifyBinding bind(View rootView) {
        int id;
        View backButton;
        id = R.id.backButton;
        backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        if (backButton != null) {
            // The included view is bound as soon as it is found, so any exception from
            // BackButtonBinding.bind surfaces before the remaining views are looked up.
            BackButtonBinding backButtonBinding = BackButtonBinding.bind(backButton);
            id = R.id.constraintLayout2;
            // The cast requires the view under R.id.constraintLayout2 to be a ConstraintLayout;
            // any other type throws ClassCastException rather than the missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
            if (contentLayout != null) {
                id = R.id.dividerPhone2;
                View divider = ViewBindings.findChildViewById(rootView, R.id.dividerPhone2);
                if (divider != null) {
                    id = R.id.editTextCode;
                    LinePinField codeInput = (LinePinField) ViewBindings.findChildViewById(rootView, R.id.editTextCode);
                    if (codeInput != null) {
                        id = R.id.header;
                        CardView header = (CardView) ViewBindings.findChildViewById(rootView, R.id.header);
                        if (header != null) {
                            id = R.id.headerLabel;
                            TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerLabel);
                            if (headerLabel != null) {
                                id = R.id.ksnackbar;
                                KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, R.id.ksnackbar);
                                if (snackbar != null) {
                                    id = R.id.sendAgainTimer;
                                    TextView sendAgainTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.sendAgainTimer);
                                    if (sendAgainTimer != null) {
                                        id = R.id.textView20;
                                        TextView infoLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView20);
                                        if (infoLabel != null) {
                                            id = R.id.textViewPhobeLabel;
                                            TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewPhobeLabel);
                                            if (phoneLabel != null) {
                                                id = R.id.textViewPhoneNumber;
                                                TextView phoneNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewPhoneNumber);
                                                if (phoneNumber != null) {
                                                    id = R.id.verifySendCodeAgain;
                                                    TextView sendAgainButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.verifySendCodeAgain);
                                                    if (sendAgainButton != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root cast also requires the top view itself to be
                                                        // a ConstraintLayout.
                                                        return new CodeVerifyBinding((ConstraintLayout) rootView, backButtonBinding, contentLayout, divider, codeInput, header, headerLabel, snackbar, sendAgainTimer, infoLabel, phoneLabel, phoneNumber, sendAgainButton);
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
        // Turns the numeric id of the first missing view into its resource name so the exception
        // message is readable.
        String resId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
