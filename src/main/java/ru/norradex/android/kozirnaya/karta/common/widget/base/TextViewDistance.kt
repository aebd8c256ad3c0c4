/*
 * Distance badge: white, centered text with a leading icon on a background drawable, which opens a
 * map app at the given coordinates when tapped. All styling is set in the constructor; setLocation
 * only wires the tap.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.base

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import logging.Logger
import ru.norradex.android.kozirnaya.karta.R

class TextViewDistance @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr){
    private fun openMap(latitude: Double?, longitude: Double?, v: TextViewDistance, typedView: View) {
        // ACTION_VIEW with a geo: URI lets any installed map app handle it. If startActivity
        // fails, for example because no app can handle it, the error is logged and the tap does
        // nothing.
        try {
            val gmmIntentUri = Uri.parse("geo:$latitude,$longitude")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            context.startActivity(mapIntent)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    init {
        setBackgroundResource(R.drawable.distance_wrapper)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_location_white_small, 0, 0, 0)
        gravity = Gravity.CENTER
        // Density comes from the system display metrics, not from the context. With density 2.0,
        // padding is 8 px on three sides and 16 px on the right, and the icon gap is 4 px.
        val density = Resources.getSystem().displayMetrics.density
        val padding = (density * 4).toInt()
        setPadding(padding, padding, (density * 8).toInt(), padding)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        includeFontPadding = false
        compoundDrawablePadding = padding / 2
        setTextColor(Color.WHITE)
        // Skips loading the font in the layout editor preview.
        if (!isInEditMode) run {
            typeface = ResourcesCompat.getFont(context, R.font.roboto_m)
        }
    }

    fun setLocation(latitude: Double?, longitude: Double?) {
        // Each call replaces the previous listener, so the latest coordinates win.
        setOnClickListener {
            openMap(latitude, longitude, this, it)
        }
    }
}
