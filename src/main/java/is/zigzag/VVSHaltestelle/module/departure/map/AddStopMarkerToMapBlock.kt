/*
 * Adds a stop marker for a path to the fragment's map, but only when the path matches the selected
 * station type or is funicular or cableway while U-Bahn is selected, since results may arrive
 * after the selection changed. Markers are kept in stopMarkers, keyed by coordinates.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.PathModel
import `is`.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment.Companion.TAG

internal suspend fun DepartureMapFragment.addStopMarkerToMapBlock(pathModel: PathModel, stopCoordinates: LatLng, resource: Int) {
    //stop markers are only added for the selected type, and for funicular/cableway paths while ubahn is selected
    if(pathModel.stationType != selectedStationType && !((pathModel.stationType == StationType.FUNICULAR || pathModel.stationType == StationType.CABLEWAY) && selectedStationType ==
                    StationType.UBAHN)) {
        Log.d(TAG, "station type was wrong due to async behaviour"+pathModel.stationType )
        return
    }
    // A stop shared by several paths keeps only its first marker and icon.
    if(!stopMarkers.containsKey(stopCoordinates)) {
        val marker = map.addMarker(
            MarkerOptions()
                .position(stopCoordinates)
                .icon(bitmapDescriptorFromDrawableResource(resource))
                .anchor(0.5f, 0.5f)
        )
        stopMarkers[stopCoordinates] = marker!!
    }
}
