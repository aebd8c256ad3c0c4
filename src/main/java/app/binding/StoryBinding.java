/*
 * Binds fragment_story, a FrameLayout root holding a click area, a close icon and a ViewPager2
 * story pager. inflate builds the layout and passes its root to bind. bind looks up the three
 * children in order, throws a NullPointerException naming the first missing ID, and then casts the
 * root to FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

public final class StoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View with no cast, so a view of any type with ID clickArea passes.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView closeStories;

  @NonNull
  public final ViewPager2 storyPager;

  private StoryBinding(@NonNull FrameLayout rootView, @NonNull View clickArea,
      @NonNull ImageView closeStories, @NonNull ViewPager2 storyPager) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.closeStories = closeStories;
    this.storyPager = storyPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false in the inflate call and the addView comes afterwards, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.closeStories;
      ImageView closeStories = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeStories == null) {
        break missingId;
      }

      id = R.id.storyPager;
      ViewPager2 storyPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (storyPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a FrameLayout, after all three
      // lookups have succeeded.
      return new StoryBinding((FrameLayout) rootView, clickArea, closeStories, storyPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
