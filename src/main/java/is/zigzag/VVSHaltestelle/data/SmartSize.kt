package `is`.zigzag.VVSHaltestelle.data

import android.util.Size
import kotlin.math.max
import kotlin.math.min

/**
 * For a given size, determine the larger and
 * smaller size
 */
class SmartSize(width: Int, height: Int) {
    var size: Size = Size(width, height)
    /**
     * Computed once at construction; reassigning size later leaves long and short unchanged.
     */
    var long: Int = max(size.width, size.height)
    var short: Int = min(size.width, size.height)

    override fun toString() = "SmartSize(${long}x${short})"
}
