package formatters

import android.content.Context
import ru.norradex.android.kozirnaya.karta.R

object PriceFormatter {

    /** The word for a price in coins: 1 монета, 2 монеты, 5 монет. */
    fun format(context: Context, price: Long): String =
        context.resources.getQuantityString(R.plurals.plurals_coins, (price % 100).toInt())
}
