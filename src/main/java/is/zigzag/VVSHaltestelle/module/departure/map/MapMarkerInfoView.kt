/*
 * Map info-window adapter that shows a marker's title in a single inflated MapMarkerTextView,
 * reused for every marker.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import android.app.Activity
import android.content.Context
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import `is`.zigzag.VVSHaltestelle.R

class MapMarkerInfoView(context: Context?) : GoogleMap.InfoWindowAdapter {
    /**
     * Inflated once at construction; the context must be an Activity or the cast throws.
     */
    private var infoView: MapMarkerTextView =
            (context as Activity).layoutInflater
                    .inflate(R.layout.map_marker_info_view, null) as MapMarkerTextView
    /**
     * Returning a non-null view here makes the map use it as the whole window, so getInfoContents
     * is not consulted.
     */
    override fun getInfoWindow(marker: Marker?): View {
        infoView.text = marker?.title
        return infoView
    }

    override fun getInfoContents(marker: Marker?): View {
        infoView.text = marker?.title
        return infoView
    }
}
