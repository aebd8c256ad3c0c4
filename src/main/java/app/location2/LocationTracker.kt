/*
 * Keeps one process-wide location source built on the fused location provider and publishes each
 * fix to subscribers. init stores the context and records whether Google Play services is
 * available. It then calls requestLocationUpdates, which reads that stored context, so init must
 * run before any method that uses savedContext. requestLocationUpdates removes the earlier
 * callback, emits the last known location, checks location settings (resolvable failures go to
 * resolutionSubject) and registers a low-power request. Its results, like every last-location
 * lookup, update lastLocation and emit on locationSubject. lastLocation starts as a placeholder
 * that isLastLocationValid rejects, so getLocationPair returns null until a real fix arrives.
 */
package app.location2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.PublishSubject

@SuppressLint("StaticFieldLeak")
object LocationTracker {


    @SuppressLint("StaticFieldLeak")
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Set by init from Play services availability and read only in init, to decide whether the
     * pre-M permission check runs.
     */
    private var locationEnabled = true


    /**
     * requestLocationUpdates and checkPermissionsOrLog read this, so calling them before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var savedContext: Context

    private fun onRemoveUpdatesComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            timber.log.Timber.d("Location Callback removed.")
        }
    }

    /**
     * Only resolvable settings failures are forwarded, so a subscriber can start the user-facing
     * resolution; any other exception is dropped here.
     */
    private fun onResolvableError(exception: Exception) {
        if (exception is ResolvableApiException) {
            resolutionSubject.onNext(exception)
        }
    }

    /**
     * Once the update request is accepted, the last known location is fetched again and emitted
     * through handleLastLocation.
     */
    private fun onRequestSuccess(v1: Void?) {
        timber.log.Timber.i("addOnSuccessListener")
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            handleLastLocation(location)
        }
    }

    /**
     * A null location means no fix is cached, so lastLocation keeps its previous value and nothing
     * is emitted.
     */
    private fun handleLastLocation(h1: Location?) {
        h1?.let {
            lastLocation = it
            locationSubject.onNext(it)
        }
    }

    private fun handleLocationUpdate(h1: Location?) {
        h1?.let {
            lastLocation = it
            locationSubject.onNext(it)
        }
    }

    private fun onRequestCanceled() {
        timber.log.Timber.i("addOnCanceledListener")
    }

    private fun onRequestFailure(it: Exception) {
        timber.log.Timber.e(it)
    }


    /**
     * Registered with the main looper in requestLocationUpdates; each delivered batch stores its
     * newest location and emits it.
     */
    private class LocationResultCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            lastLocation = locationResult.lastLocation
            locationSubject.onNext(locationResult.lastLocation!!)
            super.onLocationResult(locationResult)
        }
    }


    /**
     * Low-power priority, a 30 s normal interval, and updates no closer than 5 s apart. The same
     * request drives both the settings check and the update registration.
     */
    private val locationRequest: LocationRequest = with(LocationRequest.create()) {
        setPriority(LocationRequest.PRIORITY_LOW_POWER)
        setInterval(TimeUnit.SECONDS.toMillis(30))
        setFastestInterval(TimeUnit.SECONDS.toMillis(5))
        this
    }

    /**
     * A PublishSubject keeps no history, so a settings failure emitted before anyone subscribes is
     * not replayed.
     */
    private val resolutionSubject: PublishSubject<ResolvableApiException> = PublishSubject.create()

    /**
     * One shared instance is used for both registration and removal, which is what lets
     * removeLocationUpdates unregister the earlier request.
     */
    private val locationCallback: LocationResultCallback = LocationResultCallback()
    /**
     * Replays the latest location to each new subscriber. The placeholder below is never emitted,
     * so this stays empty until the first real fix.
     */
    val locationSubject: io.reactivex.subjects.BehaviorSubject<Location> = io.reactivex.subjects.BehaviorSubject.create()

    // Placeholder location; isLastLocationValid() treats it as having no real fix
    var lastLocation: Location? = Location("").apply {
        longitude = 37.618423
        latitude = 55.751244
    }

    /**
     * For example, latitude 48.5 and longitude 2.3 give "location" to "48.5,2.3". A null or
     * placeholder location gives null.
     */
    fun getLocationPair(): Pair<String, String>? {
        if (!isLastLocationValid()) {
            return null
        }
        return try {
            "location" to (lastLocation!!.latitude.toString() + "," + lastLocation!!.longitude)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Before API 23, permissions are granted at install time, so this returns true. From API 23
     * on, either the fine or the coarse permission is enough.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return !isRuntimePermissionSupported() || context.isPermissionGranted(
            Manifest.permission.ACCESS_FINE_LOCATION
        ) || context.isPermissionGranted(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    @SuppressLint("MissingPermission")
    fun init(context: Context) {
        savedContext = context
        locationEnabled =
            com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        // This check only logs. Updates are requested below whether or not Play services is
        // available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && locationEnabled) {
            checkPermissionsOrLog()
        }
        requestLocationUpdates()
    }

    /** Callers written against a LocationTracker.instance singleton reach this object through it. */
    val instance: LocationTracker get() = this

    fun hasLastLocation(): Boolean = lastLocation != null

    /**
     * Invalid when null or when either coordinate exactly equals the placeholder's value, so both
     * must differ for a fix to count.
     */
    fun isLastLocationValid(): Boolean {
        with(lastLocation) {
            return (this != null) && latitude != 55.751244 && longitude != 37.618423
        }
    }


    fun isRuntimePermissionSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun Context.isPermissionGranted(permission: String): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        // The client is created lazily on the first call and reused afterwards.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(savedContext)
        }

        // Without permission, nothing is registered, but the client above has already been
        // created.
        if (!hasLocationPermission(savedContext)) {
            return
        }

        // first clean up previous updates if any
        removeLocationUpdates()

        // Emits the cached location at once, so subscribers get a value before the first periodic
        // update.
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            handleLocationUpdate(location)
        }

        val locationManager: LocationManager? =
            savedContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager


        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(savedContext)

        // The settings check runs alongside the registration below; its result does not block
        // requesting updates.
        val task = client.checkLocationSettings(builder.build())
        task.addOnFailureListener { exception ->
            onResolvableError(exception)
        }
        val taskComplete = fusedLocationClient?.requestLocationUpdates(
            locationRequest, locationCallback,
            Looper.getMainLooper()
        )

        // A failure is logged and a cancellation is logged. A success triggers another
        // last-location fetch.
        taskComplete?.apply {
            addOnFailureListener { exception ->
                onRequestFailure(exception)
            }
            addOnCanceledListener {
                onRequestCanceled()
            }
            addOnSuccessListener { v1 ->
                onRequestSuccess(v1)
            }

        }

    }


    @SuppressLint("MissingPermission")
    fun checkPermissionsOrLog() {
        val foreground = hasLocationPermission(savedContext)
        if (!foreground) {
            timber.log.Timber.w("Нет прав на гео доступ")
        }
    }

    /**
     * SecurityException is caught because permission may have been revoked since registration.
     * With no client yet, this does nothing.
     */
    fun removeLocationUpdates() {
        try {
            fusedLocationClient?.removeLocationUpdates(locationCallback)?.addOnCompleteListener { onRemoveUpdatesComplete(it) }
        } catch (e: SecurityException) {
            timber.log.Timber.i("Lost location permissions. Couldn't remove updates")
        }
    }
}
