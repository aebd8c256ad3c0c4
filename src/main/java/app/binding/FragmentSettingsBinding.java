/*
 * Gives the settings screen typed access to its views: a back-button binding, user-data and phone
 * containers, a push switch, labels, dividers, images and a KKSnackbar. Callers either inflate
 * R.layout.fragment_settings through inflate or pass an existing root to bind. bind looks up the
 * children one after another, in the order the constructor takes them. It reaches the constructor
 * only when every one was found; the first absent id stops the chain and is reported in a
 * NullPointerException. The fields are final and set once, so a binding stays tied to the tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to ConstraintLayout, so the layout root must have that
   * type.
   */
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included back-button subtree, built from the view found under
   * R.id.backButton rather than R.id.buttonBack.
   */
  public final BackButtonBinding backButton;

  public final ConstraintLayout buttonUserData;

  public final ConstraintLayout constraintLayout;

  public final ImageView imageView4;

  public final ImageView imageView6;

  public final KKSnackbar ksnackbar;

  public final TextView removeAccount;

  /**
   * The settingDivider fields are typed as plain View, so bind does no cast on them and only
   * checks that they are present.
   */
  public final View settingDivider1;

  public final View settingDivider2;

  public final View settingDivider3;

  public final View settingDivider4;

  public final View settingDivider5;

  public final TextView settingPersonalDataLabel;

  public final TextView settingPhonelabel;

  public final TextView settingsPhone;

  public final ConstraintLayout settingsPhoneContainer;

  public final ConstraintLayout settingsPushContainer;

  /**
   * SwitchCompat under R.id.switchPush; bind fails with ClassCastException if the view with that
   * id is a different widget.
   */
  public final SwitchCompat switchPush;

  public final TextView textView14;

  public final TextView textViewSettingsLabel;

  public final TextView textViewUnbindPhone;

  public final View view10;

  /**
   * Only stores references; all presence and type checks happen in bind before this runs, which is
   * why the constructor is private.
   */
  private FragmentSettingsBinding(ConstraintLayout rootView, BackButtonBinding backButton,
      ConstraintLayout buttonUserData, ConstraintLayout constraintLayout, ImageView imageView4,
      ImageView imageView6, KKSnackbar ksnackbar, TextView removeAccount, View settingDivider1,
      View settingDivider2, View settingDivider3, View settingDivider4, View settingDivider5,
      TextView settingPersonalDataLabel, TextView settingPhonelabel, TextView settingsPhone,
      ConstraintLayout settingsPhoneContainer, ConstraintLayout settingsPushContainer,
      SwitchCompat switchPush, TextView textView14, TextView textViewSettingsLabel,
      TextView textViewUnbindPhone, View view10) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonUserData = buttonUserData;
    this.constraintLayout = constraintLayout;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.ksnackbar = ksnackbar;
    this.removeAccount = removeAccount;
    this.settingDivider1 = settingDivider1;
    this.settingDivider2 = settingDivider2;
    this.settingDivider3 = settingDivider3;
    this.settingDivider4 = settingDivider4;
    this.settingDivider5 = settingDivider5;
    this.settingPersonalDataLabel = settingPersonalDataLabel;
    this.settingPhonelabel = settingPhonelabel;
    this.settingsPhone = settingsPhone;
    this.settingsPhoneContainer = settingsPhoneContainer;
    this.settingsPushContainer = settingsPushContainer;
    this.switchPush = switchPush;
    this.textView14 = textView14;
    this.textViewSettingsLabel = textViewSettingsLabel;
    this.textViewUnbindPhone = textViewUnbindPhone;
    this.view10 = view10;
  }

  /**
   * Uses a labelled block so that any failed lookup can leave through one break and reach the
   * single throw at the end. The order matters only for the message: if both imageView4 and
   * switchPush were missing, imageView4 is checked first, so the exception names imageView4.
   */
  public static FragmentSettingsBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.backButton;
      View backButtonView = ViewBindings.findChildViewById(rootView, id);
      // A missing back button skips this whole branch, so control leaves the labelled block
      // without a break and the throw reports R.id.backButton.
      if (backButtonView != null) {
        BackButtonBinding backButton = BackButtonBinding.bind(backButtonView);
        id = R.id.buttonUserData;
        // Every cast below runs on a possibly null result; casting null succeeds, so the null
        // check that follows is what catches an absent view.
        ConstraintLayout buttonUserData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (buttonUserData == null) {
          break missingId;
        }

        id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) {
          break missingId;
        }

        id = R.id.imageView4;
        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView4 == null) {
          break missingId;
        }

        id = R.id.imageView6;
        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView6 == null) {
          break missingId;
        }

        id = R.id.ksnackbar;
        // KKSnackbar is shared by name with other screens' layouts, but this lookup searches only
        // below this rootView.
        KKSnackbar ksnackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
        if (ksnackbar == null) {
          break missingId;
        }

        id = R.id.removeAccount;
        TextView removeAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (removeAccount == null) {
          break missingId;
        }

        // Five dividers are fetched one by one; none of them is optional, so a layout without any
        // one of them cannot be bound.
        id = R.id.settingDivider1;
        View settingDivider1 = ViewBindings.findChildViewById(rootView, id);
        if (settingDivider1 == null) {
          break missingId;
        }

        id = R.id.settingDivider2;
        View settingDivider2 = ViewBindings.findChildViewById(rootView, id);
        if (settingDivider2 == null) {
          break missingId;
        }

        id = R.id.settingDivider3;
        View settingDivider3 = ViewBindings.findChildViewById(rootView, id);
        if (settingDivider3 == null) {
          break missingId;
        }

        id = R.id.settingDivider4;
        View settingDivider4 = ViewBindings.findChildViewById(rootView, id);
        if (settingDivider4 == null) {
          break missingId;
        }

        id = R.id.settingDivider5;
        View settingDivider5 = ViewBindings.findChildViewById(rootView, id);
        if (settingDivider5 == null) {
          break missingId;
        }

        id = R.id.settingPersonalDataLabel;
        TextView settingPersonalDataLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (settingPersonalDataLabel == null) {
          break missingId;
        }

        id = R.id.settingPhonelabel;
        TextView settingPhonelabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (settingPhonelabel == null) {
          break missingId;
        }

        id = R.id.settingsPhone;
        TextView settingsPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (settingsPhone == null) {
          break missingId;
        }

        id = R.id.settingsPhoneContainer;
        ConstraintLayout settingsPhoneContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (settingsPhoneContainer == null) {
          break missingId;
        }

        id = R.id.settingsPushContainer;
        ConstraintLayout settingsPushContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (settingsPushContainer == null) {
          break missingId;
        }

        id = R.id.switchPush;
        // A view with this id that is not a SwitchCompat throws ClassCastException here rather
        // than NullPointerException, and the message below is not produced.
        SwitchCompat switchPush = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (switchPush == null) {
          break missingId;
        }

        id = R.id.textView14;
        TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView14 == null) {
          break missingId;
        }

        id = R.id.textViewSettingsLabel;
        TextView textViewSettingsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewSettingsLabel == null) {
          break missingId;
        }

        id = R.id.textViewUnbindPhone;
        TextView textViewUnbindPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewUnbindPhone == null) {
          break missingId;
        }

        id = R.id.view10;
        View view10 = ViewBindings.findChildViewById(rootView, id);
        if (view10 == null) {
          break missingId;
        }

        // The root is cast only now, after all the child lookups succeed, so a wrong root type is
        // found last.
        return new FragmentSettingsBinding((ConstraintLayout) rootView, backButton, buttonUserData, constraintLayout, imageView4, imageView6, ksnackbar, removeAccount, settingDivider1, settingDivider2, settingDivider3, settingDivider4, settingDivider5, settingPersonalDataLabel, settingPhonelabel, settingsPhone, settingsPhoneContainer, settingsPushContainer, switchPush, textView14, textViewSettingsLabel, textViewUnbindPhone, view10);
      }
    }
    // id at this point is the last id assigned, which is the id of the view that was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; passing false makes inflate return the new
    // root instead of parent.
    View view = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attached only on request; parent must be non-null in that case.
      parent.addView(view);
    }
    // Binding runs on the fresh tree whether or not it was attached, so both paths throw the same
    // way on a missing view.
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root stored at construction, typed more narrowly than the View
    // that the ViewBinding interface requires.
    return rootView;
  }
}
