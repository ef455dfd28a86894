/*
 * Searches stations by name through the repository and turns the response into a list of
 * PredefinedStation, published through locationList as loading, success or error. Each
 * searchLocation call first posts loading and cancels any running request. Empty text posts an
 * empty success without a network call. The request runs on the IO dispatcher, and its result is
 * posted from the main dispatcher. Stations the user picks are stored in the last-used list and
 * logged through two separate calls.
 */
package `is`.zigzag.VVSHaltestelle.module.textsearch

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `is`.zigzag.VVSHaltestelle.api.LocationResponse
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.repository.DataRepository
import `is`.zigzag.VVSHaltestelle.repository.FirebaseLogRepository
import `is`.zigzag.VVSHaltestelle.repository.VVSRepository
import `is`.zigzag.VVSHaltestelle.vo.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class TextSearchViewModel @Inject constructor(
    private val vvsRepository: VVSRepository,
    private val dataRepository: DataRepository,
    private val firebaseLogRepository: FirebaseLogRepository
) : ViewModel() {

    /**
     * Observed by the fragment; every state carries a list, empty for loading and error, so the
     * screen never receives null data from this class.
     */
    val locationList = MutableLiveData<Resource<List<PredefinedStation>>>()

    /**
     * The one outstanding search; it is replaced on each call and cancelled in onCleared.
     */
    private var job: Job? = null

    fun searchLocation(text: String) {
        locationList.postValue(Resource.loading(emptyList()))
        job?.cancel()

        if (text.isNotEmpty()) {
            // A standalone scope, not tied to the view model's lifecycle, so cleanup relies on the
            // explicit cancel in onCleared.
            job = CoroutineScope(Dispatchers.IO).launch {
                val locationResponse = vvsRepository.loadStationsByName(text)
                withContext(Dispatchers.Main) {
                    if (locationResponse.isSuccessful) {
                        val locations = createLocationList(locationResponse.body())
                        locationList.postValue(Resource.success(locations))
                    } else {
                        Log.d("TextSearch", "Error ${locationResponse.message()}")
                        // A failed HTTP response becomes an error state with the response message
                        // and an empty list.
                        locationList.postValue(Resource.error(locationResponse.message().toString(), emptyList()))
                    }
                }
            }
        } else {
            // Clearing the text replaces the loading state just posted with an empty success.
            locationList.postValue(Resource.success(emptyList()))
        }
    }

    /**
     * A null at any level of the nested response gives an empty list.
     */
    private fun createLocationList(locationResponse: LocationResponse?): List<PredefinedStation> {
        val list = arrayListOf<PredefinedStation>()

        val locationInformationList = locationResponse
            ?.serviceDelivery
            ?.deliveryPayload
            ?.locationInformationResponse
            ?.locationList

        if (!locationInformationList.isNullOrEmpty()) {
            // Highest probability first, so the best match is the top row.
            val sortedList = locationInformationList.sortedByDescending { it.probability }
            sortedList.forEach { result ->
                val title = result.location?.stopPoint?.stopPointName?.text ?: ""
                val id = result.location?.stopPoint?.stopPointRef ?: ""
                val latitude = result.location?.geoPosition?.latitude ?: 0.0F
                val longitude = result.location?.geoPosition?.longitude ?: 0.0F
                // A set, so a mode listed twice counts once; modes not matched below add nothing.
                val stationTypeList = mutableSetOf<StationType>()
                if (!result.modeList.isNullOrEmpty()) {
                    result.modeList!!.forEach {
                        when {
                            it.ptMode == "bus" -> stationTypeList.add(StationType.BUS)
                            it.ptMode == "metro" || it.ptMode == "urbanRail" -> stationTypeList.add(StationType.UBAHN)
                            it.ptMode == "rail" -> {
                                if (it.railSubMode == "suburbanRailway") stationTypeList.add(StationType.SBAHN)
                                else stationTypeList.add(StationType.REGIO)
                            }
                            it.ptMode == "funicular" -> stationTypeList.add(StationType.FUNICULAR)
                            it.ptMode == "cableway" -> stationTypeList.add(StationType.CABLEWAY)
                        }
                    }
                }
                val locality = result.location?.locationName?.text ?: ""
                // A single type is used directly, otherwise UNKNOWN: modes bus, bus and rail with
                // suburbanRailway give the set {BUS, SBAHN}, so type is UNKNOWN and types is [BUS,
                // SBAHN]; no recognised mode also gives UNKNOWN.
                val stationType = if (stationTypeList.size == 1) stationTypeList.first() else StationType.UNKNOWN
                list.add(
                    PredefinedStation(
                        stationName = title,
                        type = stationType,
                        types = stationTypeList.toList(),
                        platform = null,
                        textList = emptyList(),
                        stationRef = id,
                        latitude = latitude.toDouble(),
                        longitude = longitude.toDouble(),
                        locality = locality,
                        lastUsedTimeStamp = System.currentTimeMillis()
                    )
                )
            }
        }

        return list
    }

    fun saveStation(station: PredefinedStation) {
        dataRepository.addStationToLastUsedList(station)
    }

    /**
     * Logged as a text search; this screen knows no device location.
     */
    fun logStation(predefinedStation: PredefinedStation) {
        // The repository keeps this property between calls, so it is reset on every call before
        // logging.
        firebaseLogRepository.location = null
        firebaseLogRepository.logFirebasePredefinedStation(predefinedStation, false, true)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a search still in flight when the view model is destroyed.
        job?.cancel()
    }
}
