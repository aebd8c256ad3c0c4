/*
 * Helpers for placing things on a Google map: they convert locations to LatLng, measure
 * straight-line distance in meters through Location.distanceTo, and pick the nearest point. They
 * also render a view to a bitmap for use as an icon and build the marker and overlay options that
 * show the device position.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import app.map.view.OfferIconFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import ru.norradex.android.kozirnaya.karta.R

fun Location.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * Each point is wrapped in a Location with an empty provider name only so that distanceTo can
 * compute the distance in meters.
 */
fun distanceBetween(p1: LatLng, p2: LatLng): Float {
    val loc1 = Location("").apply {
        latitude = p1.latitude
        longitude = p1.longitude
    }
    val loc2 = Location("").apply {
        latitude = p2.latitude
        longitude = p2.longitude
    }
    return loc1.distanceTo(loc2)
}

fun viewToBitmap(view: View): Bitmap {
    val width = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    view.setLayoutParams(width)
    // An UNSPECIFIED spec with size 0 lets the view report its natural wrap-content size; the
    // layout call further down must use these measured values, or draw renders nothing.
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(spec, spec)
    // createBitmap throws if the measured width or height is zero, for example for an empty view.
    val bitmap = Bitmap.createBitmap(
        view.measuredWidth,
        view.measuredHeight, Bitmap.Config.ARGB_8888
    )
    bitmap.setHasAlpha(true)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.TRANSPARENT)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    view.draw(canvas)
    return bitmap
}

/**
 * Поиск ближайшей к точке p1 точки из списка
 */
fun findNearest(p1: LatLng, data: List<LatLng>): LatLng {
    // The whole list is sorted just to take its head, and first() throws NoSuchElementException on
    // an empty list; sorting is stable, so on equal distances the earlier point wins.
    return data.asSequence().sortedWith(compareBy { distanceBetween(p1, it) }).first()
}

fun Context.createPulseView(): View {
    return OfferIconFactory(this)
}

fun Location.createAccuracyOverlay(): GroundOverlayOptions {
    return GroundOverlayOptions()
            .position(LatLng(latitude, longitude), 100f)
            .image(BitmapDescriptorFactory.fromResource(R.drawable.ripple_map))
}

fun Location.createLocationMarker(): MarkerOptions {
    // An anchor of 0.5, 0.5 centers the icon on the position instead of hanging it from its bottom
    // edge.
    return MarkerOptions().anchor(0.5f, 0.5f)
            .position(LatLng(latitude, longitude))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.button_map_my_point))
}
