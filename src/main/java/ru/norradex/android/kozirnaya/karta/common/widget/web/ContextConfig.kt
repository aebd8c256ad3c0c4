/*
 * Below API 23, swaps the context for one built from an empty Configuration; on newer versions it
 * returns the receiver unchanged.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.web

import android.content.Context
import android.content.res.Configuration
import android.os.Build

fun Context.withConfiguration(): Context {

    var newContext = this

    if (Build.VERSION.SDK_INT < 23) {
        newContext = createConfigurationContext(Configuration())
    }

    return newContext
}
