/*
 * Gives typed access to the children of an address-schedule layout whose root is a
 * LinearLayoutCompat. One of those children is an included widget, wrapped in its own
 * ScheduleWidgetBinding. The static bind method looks up each child by resource id in a fixed
 * order, casts it and passes the results to the private constructor. As a result, every instance
 * holds the root plus six non-null members.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.norradex.android.kozirnaya.karta.R;

/**
 * Класс, обеспечивающий доступ к ресурсам разметки с расписанием.
 */
@SuppressWarnings("ALL")
public final class AddressScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout scheduleClick;

  @NonNull
  public final ImageView arrowBigDown;

  /**
   * Filled from the view with id imageView20, so an error for it names that id rather than this
   * field.
   */
  @NonNull
  public final ImageView scheduleImage;

  /**
   * This is not the raw view but a nested binding, built by ScheduleWidgetBinding.bind from the
   * view with id includeFullSchedule.
   */
  @NonNull
  public final ScheduleWidgetBinding fullSchedule;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final TextView scheduleLabel;

  private AddressScheduleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout scheduleClick, @NonNull ImageView arrowBigDown,
      @NonNull ImageView scheduleImage, @NonNull ScheduleWidgetBinding fullSchedule,
      @NonNull TextView scheduleText, @NonNull TextView scheduleLabel) {
    this.rootView = rootView;
    this.scheduleClick = scheduleClick;
    this.arrowBigDown = arrowBigDown;
    this.scheduleImage = scheduleImage;
    this.fullSchedule = fullSchedule;
    this.scheduleText = scheduleText;
    this.scheduleLabel = scheduleLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressScheduleBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labelled block can name the view that was
    // missing. Only the first missing id in this order is ever reported.
    int id;
    missingId: {
      id = R.id.addressBlockScheduleClick;
      ConstraintLayout scheduleClick = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.addressBlockScheduleClick);
      if (scheduleClick == null) {
        break missingId;
      }

      id = R.id.imageArrowBigDown;
      ImageView arrowBigDown = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageArrowBigDown);
      if (arrowBigDown == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView scheduleImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView20);
      if (scheduleImage == null) {
        break missingId;
      }

      id = R.id.includeFullSchedule;
      View fullSchedule = ViewBindings.findChildViewById(rootView, R.id.includeFullSchedule);
      if (fullSchedule == null) {
        break missingId;
      }
      // Built as soon as the include is found, before any of the later lookups run.
      ScheduleWidgetBinding binding_fullSchedule = ScheduleWidgetBinding.bind(fullSchedule);

      id = R.id.textViewSchedule;
      TextView scheduleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSchedule);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.textViewScheduleLabel;
      TextView scheduleLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewScheduleLabel);
      if (scheduleLabel == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type fails with ClassCastException only
      // after every child was found.
      return new AddressScheduleBinding((LinearLayoutCompat) rootView, scheduleClick, arrowBigDown,
          scheduleImage, binding_fullSchedule, scheduleText, scheduleLabel);
    }
    // Reached only by a break; the numeric id is turned into its full package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
