/*
 * Groups a line's stop coordinates with its polyline, held as several coordinate lists; platform
 * may be null.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import com.google.android.gms.maps.model.LatLng
import `is`.zigzag.VVSHaltestelle.data.StationType

data class PathModel(
    val id: String,
    val stationType: StationType,
    val stopsCoordinates: List<LatLng>,
    val polylineCoordinateList: List<List<LatLng>>,
    val lineName: String,
    val platform: String?
)
