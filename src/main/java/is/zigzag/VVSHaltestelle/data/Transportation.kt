/*
 * Holds one transport entry deserialized by Gson, with a required id, optional coordinates nested
 * three lists deep, and optional location sequences.
 */
package `is`.zigzag.VVSHaltestelle.data

import com.google.gson.annotations.SerializedName

data class Transportation(
    @SerializedName("coords")
    val coords: List<List<List<Double>>>?,
    @SerializedName("id")
    val id: String,
    @SerializedName("locationSequence")
    val locationSequence: List<LocationSequence>?,
)
