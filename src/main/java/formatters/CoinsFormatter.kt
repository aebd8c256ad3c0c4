package formatters

import android.content.Context
import ru.norradex.android.kozirnaya.karta.R

object CoinsFormatter {

    /** The word for a number of coins: 1 монета, 2 монеты, 5 монет. */
    fun format(context: Context, coins: Long): String =
        context.resources.getQuantityString(R.plurals.plurals_coins, (coins % 100).toInt())
}
