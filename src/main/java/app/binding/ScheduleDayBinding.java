/*
 * Binds a schedule row: a LinearLayout root with a day and a time text view, both required.
 * Lookups stop at the first missing view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.norradex.android.kozirnaya.karta.R;

/**
 * Binds an existing row. There is no inflate method, so the view tree must already be built.
 */
public final class ScheduleDayBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView dayText;

    public final TextView timeText;

    private ScheduleDayBinding(LinearLayout rootLayout, TextView dayText, TextView timeText) {
        this.rootLayout = rootLayout;
        this.dayText = dayText;
        this.timeText = timeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ScheduleDayBinding bind(View rootView) {
        int id;
        // Leaving this labeled block by break skips the constructor and reaches the throw, with id
        // still set to the view that was not found.
        missingId: {
            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            // Reassigned only after day is found, so a missing day reports R.id.day.
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ScheduleDayBinding((LinearLayout) rootView, day, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
