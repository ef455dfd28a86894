/*
 * Describes a location by its served modes and optional coordinates.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import `is`.zigzag.VVSHaltestelle.data.StationType

/**
 * Latitude and longitude are nullable independently; duplicate modes collapse in the Set.
 */
data class LocationInfoModel(
    val modeList: Set<StationType>,
    val latitude: Double?,
    val longitude: Double?
)
