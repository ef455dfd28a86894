/*
 * A map point of interest; poiType may be null, and showOnMap is mutable and defaults to true.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import com.google.android.gms.maps.model.LatLng
import `is`.zigzag.VVSHaltestelle.data.POIType

data class POIModel(val id: String, val name: String, val latLng: LatLng, val poiType: POIType?, var showOnMap: Boolean = true)
