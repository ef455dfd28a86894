package `is`.zigzag.VVSHaltestelle.data

/**
 * One logged departure; platform is null when the departure has none.
 */
data class FirebaseDepartureItemLog(
    val destination: String,
    val lineName: String,
    val platform: String?
)
