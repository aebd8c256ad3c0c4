/*
 * Abstract base fragment that hosts a Google MapView, forwards the fragment's lifecycle callbacks
 * to it, and drives offer markers through a MapPresenter once the map is ready. onCreateView finds
 * the MapView, starts the asynchronous map load with this fragment as the callback, and attaches
 * an InfoWindowManager to the touch-intercepting container. onMapReady then builds an
 * OfferMapController and a MapPresenter and subscribes to three companion streams that carry offer
 * lists and address-open requests. The zoom and find-me buttons call into the presenter. The
 * location-permission flow requests coarse and fine location, updates a warning view and reloads
 * offers. Subclasses supply the containers, the warning view and the address wrapper.
 */
package app.map2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.container.ContainerProvider
import host.AddressHost
import app.location2.LocationTracker
import app.map.marker.KopilkaInfoWindow
import app.map.marker.MapPresenter
import app.map.marker.OfferMapController
import app.offer.OfferDataModel
import app.permissions.arePermissionsGranted
import app.permissions.arePermissionsGrantedByFragment
import app.permissions.isLocationPermissionGranted
import app.permissions.isRuntimePermissionRequired
import app.permissions.showLocationDialog
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import com.appolica.interactiveinfowindow.customview.TouchInterceptFrameLayout
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.GoogleMap as c_2
import com.google.android.gms.maps.MapsInitializer as d_2
import com.google.android.gms.maps.OnMapReadyCallback as e_2
import com.appolica.interactiveinfowindow.InfoWindow
import com.appolica.interactiveinfowindow.InfoWindowManager
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.map.MappedAddressWrapper
import androidx.core.content.res.ResourcesCompat

//---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

abstract class MapFragment<T : androidx.viewbinding.ViewBinding> : BaseMVVMFragment<T>(), ContainerProvider, e_2, AddressHost {

    /**
     * These streams are static, so every instance and any outside caller share them; each fragment
     * whose map becomes ready adds its own subscription.
     */
    companion object {

        /**
         * A BehaviorSubject replays the latest list to a new subscriber, so a map that becomes
         * ready after offers were pushed still receives the last list.
         */
        val markersEmitter: BehaviorSubject<List<OfferDataModel>> = BehaviorSubject.create()

        /**
         * A PublishSubject delivers only to current subscribers, so requests pushed before
         * onMapReady subscribes are lost; the pair is passed unchanged to
         * MappedAddressWrapper.bindAddress.
         */
        val openAddress: PublishSubject<Pair<Long, Boolean>> = PublishSubject.create()

        /**
         * Same delivery rules as openAddress; the pair is passed unchanged to
         * MappedAddressWrapper.openActionView.
         */
        val openAddressesWithAction: PublishSubject<Pair<Long, Boolean>> =
            PublishSubject.create()
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---


    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    private val viewCache = mutableMapOf<Int, View?>()

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    private var mapView: MapView? = null
    private var googleMap: c_2? = null
    /**
     * Created in onMapReady and stays null until then, so every ?. call on it does nothing before
     * the map loads.
     */
    private var mapPresenter: MapPresenter? = null
    /**
     * Created in onCreateView and given the map in onMapReady; its state is saved in
     * onSaveInstanceState and it is destroyed in onDestroyView.
     */
    private var clusterManager: InfoWindowManager? = null

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The superclass inflates the layout, and the !! throws if it returns null. The layout
        // must contain R.id.mapView and R.id.mapViewContainer, or the casts below fail on null.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        mapView = view.findViewById<View>(R.id.mapView) as MapView
        // The host must forward lifecycle calls to a MapView, and onCreate comes first; passing
        // the saved state lets the map restore itself.
        mapView?.onCreate(savedInstanceState)

        val mapViewContainer = view.findViewById<View>(R.id.mapViewContainer)
            as TouchInterceptFrameLayout
        // This call returns at once; onMapReady on this fragment runs later, when the map has
        // loaded.
        mapView?.getMapAsync(this)

        clusterManager =
            InfoWindowManager(childFragmentManager).apply {
                // Registers the container that info windows are drawn in and restores any saved
                // window state.
                onParentViewCreated(mapViewContainer, savedInstanceState)
                setHideOnFling(true)
                // Refreshes a KopilkaInfoWindow when it starts hiding; see
                // ClusterInfoWindowListener.
                setWindowShowListener(ClusterInfoWindowListener())
                setContainerSpec(
                    InfoWindowManager.ContainerSpecification(
                        ResourcesCompat.getDrawable(resources, R.drawable.transparent, context?.theme)
                    )
                )
            }

        return view
    }

