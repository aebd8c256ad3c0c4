/*
 * Formats card numbers, dates and bonus balances for TextViews by grouping digits through
 * splitIntoChunks.
 */
package app.ui

import android.text.format.DateFormat
import android.widget.TextView
import java.util.Date
import kotlin.math.min

fun TextView.setFormattedCardNumber(cardNumber: String) {
    // Groups of four are joined by two spaces, so "1234567890123456" becomes "1234  5678  9012
    // 3456".
    val cardNumberSplit = splitIntoChunks(cardNumber, 4)
    val result = cardNumberSplit.joinToString(separator = "  ", prefix = "", postfix = "")

    this.text = result.trim()
}

fun TextView.setDate(timestampSeconds: Long) {
    // The timestamp is in seconds, so it is scaled to the milliseconds Date expects.
    val format = DateFormat.format("dd.MM.yyyy", Date(timestampSeconds * 1000))

    this.text = format.toString()
}

fun TextView.setBonusAccount(bonusAccount: Long?) {
    val bonusValue = bonusAccount?.toString() ?: ""
    // Chunks run from the left, so 1234567 shows as "123 456 7"; a null balance gives an empty
    // text.
    val bonusAccountSplit = splitIntoChunks(bonusValue.trim(), 3)

    this.text = bonusAccountSplit.joinToString(separator = " ",
            prefix = "",
            postfix = "").trim()
}

fun splitIntoChunks(text: String, size: Int): Array<String> {
    val result = mutableListOf<String>()

    val length = text.length
    var offset = 0
    // The last chunk may be shorter than size, and empty text returns an empty array.
    while (offset < length) {
        val end = offset + size
        val chunk = text.substring(offset, min(length, end))
        result.add(chunk)

        offset += size
    }

    return result.toTypedArray()
}

@JvmName("splitTextIntoChunks")
fun String.splitIntoChunks(size: Int): Array<String> = splitIntoChunks(this, size)
