/*
 * Collects the views of the fragment_change_number layout into one object of final, typed
 * references, so callers never look views up themselves. inflate builds the layout under an
 * optional parent and passes its root to bind. bind finds twelve required views by resource ID in
 * a fixed order, turns the backButton view into a BackButtonBinding, and throws at the first view
 * that is absent. The constructor only stores what bind found, and getRoot hands back the
 * ConstraintLayout that bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

/**
 * <p>Binding implementation for layout file `fragment_change_number.xml`.</p>
 */
public final class ChangeNumberBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to ConstraintLayout, so a layout whose top
     * view has another type makes bind throw ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * Holds the result of BackButtonBinding.bind on the view with ID backButton, not that view
     * itself.
     */
    public final BackButtonBinding backButton;

    /**
     * From ID buttonSendNewPhone; typed as a TextView, so a click target here is a text view
     * rather than a Button.
     */
    public final TextView sendNewPhoneButton;

    public final CheckBox userAcceptCheckBox;

    public final TextView currentPhoneText;

    public final TextView currentPhoneLabel;

    public final View divider5;

    public final View dividerPhone;

    /**
     * From ID editText as the TextInputLayout; the editable field is the separate newPhone
     * reference, found under ID newPhone.
     */
    public final TextInputLayout phoneInputLayout;

    /**
     * From ID header.
     */
    public final CardView headerCard;

    public final TextView headerLabel;

    public final KKSnackbar snackbar;

    /**
     * From ID newPhone; the constructor receives it under the name newPhoneInput.
     */
    public final TextInputEditText newPhone;

    private ChangeNumberBinding(
        ConstraintLayout root, BackButtonBinding backButton,
        TextView sendNewPhoneButton, CheckBox userAcceptCheckBox,
        TextView currentPhoneText, TextView currentPhoneLabel, View divider5,
        View dividerPhone, TextInputLayout phoneInputLayout,
        CardView headerCard, TextView headerLabel, KKSnackbar snackbar,
        TextInputEditText newPhoneInput
    ) {
        this.root = root;
        this.backButton = backButton;
        this.sendNewPhoneButton = sendNewPhoneButton;
        this.userAcceptCheckBox = userAcceptCheckBox;
        this.currentPhoneText = currentPhoneText;
        this.currentPhoneLabel = currentPhoneLabel;
        this.divider5 = divider5;
        this.dividerPhone = dividerPhone;
        this.phoneInputLayout = phoneInputLayout;
        this.headerCard = headerCard;
        this.headerLabel = headerLabel;
        this.snackbar = snackbar;
        this.newPhone = newPhoneInput;
    }

    /**
     * Each block looks up one ID with ViewBindings.findChildViewById, which searches the
     * descendants of rootView but never matches rootView itself, and then casts the result to its
     * field type. The first missing view throws NullPointerException, so later IDs are never
     * checked, and a view of the wrong class throws ClassCastException at its cast.
     */
    public static ChangeNumberBinding bind(final View rootView) {
        // A single variable is reused for every ID so that each throw reports the ID whose lookup
        // has just failed.
        int id;
        id = R.id.backButton;
        final View backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            // getResourceName turns the integer ID into its full resource name, so the message
            // shows which layout ID is missing instead of a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The field stores this wrapping binding; the raw back button view is not passed on to the
        // constructor.
        final BackButtonBinding boundbackButton = BackButtonBinding.bind(backButton);
        id = R.id.buttonSendNewPhone;
        final TextView sendNewPhoneButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sendNewPhoneButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.checkBoxUserAccept;
        final CheckBox userAcceptCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (userAcceptCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.currentPhone;
        final TextView currentPhoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (currentPhoneText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.currentPhoneLabel;
        final TextView currentPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (currentPhoneLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.divider5;
        final View divider5 = ViewBindings.findChildViewById(rootView, id);
        if (divider5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.dividerPhone;
        final View dividerPhone = ViewBindings.findChildViewById(rootView, id);
        if (dividerPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.editText;
        final TextInputLayout phoneInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (phoneInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.header;
        final CardView headerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (headerCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.headerLabel;
        final TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ksnackbar;
        final KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
        if (snackbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.newPhone;
        final TextInputEditText newPhoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (newPhoneInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast only after all twelve lookups succeed, so a missing child is reported
        // before a wrong root type would be.
        return new ChangeNumberBinding(
            (ConstraintLayout) rootView, boundbackButton, sendNewPhoneButton, userAcceptCheckBox, currentPhoneText, currentPhoneLabel, divider5, dividerPhone, phoneInputLayout, headerCard, headerLabel, snackbar, newPhoneInput
        );
    }

    /**
     * Inflates with parent as the source of layout params but without letting the inflater attach,
     * then adds the view only when attachToRoot is true; bind always runs on the new root, never
     * on parent. attachToRoot true with a null parent fails at addView.
     */
    public static ChangeNumberBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToRoot) {
        final View rootView = inflater.inflate(R.layout.fragment_change_number, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root given to bind; after inflate with attachToRoot true it is already a
        // child of parent.
        return root;
    }
}
