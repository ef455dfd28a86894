/*
 * Passes the path list of the result pair to showPaths, ignoring its string.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import `is`.zigzag.VVSHaltestelle.module.departure.board.model.PathModel

internal suspend fun DepartureMapFragment.showLinePaths(result: Pair<String, ArrayList<PathModel>>) {
    showPaths(result.second)
}
