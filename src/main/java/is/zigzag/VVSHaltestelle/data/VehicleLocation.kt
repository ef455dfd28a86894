/*
 * Maps one vehicle position record from JSON with Gson, where @SerializedName binds capitalized
 * keys such as CurrentStop to camel-case Kotlin properties. Every property is declared non-null,
 * but Gson fills fields reflectively, so a missing key can still leave null in them.
 */
package `is`.zigzag.VVSHaltestelle.data

import com.google.gson.annotations.SerializedName

/**
 * LatitudeBefore and LongitudeBefore are typed Any, so Gson decodes them by JSON shape (numbers
 * become Double, strings stay String), and callers must check the type. X and Y stay strings,
 * while Latitude and Longitude are read as Double.
 */
data class VehicleLocation(
    @SerializedName("CurrentStop")
    val currentStop: String,
    @SerializedName("DayOfOperation")
    val dayOfOperation: String,
    @SerializedName("Delay")
    val delay: Int,
    @SerializedName("DirectionText")
    val directionText: String,
    @SerializedName("ID")
    val id: String,
    @SerializedName("JourneyIdentifier")
    val journeyIdentifier: String,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("LatitudeBefore")
    val latitudeBefore: Any,
    @SerializedName("LineText")
    val lineText: String,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("LongitudeBefore")
    val longitudeBefore: Any,
    @SerializedName("MOTCode")
    val mOTCode: Int,
    @SerializedName("ModCode")
    val modCode: Int,
    @SerializedName("NextStop")
    val nextStop: String,
    @SerializedName("ProductIdentifier")
    val productIdentifier: String,
    @SerializedName("RealtimeAvailable")
    val realtimeAvailable: Int,
    @SerializedName("Timestamp")
    val timestamp: String,
    @SerializedName("TimestampPrevious")
    val timestampPrevious: String,
    @SerializedName("X")
    val x: String,
    @SerializedName("Y")
    val y: String
)
