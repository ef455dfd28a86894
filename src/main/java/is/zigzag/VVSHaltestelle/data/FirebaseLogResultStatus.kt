/*
 * Outcome of a lookup: one station, several candidates, or none.
 */
package `is`.zigzag.VVSHaltestelle.data

enum class FirebaseLogResultStatus {
    FOUND, MULTIPLE, NO_STATION
}
