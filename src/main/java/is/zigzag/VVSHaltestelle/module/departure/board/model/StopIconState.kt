/*
 * Three states that a Stop holds in its stopIconState field.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

enum class StopIconState {
    BEFORE,
    CURRENT,
    AFTER
}
