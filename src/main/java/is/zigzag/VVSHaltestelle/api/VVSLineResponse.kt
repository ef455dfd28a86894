/*
 * Holds a list of Line values that starts empty rather than null.
 */
package `is`.zigzag.VVSHaltestelle.api

class VVSLineResponse {
    var lines: List<Line> = listOf()
}
