/*
 * Binds a LinearLayout row holding an ImageView and two TextViews. bind checks the three ids in a
 * fixed order, and the first one missing is reported in a NullPointerException. There is no
 * inflate here, so the caller supplies an already built view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

public final class LinearItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView6;

  public final TextView textView28;

  public final TextView textView29;

  private LinearItemBinding(LinearLayout rootView, ImageView imageView6, TextView textView28,
      TextView textView29) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.textView28 = textView28;
    this.textView29 = textView29;
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById has no children to search and returns null,
   * so the first check breaks and reports R.id.imageView6.
   */
  public static LinearItemBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other types fail on this cast only after all three
      // children were found.
      return new LinearItemBinding((LinearLayout) rootView, imageView6, textView28, textView29);
    }
    // id names the first child that was not found, because it was assigned just before that
    // lookup.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
