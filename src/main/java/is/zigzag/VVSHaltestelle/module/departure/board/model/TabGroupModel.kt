/*
 * Pairs a list of Tab entries with the TabGroupType that labels them.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

data class TabGroupModel(
    val tabType: TabGroupType,
    val tabs: List<Tab>
)
