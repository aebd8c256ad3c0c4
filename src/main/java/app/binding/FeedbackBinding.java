/*
 * Binds the fragment_feedback layout into final fields, one for each required child plus the
 * ConstraintLayout root. inflate builds the view without attaching it, adds it to the parent when
 * asked and then calls bind. bind searches seven ids in order and wraps the backButton view with
 * BackButtonBinding. It then either constructs the binding or, at the first null result, throws a
 * NullPointerException with the resource name of that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by BackButtonBinding.bind from the view with id backButton.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final AppCompatButton sendButton;

  /**
   * Holds the view with id customInputFrame.
   */
  @NonNull
  public final FrameLayout inputFrame;

  @NonNull
  public final EditText feedbackInput;

  /**
   * Bound as a ViewStub from id inflatedMessageSuccess. A ViewStub's layout is created only when
   * the stub is inflated, and the stub then leaves the hierarchy, so this field keeps pointing at
   * the stub and not at the inflated view.
   */
  @NonNull
  public final ViewStub successStub;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final TextView titleText;

  private FeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonBinding backButton, @NonNull AppCompatButton sendButton,
      @NonNull FrameLayout inputFrame, @NonNull EditText feedbackInput,
      @NonNull ViewStub successStub, @NonNull KKSnackbar snackbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.inputFrame = inputFrame;
    this.feedbackInput = feedbackInput;
    this.successStub = successStub;
    this.snackbar = snackbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout parameters from the
    // parent; it is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. Reaching the
    // return means all seven were found.
    missingId: {
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets an existing view.
      BackButtonBinding backButtonBinding = BackButtonBinding.bind(backButton);

      id = R.id.buttonSendFeedback;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.customInputFrame;
      FrameLayout inputFrame = ViewBindings.findChildViewById(rootView, id);
      if (inputFrame == null) {
        break missingId;
      }

      id = R.id.editTextFeedback;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.inflatedMessageSuccess;
      ViewStub successStub = ViewBindings.findChildViewById(rootView, id);
      if (successStub == null) {
        break missingId;
      }

      id = R.id.ksnackbar;
      KKSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.textViewFeedbackTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new FeedbackBinding((ConstraintLayout) rootView, backButtonBinding, sendButton,
          inputFrame, feedbackInput, successStub, snackbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
