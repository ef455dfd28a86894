/*
 * Holds one row of a departure board: scheduled and estimated times, platform data, line,
 * destination and two status flags.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import `is`.zigzag.VVSHaltestelle.data.StationType
import java.util.Date

/**
 * isRightDirection and isCancelled are var with false defaults, so they can be set after
 * construction; being data-class properties, changing them changes equals and hashCode.
 */
data class DepartureItem(
    val journeyRef: String,
    val destination: String,
    val platform: String?,
    val updatedPlatform: String?,
    val lineName: String,
    val timeTabledTime: Date?,
    val estimatedTime: Date?,
    val visualTimeTabledText: String,
    val visualEstimatedText: String,
    val vehicleLocationRef: String,
    var isRightDirection: Boolean = false,
    val stationType: StationType,
    var isCancelled: Boolean = false
)
