/*
 * Holds one point of interest that Gson maps from JSON. Unlike LocationSequence, its fields are
 * declared non-null.
 */
package `is`.zigzag.VVSHaltestelle.data

import com.google.gson.annotations.SerializedName

data class POI(
    @SerializedName("coord") val coord: List<Double>,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("properties") val properties: Properties,
    @SerializedName("type") val type: String
)
