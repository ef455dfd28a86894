/*
 * A named tab listing departure items for one station type; subTitle defaults to null.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import `is`.zigzag.VVSHaltestelle.data.StationType

data class Tab(
    val tabName: String,
    val stationType: StationType,
    val departureItemList: List<DepartureItem>,
    val subTitle: String? = null
)
