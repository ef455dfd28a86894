/*
 * Moves a position along the great circle between two coordinates for a given fraction, using
 * spherical linear interpolation. The central angle comes from the haversine formula. Each
 * endpoint becomes a unit vector, the two vectors are blended with sine weights, and the sum is
 * turned back into latitude and longitude in degrees.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class SphericalInterpolator : Interpolator {

    override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
        // With b taken as the start and a as the end, fraction 0 yields b and fraction 1 yields a.
        val fromLatitude = Math.toRadians(b.latitude)
        val fromLongitude = Math.toRadians(b.longitude)
        val toLatitude = Math.toRadians(a.latitude)
        val toLongitude = Math.toRadians(a.longitude)

        val cosFromLat = cos(fromLatitude)
        val cosToLat = cos(toLatitude)

        val angle = computeAngleBetween(fromLatitude, fromLongitude, toLatitude, toLongitude)
        val sinAngle = sin(angle)

        // Nearly identical points return a unchanged, and so do nearly antipodal ones, where the
        // sine of an angle close to π also vanishes; this avoids dividing by a near-zero sine.
        if (sinAngle < 1E-6) {
            return a
        }

        // The x, y and z of a unit vector
        // weighted by sin((1-f)·angle) and sin(f·angle).
        val x =
            sin((1 - fraction) * angle) / sinAngle * cosFromLat * cos(fromLongitude) +
                    sin(fraction * angle) / sinAngle * cosToLat * cos(toLongitude)
        val y =
            sin((1 - fraction) * angle) / sinAngle * cosFromLat * sin(fromLongitude) +
                    sin(fraction * angle) / sinAngle * cosToLat * sin(toLongitude)
        val z = sin((1 - fraction) * angle) / sinAngle * sin(fromLatitude) +
                sin(fraction * angle) / sinAngle * sin(toLatitude)
        // The weights for fraction 0.5 and a 90° angle are sin(π/4)/1 ≈ 0.707 each, which gives
        // the midpoint of the arc.
        val latitude = atan2(z,
            sqrt(x * x + y * y)
        )
        val longitude = atan2(y, x)

        return LatLng(Math.toDegrees(latitude), Math.toDegrees(longitude))
    }


    /**
     * Returns distance on the unit sphere; the arguments are in radians.
     */
    private fun computeAngleBetween(
        fromLatitude: Double,
        fromLongitude: Double,
        toLatitude: Double,
        toLongitude: Double
    ): Double {
        val dLatitude = fromLatitude - toLatitude
        val dLongitude = fromLongitude - toLongitude
        // Haversine: two equator points 90° apart give dLongitude π/2, sin(π/4)² = 0.5, asin(√0.5)
        // = π/4, so the angle is π/2.
        return 2 * asin(sqrt(sin(dLatitude / 2).pow(2) + cos(fromLatitude) * cos(toLatitude)
                * sin(dLongitude / 2).pow(2)))
    }

}
