/*
 * Location callback that passes the last location of each non-null result to the fragment's
 * onNewLocation.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class CurrentLocationCallback(
        private val fragment: DepartureMapFragment
): LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult?) {
        super.onLocationResult(locationResult)

        // A null result is ignored, so the fragment is not called.
        if (locationResult != null) {
            val location = locationResult.lastLocation
            fragment.onNewLocation(location)
        }

    }
}
