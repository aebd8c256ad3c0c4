/*
 * Binds the news screen: a back button, a recycler list of news, a label, a snackbar and a
 * separator view. inflate builds the tree from the fragment_news layout and hands its root to
 * bind, which can also be called directly on a tree that is already inflated. bind wraps the
 * back-button subtree in its own binding and throws, naming the view, at the first required child
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class NewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the back-button subtree; its inner views are reached through its own
   * fields.
   */
  @NonNull
  public final BackButtonBinding backButton;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final TextView newsLabel;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final View separator;

  private NewsBinding(@NonNull ConstraintLayout rootView, @NonNull BackButtonBinding backButton,
      @NonNull RecyclerView newsList, @NonNull TextView newsLabel, @NonNull KKSnackbar snackbar,
      @NonNull View separator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.newsList = newsList;
    this.newsLabel = newsLabel;
    this.snackbar = snackbar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the call return the news layout root, which bind needs;
    // parent is passed only so layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      // Built before the other lookups, so it already exists if a later view turns out to be
      // missing.
      BackButtonBinding binding_backButton = BackButtonBinding.bind(buttonBack);

      id = R.id.ksnackbar;
      KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.recyclerNews;
      RecyclerView newsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.textViewNewsLabel;
      TextView newsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsLabel == null) {
        break missingId;
      }

      id = R.id.view14;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast here, so bind requires a tree whose top view is a ConstraintLayout.
      return new NewsBinding((ConstraintLayout) rootView, binding_backButton, newsList, newsLabel,
          snackbar, separator);
    }
    // The ID left in id by the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
