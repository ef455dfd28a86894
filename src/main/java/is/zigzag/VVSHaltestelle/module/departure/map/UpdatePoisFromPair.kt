/*
 * Passes the POI list of the pair to updatePOIs, ignoring its string.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import `is`.zigzag.VVSHaltestelle.module.departure.board.model.POIModel

internal suspend fun DepartureMapFragment.updatePoisFromPair(pair: Pair<String, List<POIModel>>) {
    updatePOIs(pair.second)
}
