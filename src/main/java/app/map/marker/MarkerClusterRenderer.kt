package app.map.marker

import android.content.Context
import logging.Logger
import com.google.android.gms.maps.model.MarkerOptions

class MarkerClusterRenderer(
    context: Context,
    googleMap: p3.c_2,
    clusterManager: u6.c_2<KopilkaMarker>,
) :
    w6.b_2<KopilkaMarker>(context, googleMap, clusterManager) {

    /**
     * Items are drawn as a cluster only when c() on the cluster exceeds 1.
     */
    override fun U(cluster: u6.a_2<KopilkaMarker>) = cluster.c() > 1

    override fun N(item: KopilkaMarker, markerOptions: MarkerOptions) {
        markerOptions.I1(item.icon)
        markerOptions.w1(1f)
    }

    override fun P(clusterItem: KopilkaMarker, marker: r3.d_2) {
        super.P(clusterItem, marker)
        clusterItem.bindMarker(marker)
        // обновляем иконку, когда она скачалась
        clusterItem.setLoadCallback {
            // An expanded marker keeps its current icon.
            if (clusterItem.imageLoaded && !clusterItem.expanded) {
                try {
                    marker.h(clusterItem.icon)
                } catch (e: java.lang.Exception) {
                    Logger.logException(e)
                }
            }
        }
        // если иконка уже загружена, показываем её сразу
        if (clusterItem.imageLoaded && !clusterItem.expanded) {
            marker.h(clusterItem.icon)
        }
    }
    /**
     * Expanded items in the incoming clusters are collapsed, closing their info windows, before
     * the set is passed on. A null set is passed through unchanged.
     */
    override fun c(set: Set<u6.a_2<KopilkaMarker>>?) {
        set?.forEach {
            it.a().forEach {
                if (it.expanded) {
                    it.collapse()
                }
            }
        }
        super.c(set)
    }
}
