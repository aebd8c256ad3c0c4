package ru.norradex.android.kozirnaya.karta

import android.view.View
import org.junit.Assert.assertTrue

/** Taps a control as a user can: it must be shown, with a width and a height, before its click runs. */
fun View.tap(): Boolean {
    val name = if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id)
    assertTrue("$name can't be seen or tapped (shown $isShown, ${width}x$height)", isShown && width > 0 && height > 0)
    return performClick()
}
