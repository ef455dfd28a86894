/*
 * Pairs a list of LocationItem entries with a logKey string.
 */
package `is`.zigzag.VVSHaltestelle.module.signscanner.model

data class LocationModel(
    val locationModelList: List<LocationItem>,
    val logKey: String
)
