/*
 * Maps one-letter point-of-interest codes to categories. Each category has a drawable icon and a
 * filter label string.
 */
package `is`.zigzag.VVSHaltestelle.data

import `is`.zigzag.VVSHaltestelle.R

enum class POIType(val value: String) {

    FOOD("K"),
    LEISURE("C"),
    CULTURE("G"),
    SIGHTS("H"),
    BICYCLE("M");

    companion object {

        /**
         * Scans all constants and matches the code exactly, so an unlisted code such as "k" yields
         * null.
         */
        fun from(value: String): POIType? = values().find { it.value == value }
    }

    /**
     * Every constant has an icon, so the nullable return is never null.
     */
    fun getIcon(): Int? = when (this) {
        FOOD -> R.drawable.poi_food
        LEISURE -> R.drawable.poi_leisure
        CULTURE -> R.drawable.poi_culture
        SIGHTS -> R.drawable.poi_sights
        BICYCLE -> R.drawable.poi_bicycle
    }

    fun getTextResource() = when (this) {
        FOOD -> R.string.filter_poi_food
        LEISURE -> R.string.filter_poi_leisure
        CULTURE -> R.string.filter_poi_culture
        SIGHTS -> R.string.filter_poi_sights
        BICYCLE -> R.string.filter_poi_bicycle
    }
}
