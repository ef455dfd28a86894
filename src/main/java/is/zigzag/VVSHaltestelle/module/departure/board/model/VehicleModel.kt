/*
 * Immutable value describing one vehicle: a map position, its station type, line name and optional
 * delay text.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import com.google.android.gms.maps.model.LatLng
import `is`.zigzag.VVSHaltestelle.data.StationType

/**
 * As a data class, equality and hashCode compare all six properties, including the nullable
 * delayText.
 */
data class VehicleModel(
    val id: String,
    val latLng: LatLng,
    val stationType: StationType,
    val reference: String,
    val lineName: String,
    val delayText: String?,
)
