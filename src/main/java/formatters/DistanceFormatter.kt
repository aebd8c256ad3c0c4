package formatters

import app.format.takeMetresInfo

object DistanceFormatter {

    /** Metres as "999 м" or, from 1000 on, kilometres truncated to one decimal: "1.2 км". */
    fun format(distance: Long?): String? = distance?.takeMetresInfo()
}
