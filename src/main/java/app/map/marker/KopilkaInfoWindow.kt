package app.map.marker

import androidx.fragment.app.Fragment

class KopilkaInfoWindow(
    private val kopilkaMarker: KopilkaMarker,
    marker: r3.d_2,
    markerSpec: i1.a_2.a_3,
    fragment: Fragment
) : i1.a_2(marker, markerSpec, fragment) {
    /**
     * This collapses the marker if it is expanded; otherwise it only retries loading the icon.
     */
    fun refresh() {
        kopilkaMarker.toggle()
    }
}
