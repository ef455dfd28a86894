package `is`.zigzag.VVSHaltestelle.data

/**
 * The captured picture as Base64 PNG text, or empty when there is none.
 */
data class FirebaseImageLog(
    val image: String
)
