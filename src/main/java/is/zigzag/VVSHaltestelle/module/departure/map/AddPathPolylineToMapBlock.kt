package `is`.zigzag.VVSHaltestelle.module.departure.map

import android.util.Log
import com.google.android.gms.maps.model.PolylineOptions
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.PathModel
import `is`.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment.Companion.TAG

/**
 * Colors and adds one path polyline and records it in polylines, only if the path still matches
 * the selected station type.
 */
internal suspend fun DepartureMapFragment.addPathPolylineToMapBlock(pathModel: PathModel, polylineOptions: PolylineOptions) {
    try {
        //toggle between funicular/cableway and ubahn should still render all three
        if(pathModel.stationType != selectedStationType && !((pathModel.stationType == StationType.FUNICULAR || pathModel.stationType == StationType.CABLEWAY) && selectedStationType ==
                        StationType.UBAHN)) {
            Log.d(TAG, "station type was wrong due to async behaviour"+pathModel.stationType )
            return
        }
        // requireContext can throw IllegalStateException once the fragment is detached, which the
        // catch below absorbs.
        val color = requireContext().getColor(pathModel.stationType.colorForType)
        polylineOptions.color(color)
        val polyLine = map.addPolyline(polylineOptions)
        polylines.add(polyLine)
    } catch (e: IllegalStateException) {
        //we sometimes get an error in the map fragment here, throws error when fragment gone too long since
        //this callback may still fire
        Log.d(TAG, "Tried to add after fragment gone"+e.message)
    }
}
