/*
 * Gives a RecyclerView a vertical LinearLayoutManager only when none has been set.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ensureLayoutManager() {
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context)
    }
}
