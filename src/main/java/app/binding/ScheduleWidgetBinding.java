/*
 * Gives typed access to a schedule layout whose root is an AddressScheduleWidget holding a
 * RecyclerView, seven nested day rows and two TextViews. bind runs on an already inflated root and
 * looks up each view in a fixed order. Each day row is turned into a ScheduleDayBinding as soon as
 * it is found. The first missing id ends the chain with an exception naming it, and the binding is
 * built only when all ten lookups succeed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;
import ru.norradex.android.kozirnaya.karta.common.widget.info.AddressScheduleWidget;

public final class ScheduleWidgetBinding implements ViewBinding {
    /**
     * Found under R.id.recyclerSpecialDays; it is the first lookup in bind.
     */
    public final RecyclerView specialDaysList;

    /**
     * scheduleDay1 to scheduleDay7 map one to one to R.id.schedule1 to R.id.schedule7, and each is
     * built by ScheduleDayBinding.bind on that included subtree.
     */
    public final ScheduleDayBinding scheduleDay1;

    public final ScheduleDayBinding scheduleDay2;

    public final ScheduleDayBinding scheduleDay3;

    public final ScheduleDayBinding scheduleDay4;

    public final ScheduleDayBinding scheduleDay5;

    public final ScheduleDayBinding scheduleDay6;

    public final ScheduleDayBinding scheduleDay7;

    public final TextView titleLabel;

    public final TextView noteLabel;

    /**
     * The root is the AddressScheduleWidget itself, so getRoot returns that custom type and bind
     * requires the root to be one.
     */
    private final AddressScheduleWidget rootView;

    private ScheduleWidgetBinding(AddressScheduleWidget rootView, RecyclerView specialDaysList,
                                  ScheduleDayBinding scheduleDay1, ScheduleDayBinding scheduleDay2,
                                  ScheduleDayBinding scheduleDay3, ScheduleDayBinding scheduleDay4,
                                  ScheduleDayBinding scheduleDay5, ScheduleDayBinding scheduleDay6,
                                  ScheduleDayBinding scheduleDay7, TextView titleLabel,
                                  TextView noteLabel) {
        this.rootView = rootView;
        this.specialDaysList = specialDaysList;
        this.scheduleDay1 = scheduleDay1;
        this.scheduleDay2 = scheduleDay2;
        this.scheduleDay3 = scheduleDay3;
        this.scheduleDay4 = scheduleDay4;
        this.scheduleDay5 = scheduleDay5;
        this.scheduleDay6 = scheduleDay6;
        this.scheduleDay7 = scheduleDay7;
        this.titleLabel = titleLabel;
        this.noteLabel = noteLabel;
    }

    /**
     * Each day row is bound as soon as it is found, so a missing R.id.schedule5 means
     * ScheduleDayBinding.bind has already run four times, for schedule1 to schedule4, before the
     * exception reports schedule5; those four bindings are not kept.
     */
    public static ScheduleWidgetBinding bind(View rootView) {
        int id;
        RecyclerView specialDaysList;
        id = R.id.recyclerSpecialDays;
        specialDaysList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerSpecialDays);
        if (specialDaysList != null) {
            id = R.id.schedule1;
            View schedule1 = ViewBindings.findChildViewById(rootView, R.id.schedule1);
            if (schedule1 != null) {
                // Any exception from ScheduleDayBinding.bind propagates from here and stops the
                // lookups that follow.
                ScheduleDayBinding scheduleDay1 = ScheduleDayBinding.bind(schedule1);
                id = R.id.schedule2;
                View schedule2 = ViewBindings.findChildViewById(rootView, R.id.schedule2);
                if (schedule2 != null) {
                    ScheduleDayBinding scheduleDay2 = ScheduleDayBinding.bind(schedule2);
                    id = R.id.schedule3;
                    View schedule3 = ViewBindings.findChildViewById(rootView, R.id.schedule3);
                    if (schedule3 != null) {
                        ScheduleDayBinding scheduleDay3 = ScheduleDayBinding.bind(schedule3);
                        id = R.id.schedule4;
                        View schedule4 = ViewBindings.findChildViewById(rootView, R.id.schedule4);
                        if (schedule4 != null) {
                            ScheduleDayBinding scheduleDay4 = ScheduleDayBinding.bind(schedule4);
                            id = R.id.schedule5;
                            View schedule5 = ViewBindings.findChildViewById(rootView, R.id.schedule5);
                            if (schedule5 != null) {
                                ScheduleDayBinding scheduleDay5 = ScheduleDayBinding.bind(schedule5);
                                id = R.id.schedule6;
                                View schedule6 = ViewBindings.findChildViewById(rootView, R.id.schedule6);
                                if (schedule6 != null) {
                                    ScheduleDayBinding scheduleDay6 = ScheduleDayBinding.bind(schedule6);
                                    id = R.id.schedule7;
                                    View schedule7 = ViewBindings.findChildViewById(rootView, R.id.schedule7);
                                    if (schedule7 != null) {
                                        ScheduleDayBinding scheduleDay7 = ScheduleDayBinding.bind(schedule7);
                                        id = R.id.textView31;
                                        // The two TextViews are looked up after all seven day
                                        // rows, so a layout missing both a day row and a label
                                        // reports the day row.
                                        TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView31);
                                        if (titleLabel != null) {
                                            id = R.id.textView39;
                                            TextView noteLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView39);
                                            if (noteLabel != null) {
                                                // Argument order must match the constructor: the
                                                // RecyclerView first, then the seven day bindings in
                                                // day-number order, then the two labels.
                                                return new ScheduleWidgetBinding((AddressScheduleWidget) rootView, specialDaysList, scheduleDay1, scheduleDay2, scheduleDay3, scheduleDay4, scheduleDay5, scheduleDay6, scheduleDay7, titleLabel, noteLabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing view's numeric id into its resource name for the message.
        String resId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    @Override
    public AddressScheduleWidget getRoot() {
        return rootView;
    }
}
