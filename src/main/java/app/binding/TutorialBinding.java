/*
 * Binds the tutorial screen layout to typed fields. inflate builds R.layout.fragment_tutorial and
 * passes it to bind, which finds three buttons, the dots container and the view pager, in that
 * order. Construction succeeds only if all five are present; the first absent id is reported by
 * name in a NullPointerException, and the later ones are not checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.norradex.android.kozirnaya.karta.R;

public final class TutorialBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Button buttonIntroClose;

  public final Button buttonIntroSkip;

  public final Button buttonNext;

  public final LinearLayout dotsContainer;

  public final ViewPager viewPagerIntro;

  private TutorialBinding(ConstraintLayout root, Button buttonIntroClose,
      Button buttonIntroSkip, Button buttonNext,
      LinearLayout dotsContainer, ViewPager viewPagerIntro) {
    this.root = root;
    this.buttonIntroClose = buttonIntroClose;
    this.buttonIntroSkip = buttonIntroSkip;
    this.buttonNext = buttonNext;
    this.dotsContainer = dotsContainer;
    this.viewPagerIntro = viewPagerIntro;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is attached only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TutorialBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonIntroClose;
      // Three ids in a row resolve to Button; the declared type is checked per lookup, so a
      // mismatched class throws ClassCastException at this assignment.
      Button buttonIntroClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntroClose == null) {
        break missingId;
      }

      id = R.id.buttonIntroSkip;
      Button buttonIntroSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntroSkip == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.dotsContainer;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.viewPagerIntro;
      ViewPager viewPagerIntro = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIntro == null) {
        break missingId;
      }

      // Three arguments share the Button type, so a wrong order against the constructor would
      // still compile; here it matches close, skip, next.
      return new TutorialBinding((ConstraintLayout) rootView, buttonIntroClose, buttonIntroSkip,
          buttonNext, dotsContainer, viewPagerIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
