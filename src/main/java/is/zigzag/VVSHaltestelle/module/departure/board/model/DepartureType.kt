/*
 * Lists transport modes a departure can have, plus UNKNOWN.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

enum class DepartureType {
    UBAHN,
    SBAHN,
    REGIO,
    BUS,
    FUNICULAR,
    CABLEWAY,
    DEMAND_TAXI,
    UNKNOWN
}
