package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import `is`.zigzag.VVSHaltestelle.data.StationType

/**
 * The property StationType shares its type's name, so qualify the type when both are used.
 */
data class JourneyTimeTableModel(
    val id: String,
    val StationType: StationType,
    val stops: List<Stop>
)
