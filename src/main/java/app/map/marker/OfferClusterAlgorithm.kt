package app.map.marker

import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm

/** Groups the offer markers that stand close together on the screen. */
class OfferClusterAlgorithm : NonHierarchicalDistanceBasedAlgorithm<KopilkaMarker>()
