/*
 * Four kinds of tab grouping, stored as tabType in TabGroupModel.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board.model

enum class TabGroupType {
    MULTIPLE_DEPARTURE_TYPES,
    DIRECTION_TABS,
    NO_TABS,
    TIME_TABLE_TABS
}
