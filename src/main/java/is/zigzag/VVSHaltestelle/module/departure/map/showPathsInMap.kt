/*
 * Draws each path model onto the fragment's map: one bevel-jointed polyline, 10px wide, for each
 * distinct coordinate segment, then one marker for each stop coordinate using the station type's
 * stop icon.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

import `is`.zigzag.VVSHaltestelle.module.departure.board.model.PathModel

internal suspend fun DepartureMapFragment.showPathsInMap(pathModels: List<PathModel>){
    pathModels.forEach { pathModel ->
        // Segments already drawn for this path; duplicates are skipped
        val paths = mutableListOf<List<LatLng>>()
        pathModel.polylineCoordinateList.forEach {
            // contains compares lists element by element, so a segment with the same coordinates
            // in the same order is drawn once; the check is per path model, not across models.
            if (!paths.contains(it)) {
                addPathPolylineToMap(pathModel, PolylineOptions().apply {
                    addAll(it)
                    jointType(JointType.BEVEL)
                    width(10f)
                })
                paths.add(it)
            }
        }
        // Every stop coordinate gets a marker, with no duplicate check, unlike the segments above.
        pathModel.stopsCoordinates.forEachIndexed { _, latLng ->
            addStopMarkerToMap(
                pathModel,
                id,
                latLng,
                pathModel.stationType.stopIcon
            )
        }
    }
}
