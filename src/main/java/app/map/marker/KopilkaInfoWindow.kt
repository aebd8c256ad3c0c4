/*
 * Info window tied to a KopilkaMarker; refresh calls the marker's toggle, which collapses an
 * expanded marker and otherwise only retries image loading.
 */
package app.map.marker

import androidx.fragment.app.Fragment

class KopilkaInfoWindow(
    private val kopilkaMarker: KopilkaMarker,
    marker: com.google.android.gms.maps.model.Marker,
    markerSpec: com.appolica.interactiveinfowindow.InfoWindow.MarkerSpecification,
    fragment: Fragment
) : com.appolica.interactiveinfowindow.InfoWindow(marker, markerSpec, fragment) {
    fun refresh() {
        kopilkaMarker.toggle()
    }
}
