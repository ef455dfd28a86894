package `is`.zigzag.VVSHaltestelle.data

import android.media.Image

/**
 * A camera frame handed to text recognition; referenceImage names the AR image that was tracked,
 * or is empty for a capture made without AR.
 */
data class CapturedSignFrame(
    val image: Image,
    val type: StationType,
    val referenceImage: String
)
