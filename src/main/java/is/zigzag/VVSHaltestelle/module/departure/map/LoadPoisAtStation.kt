/*
 * Delegates to the fragment's loadPOIs with the given station position.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import com.google.android.gms.maps.model.LatLng

internal suspend fun DepartureMapFragment.loadPoisAtStation(stationPosition: LatLng) {
    loadPOIs(stationPosition)
}
