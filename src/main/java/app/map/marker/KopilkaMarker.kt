/*
 * Represents one offer address as a clustering item and owns the Google Maps marker that the
 * renderer binds to it. Construction builds a default icon from an inflated view, or reuses one
 * stored in the passed-in LruCache under "default_<address id>". It then calls collapse, which
 * starts fetching the category map icon. A fetched bitmap goes through addToCache into the same
 * cache under cacheKey, is applied to the marker and fires the load callback. Expanding hides the
 * marker behind an info window showing the address fragment; collapse hides that window, restores
 * the marker and retries the image load.
 */
package app.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import android.view.WindowManager
import android.widget.TextView
import rxloading.rxLoadImage as loadBitmap
import logging.Logger
import app.map.createPulseView
import com.appolica.interactiveinfowindow.InfoWindowManager
import app.map.view.OfferIconFactory
import app.map.viewToBitmap
import app.map3.MapAddressFragment
import app.offer.OfferDataModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem
import com.appolica.interactiveinfowindow.InfoWindow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import imagecache.ImageResult
import ru.norradex.android.kozirnaya.karta.R

/**
 * Маркер предложения на карте, используемый при кластеризации.
 */
class KopilkaMarker(
    private val context: Context,
    val data: OfferDataModel,
    private val infoWindowManager: InfoWindowManager?,
    val memoryCache: LruCache<String, Pair<Float, BitmapDescriptor>>,
    val createBitmap: (OfferDataModel, Bitmap) -> BitmapDescriptor,
) : ClusterItem {

    /**
     * Both coordinates must be non-null; a missing one throws NullPointerException during
     * construction, before any icon is built.
     */
    val latLng = LatLng(data.companyAddress.latitude!!, data.companyAddress.longitude!!)
    var expanded: Boolean = false
        private set

    /**
     * Set once the icon stored under cacheKey has been applied; while it is true, loadImage does
     * nothing.
     */
    var imageLoaded: Boolean = false
        private set

    var marker: Marker? = null
        private set
    private var onLoaded: (() -> Unit)? = null
    var infoWindow: InfoWindow? = null
        private set
    /**
     * Vertical anchor used whenever the marker is not expanded; it is cached together with the
     * default icon, so markers that reuse that icon also reuse this value.
     */
    private var anchorV = 0f
    var icon: BitmapDescriptor
        private set

    init {
        // если иконка по умолчанию уже есть в кэше,
        // второй раз создавать вьюшку не нужно
        val saveIcon = memoryCache.get("default_${data.companyAddress.id}")
        if (saveIcon == null) {
            val view = inflateView(context)
            // задаем view реальные размеры экрана с помощью дисплея
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val disp = wm.defaultDisplay
            view.measure(disp.width, disp.height)

            val titleView =
                view.findViewById<TextView>(R.id.mapMarkerTitle)
            // вычисляем якорь маркера: вначале узнаем насколько заголовок меньше
            // от размера всей иконки, а потом получив это разницу, получаем процент от размера
            // самой иконки, который представляет эту разницу
            anchorV = 1 - (titleView.measuredHeight.toFloat() / view.measuredHeight.toFloat())
            icon = BitmapDescriptorFactory.fromBitmap(viewToBitmap(view))
            memoryCache.put("default_${data.companyAddress.id}", Pair(anchorV, icon))
        } else {
            anchorV = saveIcon.first
            icon = saveIcon.second
            Logger.log("SAVED")
        }
        // Here marker is still null, so the marker calls are skipped; the effect is to clear
        // expanded and start loadImage.
        collapse()
    }

    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = ""

    override fun getSnippet(): String? {
        return ""
    }

    /**
     * Вид маркера
     */
    private fun inflateView(context: Context) = (context
        .createPulseView() as OfferIconFactory)
        .also { it.bind(data) }

    /**
     * Загружаем иконку маркера, если она доступна
     */
    private fun loadImage() {
        if (imageLoaded) {
            return
        }
        // Without a category icon path, the marker keeps its default icon.
        val path = data.currentCategoryMapIcon
        if (path == null) {
            return
        }
        // Another marker with the same cacheKey may already have stored this icon; reusing it
        // avoids a download and sets imageLoaded.
        if (applyCachedIcon()) return
        // The download runs on the IO scheduler, and results are delivered on the main thread,
        // where the marker icon is changed.
        loadBitmap(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> handleImageResult(result) },
                { e -> handleImageError(e) }
            )
    }

    private fun handleImageResult(result: ImageResult) {
        when (result) {
            is ImageResult.Success -> {
                try {
                    addToCache(result.bitmap)
                } catch (e: java.lang.Exception) {
                    imageLoaded = false
                    Logger.logException(e)
                }
                // Invoked even when caching threw, so the callback has to check imageLoaded
                // itself, as the renderer's callback does.
                onLoaded?.invoke()
            }
            is ImageResult.Failure -> {
                // A failed load leaves imageLoaded false, so the next collapse or toggle tries
                // again.
                Logger.logError(result.error)
            }
        }
    }

    private fun handleImageError(e: Throwable) {
        Logger.logError(e)
    }

    /**
     * Открываем инфо окно
     */
    private fun showInfoWindow() {
        expanded = true
        // A bottom-center anchor with zero alpha makes the marker invisible while the info window
        // stands in for it.
        marker?.setAnchor(0.5f, 1f)
        marker?.alpha = 0f
        val addressFragment = MapAddressFragment()
        addressFragment.setAddress(data)
        val markerSpec = InfoWindow.MarkerSpecification(0, -20)
        // Needs bindMarker to have run first; with no bound marker this line throws.
        val infoWindow = KopilkaInfoWindow(this, marker!!, markerSpec, addressFragment)
        this.infoWindow = infoWindow

        infoWindowManager?.show(infoWindow)
    }

    fun bindMarker(marker: Marker) {
        this.marker = marker
        // An expanded marker keeps the bottom-center anchor that showInfoWindow set.
        if (!expanded) {
            marker.setAnchor(0.5f, anchorV)
        }
        try {
            marker.setIcon(icon)
        } catch (e: java.lang.Exception) {
            // Clearing the flag makes the next loadImage go through the cache lookup again.
            imageLoaded = false
            Logger.logException(e)
        }
    }

    fun applyCachedIcon(): Boolean {
        val key = cacheKey()
        val cache = memoryCache.get(key)
        if (cache == null) return false
        imageLoaded = true
        // Only the descriptor is used; the stored anchor is ignored, so anchorV from the default
        // icon still applies.
        icon = cache.second
        marker?.setIcon(icon)
        return true
    }
    fun syncExpansion(selected: KopilkaMarker?) {
        // Example: when selected has this marker's address id and this marker is collapsed, the
        // info window opens; a null or different selection collapses an expanded marker. Repeating
        // the same selection changes nothing.
        if (data.companyAddress.id == selected?.data?.companyAddress?.id) {
            if (!expanded) {
                showInfoWindow()
            }
        } else {
            if (expanded) {
                collapse()
            }
        }
    }

    // region callback
    // вызывается после загрузки иконки
    fun setLoadCallback(callback: (() -> Unit)?) {
        // There is a single slot: a later call replaces the earlier callback, and null removes it.
        onLoaded = callback
    }
    // endregion

    fun collapse() {
        infoWindow?.let { infoWindowManager?.hide(it) }
        expanded = false
        marker?.alpha = 1.0f
        marker?.zIndex = 1.0f
        marker?.setAnchor(0.5f, anchorV)
        loadImage()
    }

    fun toggle() {
        if (expanded) {
            collapse()
        } else {
            // A collapsed marker is not expanded here; toggle only retries the image.
            loadImage()
        }
    }
}
