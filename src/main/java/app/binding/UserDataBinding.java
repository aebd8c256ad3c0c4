/*
 * Binds the user data form layout to typed fields: name inputs, a birth date input, a gender radio
 * group, labels and an update button. inflate builds R.layout.fragment_user_data and passes it to
 * bind. bind searches seventeen required ids in a fixed order and wraps the back button view in
 * its own binding. An instance exists only when every lookup succeeds; the first absent id stops
 * the search and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.norradex.android.kozirnaya.karta.R;

public final class UserDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot exposes it, and bind gets it only by casting rootView.
   */
  private final ConstraintLayout root;

  public final BackButtonBinding backButton;

  public final Button buttonUpdateData;

  public final TextView birthDateLabel;

  public final ConstraintLayout header;

  public final TextInputEditText inputBirthDate;

  public final TextView genderLabel;

  public final TextInputEditText inputMiddleName;

  public final TextInputEditText inputName;

  public final TextInputEditText inputSurname;

  /**
   * Found under R.id.labelInputName, not under an id matching its field name.
   */
  public final TextInputLayout nameLayout;

  public final RadioButton radioButtonFemale;

  public final RadioButton radioButtonMale;

  public final RadioGroup radioGroup;

  public final TextView registerLabel;

  public final TextInputLayout textInputLayout;

  public final TextInputLayout textInputLayout3;

  public final View divider;

  /**
   * Parameters are grouped by view type rather than in field order. Four TextInputEditText, three
   * TextInputLayout and three TextView parameters each share a type, so a swapped argument
   * compiles and silently assigns the wrong view to a field.
   */
  private UserDataBinding(ConstraintLayout root, BackButtonBinding backButton,
      Button buttonUpdateData, ConstraintLayout header,
      TextInputEditText inputBirthDate, TextInputEditText inputMiddleName,
      TextInputEditText inputName, TextInputEditText inputSurname,
      TextInputLayout nameLayout, RadioButton radioButtonFemale,
      RadioButton radioButtonMale, RadioGroup radioGroup,
      TextInputLayout textInputLayout, TextInputLayout textInputLayout3,
      TextView birthDateLabel, TextView genderLabel,
      TextView registerLabel, View divider) {
    this.root = root;
    this.backButton = backButton;
    this.buttonUpdateData = buttonUpdateData;
    this.header = header;
    this.inputBirthDate = inputBirthDate;
    this.inputMiddleName = inputMiddleName;
    this.inputName = inputName;
    this.inputSurname = inputSurname;
    this.nameLayout = nameLayout;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioGroup = radioGroup;
    this.textInputLayout = textInputLayout;
    this.textInputLayout3 = textInputLayout3;
    this.birthDateLabel = birthDateLabel;
    this.genderLabel = genderLabel;
    this.registerLabel = registerLabel;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static UserDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout parameters; the view is attached below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserDataBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The nested bind runs before any other id is checked, so a fault inside the back button
      // layout is reported ahead of buttonUpdateData and the rest.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

      id = R.id.buttonUpdateData;
      Button buttonUpdateData = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateData == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputBirthDate;
      // Each typed lookup casts the found view; if inputBirthDate were laid out as a plain
      // TextView, this line would throw ClassCastException instead of reporting a missing id.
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

      id = R.id.labelInputName;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Radio buttons and their group are looked up independently; bind does not check that the
      // buttons sit inside radioGroup.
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
      TextView birthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLabel == null) {
        break missingId;
      }

      id = R.id.textViewGenderLabel;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.textViewRegisterLabel;
      TextView registerLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerLabel == null) {
        break missingId;
      }

      id = R.id.view17;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments follow the constructor's type-grouped order; for example, the three TextView
      // labels come after the TextInputLayout pair.
      return new UserDataBinding((ConstraintLayout) rootView, binding_backButton, buttonUpdateData,
          header, inputBirthDate, inputMiddleName, inputName, inputSurname, nameLayout,
          radioButtonFemale, radioButtonMale, radioGroup, textInputLayout, textInputLayout3,
          birthDateLabel, genderLabel, registerLabel, divider);
    }
    // If, say, radioGroup is missing, id still holds R.id.radioGroup, so the message names that
    // view and none of the lookups after it are made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
