/*
 * Bundles per-type departure lists with a station ref and the types to display.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

import `is`.zigzag.VVSHaltestelle.data.StationType

data class DepartureModel(
    val stationTypesDepartureList: List<List<DepartureItem>>,
    val allTypes: List<StationType>,
    val stationRef: String
) {
    /**
     * Recomputed on each access: drops every DEMAND_TAXI and keeps order, so [BUS, DEMAND_TAXI,
     * SBAHN] gives [BUS, SBAHN].
     */
    val types: List<StationType>
        get() = allTypes.filterNot { type ->
            type == StationType.DEMAND_TAXI
        }
}
