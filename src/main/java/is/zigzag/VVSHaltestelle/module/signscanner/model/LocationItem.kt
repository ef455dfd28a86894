package `is`.zigzag.VVSHaltestelle.module.signscanner.model

import `is`.zigzag.VVSHaltestelle.data.StationType

/**
 * object used during sign scanning
 */
data class LocationItem(
    val stationRef: String,
    val name: String,
    val locationName: String,
    val latitude: Double,
    val longitude: Double,
    val probability: Float,
    val textList: List<String>,
    var type: StationType,
    var journeyRef: String?
)
