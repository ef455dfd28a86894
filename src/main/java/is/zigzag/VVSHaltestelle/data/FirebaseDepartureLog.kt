package `is`.zigzag.VVSHaltestelle.data

/**
 * The departures shown for a logged entry: all departures, then the train departures.
 */
data class FirebaseDepartureLog(
    val departures: List<FirebaseDepartureItemLog>,
    val trainDepartures: List<FirebaseDepartureItemLog>
)
