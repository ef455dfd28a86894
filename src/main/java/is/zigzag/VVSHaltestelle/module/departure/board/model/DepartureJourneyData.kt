/*
 * Carries the references needed to identify and locate one departing journey.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import `is`.zigzag.VVSHaltestelle.data.StationType

/**
 * Only platform may be null.
 */
data class DepartureJourneyData(
    val journeyRef: String,
    val stationType: StationType,
    val platform: String?,
    val lineName: String,
    val vehicleLocationRequestRef: String
)
