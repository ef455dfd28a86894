package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import `is`.zigzag.VVSHaltestelle.data.StationType

/**
 * stationType is the mode of the trip's service.
 */
data class JourneyTimeTableModel(
    val id: String,
    val stationType: StationType,
    val stops: List<Stop>
)
