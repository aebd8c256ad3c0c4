/*
 * Gives typed access to the views of the fragment_register_user layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up each
 * field's view by id in a fixed order and wraps the back button in its own nested binding. It
 * throws a NullPointerException naming the first id it cannot find; otherwise the constructor
 * stores every view in a final field. Several fields carry names that differ from their ids, and
 * bind's lookups show which id feeds which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class RegisterUserBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BackButtonBinding backButton;

    public final Button completeRegisterButton;

    /**
     * Bound from the id checkBoxAcceptAgreement.
     */
    public final CheckBox acceptAgreementCheckBox;

    /**
     * In this layout the view with id header is a CardView, while BonusesBinding looks up a header
     * id as a FrameLayout. Each bind searches only under its own root, so the two do not clash.
     */
    public final CardView header;

    public final TextInputEditText inputBirthDate;

    public final TextInputEditText inputMiddleName;

    public final TextInputEditText inputName;

    public final TextInputEditText inputSurname;

    public final KKSnackbar snackbar;

    /**
     * Bound from the id labelInputName.
     */
    public final TextInputLayout nameInputLayout;

    /**
     * Bound from the id layout_content.
     */
    public final ConstraintLayout contentLayout;

    public final RadioButton radioButtonFemale;

    public final RadioButton radioButtonMale;

    /**
     * Bound from the id radioGroup.
     */
    public final RadioGroup genderGroup;

    /**
     * Bound from the id textAgreementClick.
     */
    public final TextView agreementClickText;

    public final TextInputLayout textInputLayout;

    public final TextInputLayout textInputLayout3;

    /**
     * The three labels here come from ids prefixed textView, such as textViewBirthDateLabel.
     */
    public final TextView birthDateLabel;

    public final TextView genderLabel;

    public final TextView registerLabel;

    /**
     * Arguments are positional, and groups share a type: four TextInputEditText, three
     * TextInputLayout and four TextView. Reordering same-typed ones compiles but binds views to
     * the wrong fields.
     */
    private RegisterUserBinding(ConstraintLayout rootView, BackButtonBinding backButton,
            Button completeRegisterButton, CheckBox acceptAgreementCheckBox, CardView header,
            TextInputEditText inputBirthDate, TextInputEditText inputMiddleName,
            TextInputEditText inputName, TextInputEditText inputSurname, KKSnackbar snackbar,
            TextInputLayout nameInputLayout, ConstraintLayout contentLayout,
            RadioButton radioButtonFemale, RadioButton radioButtonMale, RadioGroup genderGroup,
            TextView agreementClickText, TextInputLayout textInputLayout,
            TextInputLayout textInputLayout3, TextView birthDateLabel, TextView genderLabel,
            TextView registerLabel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.completeRegisterButton = completeRegisterButton;
        this.acceptAgreementCheckBox = acceptAgreementCheckBox;
        this.header = header;
        this.inputBirthDate = inputBirthDate;
        this.inputMiddleName = inputMiddleName;
        this.inputName = inputName;
        this.inputSurname = inputSurname;
        this.snackbar = snackbar;
        this.nameInputLayout = nameInputLayout;
        this.contentLayout = contentLayout;
        this.radioButtonFemale = radioButtonFemale;
        this.radioButtonMale = radioButtonMale;
        this.genderGroup = genderGroup;
        this.agreementClickText = agreementClickText;
        this.textInputLayout = textInputLayout;
        this.textInputLayout3 = textInputLayout3;
        this.birthDateLabel = birthDateLabel;
        this.genderLabel = genderLabel;
        this.registerLabel = registerLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegisterUserBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's root instead of
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_register_user, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterUserBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and the first failure wins. If only radioGroup and
            // textViewGenderLabel are absent, the message names radioGroup because it is checked
            // earlier.
            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // The nested bind may throw for the back button's own children before any later view
            // here is checked.
            BackButtonBinding backButtonBinding = BackButtonBinding.bind(backButton);

            id = R.id.buttonCompleteRegister;
            // Each assignment casts to the declared type, so a view with this id of another class
            // throws ClassCastException rather than breaking out.
            Button completeRegisterButton = ViewBindings.findChildViewById(rootView, id);
            if (completeRegisterButton == null) {
                break missingId;
            }

            id = R.id.checkBoxAcceptAgreement;
            CheckBox checkBoxAcceptAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAcceptAgreement == null) {
                break missingId;
            }

            id = R.id.header;
            CardView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.inputBirthDate;
            TextInputEditText inputBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (inputBirthDate == null) {
                break missingId;
            }

            id = R.id.inputMiddleName;
            TextInputEditText inputMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (inputMiddleName == null) {
                break missingId;
            }

            id = R.id.inputName;
            TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
            if (inputName == null) {
                break missingId;
            }

            id = R.id.inputSurname;
            TextInputEditText inputSurname = ViewBindings.findChildViewById(rootView, id);
            if (inputSurname == null) {
                break missingId;
            }

            id = R.id.ksnackbar;
            KKSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            id = R.id.labelInputName;
            TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.radioButtonFemale;
            RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonFemale == null) {
                break missingId;
            }

            id = R.id.radioButtonMale;
            RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonMale == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.textAgreementClick;
            TextView textAgreementClick = ViewBindings.findChildViewById(rootView, id);
            if (textAgreementClick == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout3;
            TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout3 == null) {
                break missingId;
            }

            id = R.id.textViewBirthDateLabel;
            TextView textViewBirthDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewBirthDateLabel == null) {
                break missingId;
            }

            id = R.id.textViewGenderLabel;
            TextView textViewGenderLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewGenderLabel == null) {
                break missingId;
            }

            id = R.id.textViewRegisterLabel;
            TextView textViewRegisterLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewRegisterLabel == null) {
                break missingId;
            }

            // Local names differ from field names, so each argument's position is what maps a view
            // to its field.
            return new RegisterUserBinding((ConstraintLayout) rootView, backButtonBinding,
                    completeRegisterButton, checkBoxAcceptAgreement, header, inputBirthDate,
                    inputMiddleName, inputName, inputSurname, snackbar, nameInputLayout,
                    layoutContent, radioButtonFemale, radioButtonMale, radioGroup,
                    textAgreementClick, textInputLayout, textInputLayout3, textViewBirthDateLabel,
                    textViewGenderLabel, textViewRegisterLabel);
        }
        // Reached only by a break, with id left at the first missing view; getResourceName gives
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
