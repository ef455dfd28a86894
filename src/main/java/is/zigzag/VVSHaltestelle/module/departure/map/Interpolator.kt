/*
 * Contract for computing a position between two map coordinates at a given fraction.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import com.google.android.gms.maps.model.LatLng

interface Interpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng
}
