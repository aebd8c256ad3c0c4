package app.delay

/** Whether a delay (or amount) is set, with its value: null and 0 both mean none. */
object DelayUtils {
    @JvmStatic
    fun calculate(value: Long?): Pair<Boolean, Long?> =
        if (value != null && value != 0L) true to value else false to null
}
