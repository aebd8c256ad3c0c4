package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import logging.Logger

interface ViewActions {
    fun TextView.callPhone(phone: String?) {
        // A null phone leaves the text and any earlier listener unchanged.
        if (phone != null) {
            text = phone
            setOnClickListener {
                // The number is read from the text at click time, not from the phone argument.
                // ACTION_DIAL opens the dialer without placing the call.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${text}"))

                context?.startActivity(callIntent)
            }
        }
    }

    fun View.geoClick(lat: Double?, lon: Double?) {
        setOnClickListener {
            // Any exception from building or starting the map intent, such as no app handling geo
            // URIs, is logged instead of crashing.
            try {
                // Create a Uri from an intent string. Use the result to create an Intent.
                val gmmIntentUri = Uri.parse("geo:$lat,$lon")

                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                // Attempt to start an activity that can handle the Intent
                context?.startActivity(mapIntent)
            } catch (ex: Exception) {
                Logger.error(ex)
            }
        }
    }

    fun TextView.geoClick(distance: String, lat: Double?, lon: Double?) {
        // The text is set at once, while the map opens only on click.
        text = distance
        setOnClickListener {
            try {
                // Create a Uri from an intent string. Use the result to create an Intent.
                val gmmIntentUri = Uri.parse("geo:$lat,$lon")

                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                // Attempt to start an activity that can handle the Intent
                context?.startActivity(mapIntent)
            } catch (ex: Exception) {
                Logger.error(ex)
            }
        }
    }

    /**
     * GONE removes the root from layout, unlike INVISIBLE.
     */
    fun ViewBinding.hideBinding() = root.setVisibility(View.GONE)

    fun View.showView() {
        visibility = View.VISIBLE
    }

    fun View.hideView() {
        visibility = View.GONE
    }

    fun ViewBinding.showBinding() = root.setVisibility(View.VISIBLE)

    fun View.setViewVisible(visible: Boolean) {
        // false gives GONE, not INVISIBLE, so the view gives up its layout space.
        visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
