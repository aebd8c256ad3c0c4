/*
 * Connects map UI actions to an OfferMapController. On construction it subscribes to orientation
 * sensor updates, which rotate the map, and pushes the last known location. Offers are handed to
 * the controller, and then all markers are fitted into view. stop shuts down the zoom controller
 * and the sensor listener.
 */
package app.map.marker

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.location2.LocationTracker as LocationProvider
import app.offer.OfferDataModel

class MapPresenter(val markerManager: OfferMapController) {

    private var ticker: io.reactivex.disposables.Disposable? = null

    private var sensorListener: SensorEventListener? = null

    private fun registerSensor() {
        val mSensorManager = markerManager.sensorManager()
        val rotationV = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        mSensorManager.registerListener(
            object : SensorEventListener {
                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

                override fun onSensorChanged(event: SensorEvent?) {
                    // For the orientation sensor, values[0] is the azimuth in degrees; a null
                    // event falls back to 0.
                    val angle = event?.values?.get(0) ?: 0f
                    markerManager.setRotation(angle)
                }
            }.also { sensorListener = it },
            rotationV,
            200000
        )
    }

    fun reloadMarkers() {
        markerManager.fitAllMarkers()
    }

    fun stop() {
        markerManager.zoomController?.stop()
        ticker?.dispose()
        sensorListener?.let { markerManager.sensorManager().unregisterListener(it) }
        // Nulling the field makes a second stop skip unregistering.
        sensorListener = null
    }

    @SuppressLint("MissingPermission")
    fun updateLocation() {
        LocationProvider
            .lastLocation
            ?.let { markerManager.onLocationChanged(it) }
    }

    /**
     * This block must stay after the property initializers. If it were placed above
     * sensorListener's declaration, that null initializer would run later, erase the listener
     * stored by registerSensor, and leave stop unable to unregister it.
     */
    init {
        registerSensor()
        updateLocation()
    }

    fun setOffers(offers: List<OfferDataModel>) {
        markerManager.setOffers(offers)
        reloadMarkers()
    }

    fun zoomIn(){
        markerManager.map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomIn())
    }

    fun zoomOut(){
        markerManager.map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomOut())
    }

}
