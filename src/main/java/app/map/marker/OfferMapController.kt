/*
 * Shows offers as clustered markers on a Google map together with the user's location marker and
 * accuracy overlay. setOffers clears the old markers, builds one KopilkaMarker per offer, adds
 * them to the ClusterManager and re-clusters; reloadOffers rebuilds them from the stored list. The
 * first location fix creates the user marker and overlay, then frames the camera around the
 * nearest offer or zooms on the user. Marker icons are drawn by createBitmap through a single
 * shared icon view under a lock, and all markers share one LRU cache.
 */
package app.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.util.LruCache
import app.map.RippleAnimator
import app.map.createAccuracyOverlay
import app.map.createLocationMarker
import app.map.createPulseView
import app.map.findNearest
import app.map.view.OfferIconFactory
import com.appolica.interactiveinfowindow.InfoWindowManager
import app.map.toLatLng
import app.map.viewToBitmap
import app.offer.OfferDataModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import timber.log.Timber

/**
 * Registers itself as the cluster item click listener at construction; every use of
 * infoWindowManager is null-safe, so it may be absent.
 */
class OfferMapController(
    private val googleMap: GoogleMap, val context: Context,
    private val infoWindowManager: InfoWindowManager?
) : ClusterManager.OnClusterItemClickListener<KopilkaMarker> {

    val map: GoogleMap
        get() = googleMap

    /**
     * Null until the first location fix; onLocationChanged uses this null to choose between
     * creating the marker and moving it.
     */
    private var myMarker: Marker? = null
    private var accuracyCircle: GroundOverlay? = null

    /**
     * Created together with the accuracy overlay, so it stays null and zoom changes are ignored
     * until the first fix.
     */
    var zoomController: RippleAnimator? = null
        private set

    /**
     * Set the first time offers are framed; setOffers auto-fits only while false, so later offer
     * lists leave the camera alone.
     */
    private var boundsFitted = false

    /**
     * Kept so reloadOffers can rebuild the markers without new data.
     */
    private var offers: List<OfferDataModel>? = null

    /**
     * Mirrors the items held by clusterManager so each marker can be toggled, deselected or
     * removed.
     */
    private val markers: MutableList<KopilkaMarker> = mutableListOf()

    private val clusterManager = ClusterManager<KopilkaMarker>(context, googleMap).apply {
        setOnClusterItemClickListener(this@OfferMapController)
        renderer = MarkerClusterRenderer(context, googleMap, this)
        // Zooms to the bounds of all items in the cluster with 150 px padding; returning true
        // consumes the click.
        setOnClusterClickListener { cluster ->
            val builder = LatLngBounds.builder()
            cluster.items.forEach { builder.include(it.latLng) }

            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    150
                )
            )
            true
        }
        algorithm = OfferClusterAlgorithm()
    }

    init {
        // Below zoom 10 the radius is fixed at 10; otherwise it is a fifth of the visible diagonal
        // in metres, e.g. a 5000 m diagonal gives 1000.
        infoWindowManager?.setZoomChangeListener {
            if (map.cameraPosition.zoom < 10) {
                zoomController?.setRadius(10)
            } else {
                val visibleRegion = map.projection.visibleRegion
                zoomController?.setRadius((visibleRegion.diagonalDistance() / 5).toInt())
            }
        }
        // The cluster manager must get camera idle and marker clicks to re-render clusters and
        // dispatch item clicks.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        // A tap on empty map toggles every marker.
        googleMap.setOnMapClickListener {
            refreshMarkers()
        }
    }

    /**
     * Icon rendering is delegated back to createBitmap. Callers must run clusterManager.cluster()
     * afterwards, as setOffers and reloadOffers do.
     */
    private fun addMarker(offerDataModel: OfferDataModel) {
        val marker = KopilkaMarker(
            context,
            offerDataModel,
            infoWindowManager,
            bitmapCache
        ) { dataModel, bitmap -> this.createBitmap(dataModel, bitmap) }
        markers.add(marker)
        clusterManager.addItem(marker)
    }

    private fun refreshMarkers() = markers.forEach { it.toggle()}

    /**
     * Each marker's load callback is detached so a pending image load cannot call back into a
     * removed marker; its info window is hidden and its map marker removed, then the list is
     * emptied.
     */
    fun clearMarkers() {
        clusterManager.clearItems()
        markers.onEach { marker ->
            marker.setLoadCallback(null)
            marker.infoWindow?.let { infoWindowManager?.hideInfoWindow(it) }
            marker.marker?.remove()
        }
            .clear()
    }

    /**
     * Every marker, including the chosen one, syncs its expansion against the selected marker.
     */
    fun deselectOthers(except: KopilkaMarker) {
        markers.forEach { it.syncExpansion(except) }
    }

    /**
     * Heap limit in kilobytes.
     */
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    private val cacheSize = maxMemory / 8
    /**
     * LruCache's default sizeOf counts entries, so the limit is an entry count: a 256 MB heap
     * gives 262144 KB, hence 32768 entries.
     */
    private val bitmapCache: LruCache<String, Pair<Float, BitmapDescriptor>> =
        LruCache(cacheSize)

    /**
     * One view reused for every icon; the cast throws if createPulseView returns another view
     * type.
     */
    private val iconFactory: OfferIconFactory =
        context.createPulseView() as OfferIconFactory

    /**
     * Synchronized because the shared iconFactory is filled and then rendered; interleaved calls
     * could draw one offer's image with another's data.
     */
    @Synchronized
    fun createBitmap(dataModel: OfferDataModel, image: Bitmap): BitmapDescriptor {
        iconFactory.setDataModel(dataModel)
        iconFactory.setupImage(image)
        return BitmapDescriptorFactory.fromBitmap(viewToBitmap(iconFactory))
    }

    fun onLocationChanged(location: Location) {
        myMarker?.let { marker ->
            location.let {
                marker.setPosition(it.toLatLng())
                accuracyCircle?.position = marker.position
            }
        } ?: run {
            // First fix: the overlay gets a RippleAnimator, then the camera frames the offers, or
            // zooms to 15 on the user when there are none.
            myMarker = googleMap.addMarker(location.createLocationMarker())
            accuracyCircle = googleMap.addGroundOverlay(location.createAccuracyOverlay())?.also { markerOverlay ->
                zoomController = RippleAnimator(markerOverlay)
            }

            if (markers.isNotEmpty()) fitAllMarkers()
            else googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    myMarker?.position!!, 15f
                )
            )
        }
    }

    /**
     * Does nothing before the first location fix.
     */
    fun fitAllMarkers() {

        myMarker?.let { marker ->

            try {
                if (markers.isEmpty()) {
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        marker.position, 15f
                    )
                    googleMap.moveCamera(cameraUpdate)
                } else {
                    if (!boundsFitted) boundsFitted = true
                    val builder = LatLngBounds.builder().include(marker.position)

                    val center = marker.position
                    val markerPositions = markers.map { it.latLng }
                    val nearest = findNearest(center, markerPositions)
                    builder.include(nearest)
                    // Mirror the nearest marker around the user so the user stays centred
                    val secondLatLng = LatLng(
                        center.latitude - (nearest.latitude - center.latitude),
                        center.longitude - (nearest.longitude - center.longitude)
                    )
                    // Worked example: user (10, 20) and nearest offer (10.01, 20.02) give the
                    // mirror point (9.99, 19.98), so the bounds are centred on the user.
                    builder.include(secondLatLng)

                    val cameraUpdate = CameraUpdateFactory
                        .newLatLngBounds(builder.build(), 150)
                    googleMap.moveCamera(cameraUpdate)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Moving the camera centre 200 px above the item leaves the marker 200 px below screen centre.
     * Returning true consumes the click, so the cluster manager's default handling does not run.
     */
    override fun onClusterItemClick(item: KopilkaMarker?): Boolean {
        item?.let(this::deselectOthers)
        val projection = googleMap.projection
        item?.latLng?.let {
            val p = projection.toScreenLocation(it)
            // Centre the camera above the marker so it ends up lower on screen
            p.set(p.x, p.y - 200)
            val update = CameraUpdateFactory.newLatLng(googleMap.projection.fromScreenLocation(p))
            googleMap.moveCamera(update)
        }
        return true
    }

    fun setOffers(offerModels: List<OfferDataModel>) {
        clearMarkers()
        offers = offerModels
        offerModels.forEach(this::addMarker)
        clusterManager.cluster()
        // Framing needs myMarker; without a location fix fitAllMarkers does nothing and
        // boundsFitted stays false, so a later setOffers tries again.
        if (!boundsFitted && offerModels.isNotEmpty()) {
            fitAllMarkers()
        }
    }

    /**
     * If setOffers was never called, this only clears and re-clusters an empty set.
     */
    fun reloadOffers() {
        clearMarkers()
        offers?.forEach(this::addMarker)
        clusterManager.cluster()
    }

    /**
     * Ignored until the first location fix creates the marker.
     */
    fun setRotation(value: Float) {
        myMarker?.setRotation(value)
    }
}
