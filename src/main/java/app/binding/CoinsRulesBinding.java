/*
 * Gives typed access to the fragment_coins_rules layout under a ConstraintLayout root: a back
 * button include, a WebView, a ConstraintLayout container, a TextView and a divider. inflate
 * builds the tree and hands its root to bind, which checks five ids in order and throws on the
 * first one missing.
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

public final class CoinsRulesBinding implements ViewBinding {
    /**
     * Wraps the subtree found under R.id.buttonBack, not the R.id.backButton id that the
     * code-verify binding looks up.
     */
    public final BackButtonBinding backButton;

    public final WebView rulesWebView;

    public final ConstraintLayout rulesContainer;

    public final TextView rulesLabel;

    public final View divider;

    private final ConstraintLayout rootView;

    private CoinsRulesBinding(ConstraintLayout rootView, BackButtonBinding backButton,
                              WebView rulesWebView, ConstraintLayout rulesContainer,
                              TextView rulesLabel, View divider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.rulesWebView = rulesWebView;
        this.rulesContainer = rulesContainer;
        this.rulesLabel = rulesLabel;
        this.divider = divider;
    }

    public static CoinsRulesBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates with attachToParent false and attaches afterwards, so bind receives the
        // layout's own top view; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_coins_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before every lookup, so when a lookup returns null it already holds the id
     * that the thrown message reports.
     */
    public static CoinsRulesBinding bind(View rootView) {
        int id;
        View buttonBack;
        id = R.id.buttonBack;
        buttonBack = ViewBindings.findChildViewById(rootView, R.id.buttonBack);
        if (buttonBack != null) {
            BackButtonBinding backButtonBinding = BackButtonBinding.bind(buttonBack);
            id = R.id.coinsRulesWebView;
            // Searched only after the back button is found; if the button is missing, this and
            // every later lookup are skipped.
            WebView rulesWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.coinsRulesWebView);
            if (rulesWebView != null) {
                id = R.id.constraintLayout5;
                ConstraintLayout rulesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout5);
                if (rulesContainer != null) {
                    id = R.id.textViewRulesLabel;
                    TextView rulesLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewRulesLabel);
                    if (rulesLabel != null) {
                        id = R.id.view15;
                        View divider = ViewBindings.findChildViewById(rootView, R.id.view15);
                        if (divider != null) {
                            // The root cast requires the top view to be a ConstraintLayout, which
                            // is the type getRoot returns.
                            return new CoinsRulesBinding((ConstraintLayout) rootView, backButtonBinding, rulesWebView, rulesContainer, rulesLabel, divider);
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
