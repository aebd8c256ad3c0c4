/*
 * Gives typed access to the fragment_privacy_policy layout under a ConstraintLayout root: a back
 * button include, a ConstraintLayout container, a WebView, a TextView and a divider. inflate
 * builds the tree and calls bind, which checks the five ids in order and throws naming the first
 * absent one. getRoot returns the root that bind received.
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

public final class PrivacyPolicyBinding implements ViewBinding {
    public final BackButtonBinding backButton;

    /**
     * Found under R.id.constraintLayout5, the same id the coins rules binding looks up for its
     * container.
     */
    public final ConstraintLayout contentContainer;

    public final WebView privacyWebView;

    public final TextView agreementLabel;

    /**
     * Found under R.id.view15 and kept only as a plain View.
     */
    public final View divider;

    private final ConstraintLayout rootView;

    private PrivacyPolicyBinding(ConstraintLayout rootView, BackButtonBinding backButton,
                                 ConstraintLayout contentContainer, WebView privacyWebView,
                                 TextView agreementLabel, View divider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentContainer = contentContainer;
        this.privacyWebView = privacyWebView;
        this.agreementLabel = agreementLabel;
        this.divider = divider;
    }

    public static PrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToParent false and adding the root afterwards keeps the returned
        // root the layout's own view; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored before its lookup, so when the nesting falls through, the last id tried is
     * the missing one and the throw reports it.
     */
    public static PrivacyPolicyBinding bind(View rootView) {
        int id;
        View buttonBack;
        id = R.id.buttonBack;
        buttonBack = ViewBindings.findChildViewById(rootView, R.id.buttonBack);
        if (buttonBack != null) {
            // The included button is bound before the next lookup, so errors from
            // BackButtonBinding.bind surface ahead of any missing-view error.
            BackButtonBinding backButtonBinding = BackButtonBinding.bind(buttonBack);
            id = R.id.constraintLayout5;
            ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout5);
            if (contentContainer != null) {
                id = R.id.privacyWebView;
                WebView privacyWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.privacyWebView);
                if (privacyWebView != null) {
                    id = R.id.textViewAgreementLabel;
                    TextView agreementLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAgreementLabel);
                    if (agreementLabel != null) {
                        id = R.id.view15;
                        View divider = ViewBindings.findChildViewById(rootView, R.id.view15);
                        if (divider != null) {
                            // Casting the root to ConstraintLayout means a different root type
                            // throws ClassCastException even when all five children exist.
                            return new PrivacyPolicyBinding((ConstraintLayout) rootView, backButtonBinding, contentContainer, privacyWebView, agreementLabel, divider);
                        }
                    }
                }
            }
        }
        String resId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
