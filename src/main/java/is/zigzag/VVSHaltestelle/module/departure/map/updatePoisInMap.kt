/*
 * Adds map markers for points of interest not yet shown, each with a type icon and a bitmap label
 * of its name, then reapplies the zoom filter.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.maps.model.BitmapDescriptorFactory

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.POIModel

internal suspend fun DepartureMapFragment.updatePoisInMap(pois: List<POIModel>){
    pois.forEach {entry ->
        if (!poiMarkersMap.containsKey(entry.id)) {
            // POIs with no type or whose type has no icon get no marker.
            entry.poiType?.getIcon()?.let {
                // If the icon can't be turned into a descriptor, this POI is skipped and the loop
                // goes on with the next one.
                val poiIcon = bitmapDescriptorFromDrawableResource(it) ?: return@forEach
                // Label text is rendered at size 12 in the bundled font, falling back to the
                // default typeface if the font can't be loaded.
                val poiLabelBitmap = BitmapDescriptorFactory.fromBitmap(
                    MapUtil.getTextAsBitmap(
                        requireContext(),
                        entry.name,
                        12,
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.circular_book
                        ) ?: Typeface.DEFAULT
                    )
                )
                putPoiMarkersInMap(
                    entry,
                    poiIcon,
                    poiLabelBitmap
                )
            }
        }
    }
    // Runs even when nothing was added, so newly added markers are filtered against the current
    // zoom too.
    filterAccordingToZoom()
}
