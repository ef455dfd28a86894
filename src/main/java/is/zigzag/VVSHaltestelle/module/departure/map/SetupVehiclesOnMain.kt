/*
 * Observes vehicle locations for the current tab on the main thread, adding them to the map only
 * when the response belongs to that tab.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import android.util.Log
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureJourneyData
import `is`.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment.Companion.TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DepartureMapFragment.setupVehiclesOnMain(journeyDataList: List<DepartureJourneyData>) {
    withContext(Dispatchers.Main) {
        departureMapViewModel.loadVehicleLocations(currentTabReference, journeyDataList).observe(viewLifecycleOwner) {
            Log.d(TAG, "load for tab " + currentTabReference + ". Response is for tab "+it.second)
            // currentTabReference is read when the response arrives, so responses for a tab left
            // since are dropped.
            if (it.second == currentTabReference) {
                addVehiclesToMap(it.first)
            }
        }
    }
}
