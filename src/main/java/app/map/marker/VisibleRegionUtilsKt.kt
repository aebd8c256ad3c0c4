/*
 * Extension helpers: fetch the controller's SensorManager, and turn a visible region's near-left
 * and far-right corners into Locations to measure its diagonal in metres.
 */
package app.map.marker

import android.content.Context
import android.hardware.SensorManager
import android.location.Location
import com.google.android.gms.maps.model.VisibleRegion

fun OfferMapController.sensorManager() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

fun VisibleRegion.nearLeftLocation() = Location("").apply {
    longitude = nearLeft.longitude
    latitude = nearLeft.latitude
}

fun VisibleRegion.farRightLocation() = Location("").apply {
    longitude = farRight.longitude
    latitude = farRight.latitude
}

fun VisibleRegion.diagonalDistance(): Float {
    return nearLeftLocation().distanceTo(farRightLocation())
}