    /**
     * The presenter and marker views are torn down inside try, and any exception is only logged,
     * so the MapView and the window manager below are still destroyed.
     */
    override fun onDestroyView() {
        try {
            mapPresenter?.stop()
            googleMap = null

            getMarkerContainer().removeAllViews()
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }

        super.onDestroyView()

        // These destroy calls match the MapView.onCreate and onParentViewCreated calls made in
        // onCreateView.
        mapView?.onDestroy()

        clusterManager?.onDestroy()

        // Empties the cache so that findCachedView cannot return views of the destroyed layout
        // after a new view is created.
        clearViews()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    /**
     * The MapView resumes before the superclass and pauses after it, the reverse of the order in
     * onPause.
     */
    override fun onResume() {
        mapView?.onResume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An exception here is logged, not thrown; if the MapView save throws, the window manager
        // state is not saved.
        try {
            mapView?.onSaveInstanceState(outState)
            clusterManager?.onSaveInstanceState(outState)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
    }

    /**
     * The casts throw if the layout lacks any of the three button ids, because findCachedView then
     * returns null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(ViewIds.mapZoomIn) as ImageView).setOnClickListener { onZoomInClick(it) }
        (findCachedView(ViewIds.mapZoomOut) as ImageView).setOnClickListener { onZoomOutClick(it) }
        (findCachedView(ViewIds.mapFindMe) as ImageView).setOnClickListener { onCenterClick(it) }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Checks the cache first, then searches the current view and stores only a non-null hit. For
     * mapZoomIn, the first call searches and caches, and the second returns the cached view. A
     * miss is not stored, so it is searched again. Returns null when there is no view.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onMapReady(googleMap: c_2) {
        try {
            // The map SDK is initialised before the controller uses the map; without Play Services
            // the stack trace is printed and setup still continues.
            d_2.initialize(requireContext())
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        // The window manager receives the map before OfferMapController is built with both of
        // them.
        clusterManager?.onMapReady(googleMap)

        // markerManager

        val markerManager =
            OfferMapController(googleMap, activity as Context, clusterManager)
        // A new presenter replaces the earlier one each time the map becomes ready.
        mapPresenter = MapPresenter(markerManager)

        // markersEmitter, openAddress and openAddressesWithAction are all disposed with the view.
        markersEmitter
            .subscribe(

                { offers ->

                    Log.d("setBrandsList", "markersEmitter - " + offers.size)

                    // Because the source is a BehaviorSubject, this runs as soon as the
                    // subscription is made if a list was pushed earlier.
                    mapPresenter?.setOffers(offers)

                } ,

                { error ->

                    timber.log.Timber.e(error)
                }

            )
            .apply { disposeOnDestroyView(this) }

        // ---

        openAddress
            .subscribe(

                { openAddressResult -> 
                    getAddressWrapper().bindAddress(this, openAddressResult)
                },

                { error ->
                    timber.log.Timber.e(error)
                }

            )
            .apply { disposeOnDestroyView(this) }

        // ---

        openAddressesWithAction
            .subscribe(

                { openAddressesWithActionResult ->
                    getAddressWrapper().openActionView(this, openAddressesWithActionResult)
                } ,

                { error ->
                    timber.log.Timber.e(error)
                }

            )
            .apply { disposeOnDestroyView(this) }
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---
    //   F I N D
    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    override fun provideContainer(): ViewGroup = getMapContainer()

    /**
     * The container provider and the blur source are both the subclass's map container.
     */
    override fun getBlurSource(): View = getMapContainer()

    abstract fun getMapContainer(): ViewGroup

    /**
     * Emptied in onDestroyView.
     */
    abstract fun getMarkerContainer(): ViewGroup

    /**
     * Shown or hidden by updateLocationWarning.
     */
    abstract fun getLocationWarningView(): View

    /**
     * Target of the openAddress and openAddressesWithAction events.
     */
    abstract fun getAddressWrapper(): MappedAddressWrapper

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---
    //   P R I V A T E
    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    private fun onZoomInClick(view: View) {

        mapPresenter?.zoomIn()

    }

    private fun onZoomOutClick(view: View) {

        mapPresenter?.zoomOut()

    }

    private fun onCenterClick(view: View) {

        // The find-me button only asks the presenter to reload markers, and does nothing before
        // the map is ready.
        mapPresenter?.reloadMarkers()

    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    fun checkLocationPermission() {
        // Returns early when isRuntimePermissionRequired reports that no runtime request is
        // needed; it also does nothing when both permissions are already granted.
        if (!isRuntimePermissionRequired()) return
        if (
            !arePermissionsGranted(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            // When arePermissionsGrantedByFragment returns true, a location dialog is shown first
            // and the request runs from its callback; otherwise the request runs straight away.
            if (
                arePermissionsGrantedByFragment(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            ) {
                context?.let {
                    it.showLocationDialog {
                        requestLocationPermissions()
                    }
                }
            } else requestLocationPermissions()

        }
    }

    /**
     * While permission is missing, the view is shown with a retry listener; once it is granted,
     * the view is hidden and the listener stays attached.
     */
    fun updateLocationWarning() {

        val isPermissionDenied =
            !isLocationPermissionGranted(requireContext())

        if(isPermissionDenied) {
            getLocationWarningView().visibility = View.VISIBLE
            getLocationWarningView().setOnClickListener(::onPermissionRetryClick)
        } else {
            getLocationWarningView().visibility = View.GONE
        }
    }

    private fun onPermissionRetryClick(view: View) {
        // A retry goes through the full check again, including the dialog branch.
        checkLocationPermission()
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    fun requestLocationPermissions() {

        // RxPermissions emits a single Boolean that is true only when both permissions are
        // granted. The subscription is tied to disposeOnDestroy, not to the view.
        RxPermissions(this)
            .request(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            .subscribe(

                { granted ->
                    onPermissionResult(granted)
                }

                ,

                { throwable ->
                    onPermissionError(throwable)
                }

            )
           .apply { disposeOnDestroy(this) }
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    private fun onPermissionResult(granted: Boolean) {
        // Location updates start only when permission is granted, but the warning view and the
        // offers are refreshed in both cases.
        if (granted) {
            LocationTracker.requestLocationUpdates()
            LocationTracker.checkPermissionsOrLog()
        }

        updateLocationWarning()

        // Does nothing before the map is ready, because mapPresenter is still null then.
        mapPresenter?.markerManager?.reloadOffers()
    }

    private fun onPermissionError(throwable: Throwable) {
        // The error is only logged, so the warning view is not updated on this path.
        timber.log.Timber.w(throwable)
    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

    class ClusterInfoWindowListener : InfoWindowManager.WindowShowListener {

        override fun onWindowShowStarted(infoWindow: InfoWindow?) {
        }

        override fun onWindowShown(infoWindow: InfoWindow?) {
        }

        /**
         * This is the one callback that does any work; window types other than KopilkaInfoWindow
         * fall through the as? cast and are ignored.
         */
        override fun onWindowHideStarted(infoWindow: InfoWindow?) {
            (infoWindow as? KopilkaInfoWindow)?.refresh()
        }

        override fun onWindowHidden(infoWindow: InfoWindow?) {
        }

    }

    //---8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<-----8<---

}//class
