package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import `is`.zigzag.VVSHaltestelle.data.StationType
import java.util.Date

/**
 * Mutable fields are changed after construction, so changing them alters equals and hashCode while
 * the Stop sits in a hash-based collection.
 */
data class Stop(
    val name: String,
    val stopIconState: StopIconState,
    val stopPointRef: String,
    val timeText: String,
    val estimatedTimeText: String,
    val time: Date?,
    val estimatedTime: Date?,
    var hasVehicleArrivingAtStop: Boolean,
    var modeList: List<StationType> = emptyList(),
    var latitude: Double? = null,
    var longitude: Double? = null
) {
    /**
     * Computed on every read rather than stored, so it always reflects the current stopPointRef
     * and is left out of equals, hashCode and copy.
     */
    val stationRef
        get() = stationRefFromStopPointRef()

    // Drops the last two ':'-separated segments of the stop point reference.
    private fun stationRefFromStopPointRef(): String {
        // Needs at least two ':' separators. With fewer, the second removeAt throws
        // IndexOutOfBoundsException. For example, "a:b:c:d" gives "a:b", and "a:b" gives "".
        val splitRef = this.stopPointRef.split(":").toMutableList()
        splitRef.removeAt(splitRef.lastIndex)
        splitRef.removeAt(splitRef.lastIndex)
        return splitRef.joinToString(":")
    }
}
