/*
 * Inflates or binds the bonuses-burning screen, whose ConstraintLayout root holds an included back
 * button block and a WebView. The back button block gets its own BackButtonBinding, so its views
 * are reached through buttonBack. Either view missing stops binding with a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

/**
 * Binds fragment_bonuses_burning; the root must be a ConstraintLayout.
 */
public final class BonusesBurningBinding implements ViewBinding {
    public final BackButtonBinding buttonBack;

    public final WebView bonusesWebView;

    private final ConstraintLayout rootView;

    private BonusesBurningBinding(ConstraintLayout rootView, BackButtonBinding buttonBack,
                                  WebView bonusesWebView) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.bonusesWebView = bonusesWebView;
    }

    public static BonusesBurningBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_bonuses_burning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BonusesBurningBinding bind(View rootView) {
        // Holds the id looked up last, so the error names the first view that was not found.
        int id;
        id = R.id.buttonBack;
        View buttonBack = ViewBindings.findChildViewById(rootView, R.id.buttonBack);
        if (buttonBack != null) {
            // Binds the included block's children from that block's own root.
            BackButtonBinding backButtonBinding = BackButtonBinding.bind(buttonBack);
            id = R.id.bonusesWebView;
            WebView bonusesWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.bonusesWebView);
            if (bonusesWebView != null) {
                return new BonusesBurningBinding((ConstraintLayout) rootView, backButtonBinding, bonusesWebView);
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
