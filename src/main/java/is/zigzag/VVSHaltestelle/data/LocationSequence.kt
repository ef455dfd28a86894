/*
 * Holds one location entry that Gson maps from JSON keys of the same names. Every field is
 * nullable, so absent keys can stay null.
 */
package `is`.zigzag.VVSHaltestelle.data

import com.google.gson.annotations.SerializedName

data class LocationSequence (
    @SerializedName("coord") val coord : List<Double>?,
    @SerializedName("id") val id : String?,
    @SerializedName("isGlobalId") val isGlobalId : Boolean?,
    @SerializedName("name") val name : String?,
    @SerializedName("productClasses") val productClasses : List<Int>?,
    @SerializedName("type") val type : String?
)
