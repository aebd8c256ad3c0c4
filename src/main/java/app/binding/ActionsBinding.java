/*
 * Holds typed references to the views of the fragment_actions layout, whose root is a
 * LinearLayoutCompat holding a recycler, a label, a KKSnackbar and a shadow view. inflate builds
 * the layout and hands its root to bind. bind looks up each child by ID and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar;

public final class ActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView actionsRecycler;

  @NonNull
  public final TextView phobeLabel;

  @NonNull
  public final KKSnackbar snackbar;

  @NonNull
  public final View shadowSticky;

  private ActionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView actionsRecycler, @NonNull TextView phobeLabel,
      @NonNull KKSnackbar snackbar, @NonNull View shadowSticky) {
    this.rootView = rootView;
    this.actionsRecycler = actionsRecycler;
    this.phobeLabel = phobeLabel;
    this.snackbar = snackbar;
    this.shadowSticky = shadowSticky;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attach is false here and the attach
    // happens afterwards; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    // With ksnackbar checked first, a layout lacking both the snackbar and the recycler reports
    // ksnackbar.
    int id;
    missingId: {
      id = R.id.ksnackbar;
      KKSnackbar snackbar = (KKSnackbar) ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.recyclerActionByOne;
      RecyclerView actionsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (actionsRecycler == null) {
        break missingId;
      }

      id = R.id.textViewPhobeLabel;
      TextView phobeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phobeLabel == null) {
        break missingId;
      }

      id = R.id.viewShadowSticky;
      View shadowSticky = ViewBindings.findChildViewById(rootView, id);
      if (shadowSticky == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when all
      // four children were found.
      return new ActionsBinding((LinearLayoutCompat) rootView, actionsRecycler, phobeLabel,
          snackbar, shadowSticky);
    }
    // getResourceName turns the int ID into its full package:id/entry name, so a missing snackbar
    // gives a message ending in id/ksnackbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
