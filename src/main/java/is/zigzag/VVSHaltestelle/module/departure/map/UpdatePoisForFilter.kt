/*
 * Forwards the POI list unchanged to the fragment's updatePOIForFilter.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import `is`.zigzag.VVSHaltestelle.module.departure.board.model.POIModel

internal suspend fun DepartureMapFragment.updatePoisForFilter(list: List<POIModel>) {
    updatePOIForFilter(list)
}
