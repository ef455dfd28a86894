/*
 * Holds a stored station with its position and texts. Only types and lastUsedTimeStamp are var, so
 * they can change after creation.
 */
package `is`.zigzag.VVSHaltestelle.data

data class PredefinedStation(
    val stationName: String,
    val type: StationType,
    var types: List<StationType>,
    val platform: String?,
    val textList: List<String>,
    val stationRef: String,
    val latitude: Double,
    val longitude: Double,
    val locality: String,
    var lastUsedTimeStamp: Long
)
