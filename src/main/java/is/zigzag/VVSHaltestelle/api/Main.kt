/*
 * Data class holding a single mutable Float named temp.
 */
package `is`.zigzag.VVSHaltestelle.api

data class Main(
        var temp: Float
)
