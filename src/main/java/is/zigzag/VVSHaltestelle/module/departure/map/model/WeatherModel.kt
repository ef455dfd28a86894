/*
 * Holds a temperature and an icon value as two integers.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map.model

data class WeatherModel(
    val temperature: Int,
    val icon: Int
)
