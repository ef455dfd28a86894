/*
 * A station with its coordinates and match probability, for FirebaseLog.
 */
package `is`.zigzag.VVSHaltestelle.data

data class FirebaseLogStation(
    val name: String,
    val id: String,
    val locality: String,
    val latitude: Double,
    val longitude: Double,
    val probability: Float
)
