/*
 * Binds the FAQ screen layout to typed fields: a title, a recycler list, a KKSnackbar, a plain
 * view and a nested back-button binding. inflate creates the tree from R.layout.fragment_faq and
 * passes it to bind. bind resolves each id in turn and constructs the binding only if all of them
 * were found; otherwise it throws, naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class FragmentFaqBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BackButtonBinding buttonBack;

  public final TextView faqTitle;

  public final KKSnackbar ksnackbar;

  public final RecyclerView recyclerFaq;

  public final View view14;

  private FragmentFaqBinding(ConstraintLayout rootView, BackButtonBinding buttonBack,
      TextView faqTitle, KKSnackbar ksnackbar, RecyclerView recyclerFaq, View view14) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.faqTitle = faqTitle;
    this.ksnackbar = ksnackbar;
    this.recyclerFaq = recyclerFaq;
    this.view14 = view14;
  }

  /**
   * id is written before every lookup, so after a break it still identifies the view that failed
   * and the message below can report it.
   */
  public static FragmentFaqBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.buttonBack;
      View buttonBackView = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackView != null) {
        // The back button is wrapped in its own binding before the remaining lookups, so a later
        // missing view discards that nested binding and the exception is thrown instead.
        BackButtonBinding buttonBack = BackButtonBinding.bind(buttonBackView);
        id = R.id.faqTitle;
        TextView faqTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (faqTitle == null) {
          break missingId;
        }

        id = R.id.ksnackbar;
        // The cast to KKSnackbar throws ClassCastException if the view under this id has a
        // different type; a null result passes the cast and is caught by the check.
        KKSnackbar ksnackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
        if (ksnackbar == null) {
          break missingId;
        }

        id = R.id.recyclerFaq;
        RecyclerView recyclerFaq = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerFaq == null) {
          break missingId;
        }

        id = R.id.view14;
        View view14 = ViewBindings.findChildViewById(rootView, id);
        if (view14 == null) {
          break missingId;
        }

        return new FragmentFaqBinding((ConstraintLayout) rootView, buttonBack, faqTitle, ksnackbar, recyclerFaq, view14);
      }
    }
    // Reached only through a break or a null back button; getResourceName turns the int id into
    // its package-qualified name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentFaqBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_faq, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here; with
    // false it may be null.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after the optional addView, so a missing view throws with the inflated tree
    // already added to parent.
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
