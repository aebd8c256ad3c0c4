/*
 * Customizes cluster rendering so that only groups of two or more items form clusters. Each single
 * item is drawn with its KopilkaMarker icon, which is applied again once the image load finishes.
 */
package app.map.marker

import android.content.Context
import logging.Logger
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class MarkerClusterRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<KopilkaMarker>,
) :
    DefaultClusterRenderer<KopilkaMarker>(context, googleMap, clusterManager) {

    /**
     * A one-item cluster is drawn as that item's own marker.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<KopilkaMarker>) = cluster.size > 1

    override fun onBeforeClusterItemRendered(item: KopilkaMarker, markerOptions: MarkerOptions) {
        markerOptions.icon(item.icon)
        markerOptions.zIndex(1f)
    }

    override fun onClusterItemRendered(clusterItem: KopilkaMarker, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        clusterItem.bindMarker(marker)
        // обновляем иконку, когда она скачалась
        clusterItem.setLoadCallback {
            if (clusterItem.imageLoaded && !clusterItem.expanded) {
                try {
                    marker.setIcon(clusterItem.icon)
                } catch (e: java.lang.Exception) {
                    Logger.logException(e)
                }
            }
        }
        // если иконка уже загружена, показываем её сразу
        if (clusterItem.imageLoaded && !clusterItem.expanded) {
            marker.setIcon(clusterItem.icon)
        }
    }
    override fun onClustersChanged(set: Set<Cluster<KopilkaMarker>>?) {
        // Expanded items are collapsed before re-clustering, so their info windows do not stay
        // open over markers that may be removed.
        set?.forEach {
            it.items.forEach {
                if (it.expanded) {
                    it.collapse()
                }
            }
        }
        super.onClustersChanged(set)
    }
}
