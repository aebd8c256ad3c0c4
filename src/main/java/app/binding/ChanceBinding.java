/*
 * Gives typed, ready-made references to the views of the chance screen so callers skip repeated
 * lookups. inflate builds the view tree from the fragment_chance layout and hands its root to
 * bind, while bind can also be called alone on a tree that is already inflated. bind finds each
 * required child by ID, wraps the back-button subtree in its own nested binding, and throws on the
 * first absent view, so a returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.web.KKWebViewAdvanced;

public final class ChanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KKWebViewAdvanced chanceWebView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding over the back-button subtree, not a single view; its inner views are reached
   * through this object's own members.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final TextView chanceLabel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final View separator;

  private ChanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull KKWebViewAdvanced chanceWebView, @NonNull ConstraintLayout contentLayout,
      @NonNull BackButtonBinding backButton, @NonNull TextView chanceLabel,
      @NonNull TextView messageText, @NonNull AppCompatImageView shareIcon,
      @NonNull View separator) {
    this.rootView = rootView;
    this.chanceWebView = chanceWebView;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.chanceLabel = chanceLabel;
    this.messageText = messageText;
    this.shareIcon = shareIcon;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the new layout root rather than parent, which is the
    // view bind must receive; parent is still given so the root's layout params are generated from
    // it. Attaching, when asked, is done by hand just after.
    View root = inflater.inflate(R.layout.fragment_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this labelled block
    // leaves id holding the first view not found; later views are not checked.
    missingId: {
      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      BackButtonBinding binding_backButton = BackButtonBinding.bind(buttonBack);

      id = R.id.chanceWebView;
      KKWebViewAdvanced chanceWebView = (KKWebViewAdvanced) ViewBindings.findChildViewById(rootView, id);
      if (chanceWebView == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shareGame;
      AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.textGameMessage;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.textViewChanceLabel;
      TextView chanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chanceLabel == null) {
        break missingId;
      }

      id = R.id.view15;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ChanceBinding((ConstraintLayout) rootView, chanceWebView, contentLayout,
          binding_backButton, chanceLabel, messageText, shareIcon, separator);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // reads, for example, as the full name of shareGame when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
