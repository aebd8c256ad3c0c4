/*
 * Binds the fragment_register_phone layout: a nested back button binding, an accept button, an
 * agreement checkbox and text, a header card, a phone input inside a text input layout, a snackbar
 * widget and labels. inflate builds the view tree and passes its root to bind, and bind can also
 * wrap a tree that already exists. Lookups run in a fixed order, and the first missing id ends
 * them with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class RegisterPhoneBinding implements ViewBinding {
    /**
     * This is the same object that was given to bind, cast to ConstraintLayout, and getRoot
     * returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding over the child with id backButton. It is the first view bind looks for.
     */
    @NonNull
    public final BackButtonBinding backButton;

    @NonNull
    public final Button buttonAcceptRegister;

    @NonNull
    public final CheckBox checkBoxAcceptAgreement;

    @NonNull
    public final CardView header;

    /**
     * The edit field with id inputMobilePhone. It is a separate required view from
     * phoneInputLayout.
     */
    @NonNull
    public final TextInputEditText inputMobilePhone;

    @NonNull
    public final KKSnackbar ksnackbar;

    @NonNull
    public final TextView textAgreementClick;

    /**
     * Holds the child with id textInputLayout4.
     */
    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final TextView textView23;

    /**
     * Holds the child with id textViewRegisterLabel.
     */
    @NonNull
    public final TextView registerLabel;

    /**
     * The constructor is private, so an instance exists only after bind has found every view. Its
     * arguments follow the lookup order in bind.
     */
    private RegisterPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackButtonBinding backButton, @NonNull Button buttonAcceptRegister,
            @NonNull CheckBox checkBoxAcceptAgreement, @NonNull CardView header,
            @NonNull TextInputEditText inputMobilePhone, @NonNull KKSnackbar ksnackbar,
            @NonNull TextView textAgreementClick, @NonNull TextInputLayout phoneInputLayout,
            @NonNull TextView textView23, @NonNull TextView registerLabel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonAcceptRegister = buttonAcceptRegister;
        this.checkBoxAcceptAgreement = checkBoxAcceptAgreement;
        this.header = header;
        this.inputMobilePhone = inputMobilePhone;
        this.ksnackbar = ksnackbar;
        this.textAgreementClick = textAgreementClick;
        this.phoneInputLayout = phoneInputLayout;
        this.textView23 = textView23;
        this.registerLabel = registerLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root. With attach
        // set, LayoutInflater would return parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_register_phone, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before each search, so a break leaves it holding the absent view's id. For
        // example, if the back button and checkbox exist but header does not, the thrown message
        // names the header id.
        missingId: {
            id = R.id.backButton;
            // findChildViewById searches only the children of rootView and returns null when no
            // descendant has the id.
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // BackButtonBinding.bind runs before any other view is checked, so any exception it
            // throws escapes before the remaining lookups.
            BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

            id = R.id.buttonAcceptRegister;
            Button buttonAcceptRegister = ViewBindings.findChildViewById(rootView, id);
            if (buttonAcceptRegister == null) {
                break missingId;
            }

            id = R.id.checkBoxAcceptAgreement;
            CheckBox checkBoxAcceptAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAcceptAgreement == null) {
                break missingId;
            }

            id = R.id.header;
            // The header must be a CardView. Another view class under this id throws
            // ClassCastException here.
            CardView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.inputMobilePhone;
            TextInputEditText inputMobilePhone = ViewBindings.findChildViewById(rootView, id);
            if (inputMobilePhone == null) {
                break missingId;
            }

            id = R.id.ksnackbar;
            KKSnackbar ksnackbar = ViewBindings.findChildViewById(rootView, id);
            if (ksnackbar == null) {
                break missingId;
            }

            id = R.id.textAgreementClick;
            TextView textAgreementClick = ViewBindings.findChildViewById(rootView, id);
            if (textAgreementClick == null) {
                break missingId;
            }

            id = R.id.textInputLayout4;
            // The child with id textInputLayout4 must be a TextInputLayout. It becomes the
            // phoneInputLayout field.
            TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textViewRegisterLabel;
            TextView registerLabel = ViewBindings.findChildViewById(rootView, id);
            if (registerLabel == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new RegisterPhoneBinding((ConstraintLayout) rootView, binding_backButton,
                    buttonAcceptRegister, checkBoxAcceptAgreement, header, inputMobilePhone,
                    ksnackbar, textAgreementClick, phoneInputLayout, textView23, registerLabel);
        }
        // getResourceName gives the full package:type/entry name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported at bind time, so callers never see an instance with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
