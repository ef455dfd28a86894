/*
 * Describes a stop, with its position, reference IDs and modes of transport. stationTypes hides
 * UNKNOWN and DEMAND_TAXI when read.
 */
package `is`.zigzag.VVSHaltestelle.data

data class Station (
    var name: String,
    var platform: String?,
    var textList: List<String>,
    var stopPointRef: String,
    var journeyRef: String?,
    var latitude: Double,
    var longitude: Double,
    private var _stationTypes: List<StationType>,
    var locality: String?
) {
    /**
     * Filtering runs on every read and the setter stores its list unfiltered. equals and copy use
     * the full _stationTypes.
     */
    var stationTypes: List<StationType>
    get() = _stationTypes.filter { it != StationType.UNKNOWN && it != StationType.DEMAND_TAXI }.toMutableList()
    set(types) { _stationTypes = types }
}
