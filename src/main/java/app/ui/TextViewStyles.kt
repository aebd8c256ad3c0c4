/*
 * Applies fixed drawable, background and colour styles to TextViews, and builds a gift count label
 * whose noun form depends on the count's last digits.
 */
package app.ui

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.gift.GiftCatalog
import ru.norradex.android.kozirnaya.karta.R

fun TextView.styleDistance() {
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_arrow_up_small, 0, 0, 0)
    setBackgroundResource(R.drawable.distance_wrapper)
    setTextColor(Color.WHITE)
}

fun TextView.styleDropdown() {
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_arrow_drop_down_small, 0, 0, 0)
    setBackgroundResource(R.drawable.phone_number_wrapper)
    setTextColor(ContextCompat.getColor(context, R.color.cool_grey))
}

// Counts ending in 11..14 take the same form as 5..9
fun GiftCatalog.formatGiftCount(): String = when (if (filteredItems.size % 100 in 11..14) 0 else filteredItems.size % 10) {
    // Size 21 gives 21 % 100 = 21, which is outside 11..14, so the selector is 1 and this form is
    // used; 112 gives 12, so the selector is 0 and the last form is used; 23 picks the middle
    // form.
    1 -> "${filteredItems.size} \u043f\u043e\u0434\u0430\u0440\u043e\u043a"
    in 2..4 -> "${filteredItems.size} \u043f\u043e\u0434\u0430\u0440\u043a\u0430"
    else -> "${filteredItems.size} \u043f\u043e\u0434\u0430\u0440\u043a\u043e\u0432"
}
