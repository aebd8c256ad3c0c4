/*
 * Binds the fragment_main_screen layout, whose root is a MotionLayout. bind looks up the guest
 * card, the recycler and the registered card in a fixed order, wraps the two included cards in
 * their own bindings, and passes everything to the private constructor. The first id that is not
 * found stops the lookup, and bind then throws with that id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.BonusesBinding;
import app.binding.KopilkaBinding;
import ru.norradex.android.kozirnaya.karta.R;

/**
 * Binds fragment_main_screen: the MotionLayout root with the registered card, the card for
 * guests and the recycler of the main page.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final KopilkaBinding notRegistered;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BonusesBinding registeredCardLayout;

  /**
   * The root and motionLayout fields both receive the same MotionLayout, because the layout's root
   * is the motion layout itself.
   */
  private MainScreenBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull KopilkaBinding notRegistered, @NonNull RecyclerView recycler,
      @NonNull BonusesBinding registeredCardLayout) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.notRegistered = notRegistered;
    this.recycler = recycler;
    this.registeredCardLayout = registeredCardLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it looks the view up, so a break out of this block leaves id
    // holding the view that failed, for example R.id.recycler when only the recycler is absent.
    missingId: {
      // This cast comes before any lookup, so a root that is not a MotionLayout fails with
      // ClassCastException rather than with the missing-view message.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.notRegistered;
      // findChildViewById searches below the root, not the root itself.
      View notRegistered = ViewBindings.findChildViewById(rootView, id);
      if (notRegistered == null) {
        break missingId;
      }
      KopilkaBinding binding_notRegistered = KopilkaBinding.bind(notRegistered);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.registeredCardLayout;
      View registeredCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (registeredCardLayout == null) {
        break missingId;
      }
      BonusesBinding binding_registeredCardLayout = BonusesBinding.bind(registeredCardLayout);

      // This return is reached only when all three views were found.
      return new MainScreenBinding((MotionLayout) rootView, motionLayout, binding_notRegistered,
          recycler, binding_registeredCardLayout);
    }
    // Only a break gets here, so the exception always names a real id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
