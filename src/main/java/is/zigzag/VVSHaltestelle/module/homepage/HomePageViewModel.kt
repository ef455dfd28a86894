/*
 * Backs a home screen with nearby stations, a station search by name and a minute counter. A
 * location given to loadNearbyStations goes into userLocation and through chained switchMaps:
 * stations are fetched for the coordinate, turned into PredefinedStation objects, and refined by
 * one lines request per station before possibleLocations emits success. searchLocation runs a
 * separate coroutine path that posts matches, ordered by probability, to locationSearchList. A
 * Timer started in init bumps elapsedTime once a minute, and onCleared stops both the Timer and
 * any running search.
 */
package `is`.zigzag.VVSHaltestelle.module.homepage

import android.location.Location
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import `is`.zigzag.VVSHaltestelle.api.LocationResponse
import `is`.zigzag.VVSHaltestelle.api.VVSLineResponse
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.repository.DataRepository
import `is`.zigzag.VVSHaltestelle.repository.FirebaseLogRepository
import `is`.zigzag.VVSHaltestelle.repository.VVSRepository
import `is`.zigzag.VVSHaltestelle.vo.Resource
import `is`.zigzag.VVSHaltestelle.vo.Status

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomePageViewModel @Inject constructor(
        private val vvsRepository: VVSRepository,
        private val dataRepository: DataRepository,
        private val firebaseLogRepository: FirebaseLogRepository
) : ViewModel() {

    /**
     * Private input of the nearby-station chain; each new value restarts the chain in init through
     * switchMap.
     */
    private val userLocation = MutableLiveData<Location>()
    /**
     * Assigned once in init and never set directly; observers only see what the switchMap chain
     * emits.
     */
    val possibleLocations: LiveData<Resource<List<PredefinedStation>>>
    val locationSearchList = MutableLiveData<Resource<List<PredefinedStation>>>()
    /**
     * Minutes since the last location arrived; stays null until the first location, because the
     * chain in init sets it to 0.
     */
    val elapsedTime = MutableLiveData<Int>()

    /**
     * Handle of the latest name search, kept so a newer search or onCleared can cancel it.
     */
    private var job: Job? = null
    private val timer = Timer()

    init {
        val minute: Long = 60 * 1000

        // First tick fires one minute after construction, then every minute, until onCleared
        // cancels the Timer.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread, so the value is posted, not set; while the value is
                // null nothing is posted and the counter stays idle.
                elapsedTime.value?.let {
                    elapsedTime.postValue(it + 1)
                }
            }
        }, minute, minute)

        firebaseLogRepository.loginAnonymously()

        // Because this is a switchMap, a new location drops the LiveData of the previous location,
        // and its late results never reach possibleLocations.
        possibleLocations = userLocation.switchMap { location ->
            elapsedTime.value = 0 // Reset because location changes
            // The inner switchMap swaps in a different LiveData for each status of the coordinate
            // lookup: zipped line lookups on success, fixed single values otherwise.
            vvsRepository.loadStationsForCoordinate(location.latitude, location.longitude).switchMap { locations ->
                when (locations.status) {
                    Status.SUCCESS -> {
                        // Stations first get types from their mode list; these objects are then
                        // changed in place when the line lookups come back.
                        val resultPredefinedStations = createNearbyStationsList(locations.data)
                        // One lines request per station, so three nearby stations start three
                        // lookups that are then zipped together.
                        val predefinedStations = mutableListOf<LiveData<Resource<Pair<List<StationType>, String>>>>()
                        resultPredefinedStations.forEach {
                            predefinedStations.add(loadStationTypes(it.stationRef))
                        }
                        // The zipped list only grows as lookups settle, so its size tells how many
                        // of the lookups are done.
                        predefinedStations.zipLiveData().map {
                            // Only when every station has a settled result are the types applied;
                            // for example, 2 of 3 done still gives loading.
                            if (it.size == resultPredefinedStations.size) {
                                it.forEach { resource ->
                                    if (resource.status == Status.SUCCESS) {
                                        resource.data?.let { result ->
                                            val station = resultPredefinedStations.find {
                                                // Results are matched by stopPointRef because the
                                                // zipped list is in order of arrival, not in station
                                                // order.
                                                it.stationRef == result.second
                                            }
                                            // An empty type list from the lines lookup leaves the
                                            // types taken from the mode list as they are.
                                            if (result.first.isNotEmpty() && station != null) {
                                                station.types = result.first
                                            }
                                        }
                                    }
                                }
                                Resource.success(resultPredefinedStations)
                            } else {
                                Resource.loading(null)
                            }
                        }
                    }
                    Status.ERROR -> {
                        // A null message becomes an empty string so that the error resource always
                        // has text.
                        MutableLiveData(Resource.error(locations.message ?: "", null))
                    }
                    Status.LOADING -> {
                        MutableLiveData(Resource.loading(null))
                    }
                }
            }
        }
    }

    /**
     * Pairs the types with the stop ref it was asked for, so the caller can tell which station a
     * result belongs to.
     */
    private fun loadStationTypes(stopPointRef: String): LiveData<Resource<Pair<List<StationType>, String>>> {
        return vvsRepository.loadLinesForStation(stopPointRef).map { vvsResponse ->
            when (vvsResponse.status) {
                Status.SUCCESS -> {
                    val stationList = createStationTypes(vvsResponse.data)
                    Resource.success(Pair(stationList, stopPointRef))
                }
                Status.LOADING -> Resource.loading(null)
                Status.ERROR -> Resource.error(vvsResponse.message ?: "", null)
            }
        }
    }

    /**
     * Maps the product names of the lines to StationType values, removing each name once it has
     * been handled, so that what is left in the set counts as unknown.
     */
    private fun createStationTypes(vvsLineResponse: VVSLineResponse?): List<StationType> {
        if (vvsLineResponse != null) {
            val possibleStationTypes = mutableSetOf<StationType>()
            // The LinkedHashSet drops repeated product names, so twenty bus lines give one "Bus"
            // entry.
            val possibleAvailableTypes =
                    vvsLineResponse.lines.mapTo(LinkedHashSet()) { it.product.name }

            if (possibleAvailableTypes.contains("S-Bahn")) {
                possibleStationTypes.add(StationType.SBAHN)
                possibleAvailableTypes.remove("S-Bahn")
            }
            if (possibleAvailableTypes.contains("R-Bahn")) {
                possibleStationTypes.add(StationType.REGIO)
                possibleAvailableTypes.remove("R-Bahn")
            }
            if (possibleAvailableTypes.contains("Stadtbahn")) {
                possibleStationTypes.add(StationType.UBAHN)
                possibleAvailableTypes.remove("Stadtbahn")
            }
            if (possibleAvailableTypes.contains("Zahnradbahn")) {
                possibleStationTypes.add(StationType.FUNICULAR)
                possibleAvailableTypes.remove("Zahnradbahn")
            }
            if (possibleAvailableTypes.contains("Seilbahn")) {
                possibleStationTypes.add(StationType.CABLEWAY)
                possibleAvailableTypes.remove("Seilbahn")
            }
            if (possibleAvailableTypes.contains("Bus")) {
                possibleStationTypes.add(StationType.BUS)
                possibleAvailableTypes.remove("Bus")
            }
            if (possibleAvailableTypes.contains("Nachtbus")) {
                possibleStationTypes.add(StationType.BUS)
                possibleAvailableTypes.remove("Nachtbus")
            }
            // A stop with "Seilbahn" and "Linientaxi" gives only CABLEWAY from these two, because
            // BUS is added for "Linientaxi" only when neither FUNICULAR nor CABLEWAY was found.
            if (possibleAvailableTypes.contains("Linientaxi")) {
                if (!possibleStationTypes.contains(StationType.FUNICULAR)
                        && !possibleStationTypes.contains(StationType.CABLEWAY)) {
                    possibleStationTypes.add(StationType.BUS)
                }
                possibleAvailableTypes.remove("Linientaxi")
            }
            if (possibleAvailableTypes.contains("Ruftaxi")) {
                possibleStationTypes.add(StationType.BUS)
                possibleAvailableTypes.remove("Ruftaxi")
            }
            // Any name not handled above still adds BUS and is only logged; for example, one
            // unmatched name next to "S-Bahn" gives the list [SBAHN, BUS].
            if (possibleAvailableTypes.isNotEmpty()) {
                possibleStationTypes.add(StationType.BUS)
                for (left in possibleAvailableTypes) {
                    Log.d("HomePage", "Found left over type $left")
                }
            }
            // mutableSetOf keeps insertion order, so the list follows the order of the checks
            // above, not the order of the lines.
            return possibleStationTypes.toList()
        } else {
            return emptyList()
        }
    }

    /**
     * Merges a list of LiveData into one LiveData whose list grows by one entry each time a source
     * gives a non-loading result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun List<LiveData<Resource<Pair<List<StationType>, String>>>>.zipLiveData(): LiveData<ArrayList<Resource<Pair<List<StationType>, String>>>> {
        val result = MediatorLiveData<ArrayList<Resource<Pair<List<StationType>, String>>>>()
        // The same outputList instance is emitted each time, so observers get the list that keeps
        // on growing, not a snapshot of it.
        val sources = this.toTypedArray()
        val outputList = arrayListOf<Resource<Pair<List<StationType>, String>>>()
        // With no station nearby there is no source, so the empty list is emitted at once.
        if (sources.isEmpty()) result.value = outputList
        sources.forEach { source ->
            result.addSource(source) { resource ->
                // Compared by identity: two stations' equal results (e.g. the same error) both count.
                if (outputList.none { it === resource }) {
                    // Loading values are ignored, so a source counts only once it reaches success
                    // or error.
                    when (resource.status) {
                        Status.LOADING -> {}
                        else -> {
                            outputList.add(resource)
                            result.setValue(outputList)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Read straight from the repository on each call; this is not LiveData and does not update by
     * itself.
     */
    fun getLastScannedStations(): List<PredefinedStation> {
        return dataRepository.getLastUsedStations()
    }

    /**
     * Turns a location response into stations in response order; a missing or empty list gives an
     * empty result.
     */
    private fun createNearbyStationsList(locationResponse: LocationResponse?): List<PredefinedStation> {
        val stationList = mutableListOf<PredefinedStation>()

        val locationList = locationResponse?.serviceDelivery?.deliveryPayload?.locationInformationResponse?.locationList

        if (locationList != null && locationList.isNotEmpty()) {
            locationList.forEach {
                // Missing fields become an empty name or ref and a 0 coordinate, so every entry
                // still yields a station.
                val name = it.location?.stopPoint?.stopPointName?.text ?: ""
                val stationRef = it.location?.stopPoint?.stopPointRef ?: ""
                val latitude = it.location?.geoPosition?.latitude ?: 0F
                val longitude = it.location?.geoPosition?.longitude ?: 0F
                val stationTypes = mutableSetOf<StationType>()

                // Example: modes bus and rail with railSubMode "suburbanRailway" give {BUS,
                // SBAHN}; rail with any other sub-mode gives REGIO.
                if (!it.modeList.isNullOrEmpty()) {
                    val modeList = it.modeList
                    modeList?.let {
                        it.forEach {
                            when {
                                it.ptMode == "bus" -> stationTypes.add(StationType.BUS)
                                it.ptMode == "metro" || it.ptMode == "urbanRail" -> {
                                    stationTypes.add(StationType.UBAHN)
                                }
                                it.ptMode == "rail" -> {
                                    // "Regionalverkehr" oder "S-Bahn"
                                    if (it.railSubMode.equals("suburbanRailway")) {
                                        stationTypes.add(StationType.SBAHN)
                                    } else {
                                        stationTypes.add(StationType.REGIO)
                                    }
                                }
                                it.ptMode == "funicular" -> {
                                    stationTypes.add(StationType.FUNICULAR)
                                }
                                it.ptMode == "cableway" -> {
                                    stationTypes.add(StationType.CABLEWAY)
                                }
                            }
                        }
                    }
                }
                val region = it.location?.locationName?.text ?: ""
                // A single type becomes the main type; none or several give UNKNOWN, so {BUS,
                // SBAHN} becomes UNKNOWN.
                val type =
                        if (stationTypes.size == 1) stationTypes.first() else StationType.UNKNOWN

                // The creation time is stamped with System.currentTimeMillis at the moment each
                // station is built.
                stationList.add(PredefinedStation(name, type, stationTypes.toList(), null, emptyList(),
                        stationRef, latitude.toDouble(), longitude.toDouble(), region, System.currentTimeMillis()))
            }
        }
        return stationList
    }

    fun saveStation(station: PredefinedStation) {
        dataRepository.addStationToLastUsedList(station)
    }

    fun removeStation(station: PredefinedStation) {
        dataRepository.removeStationFromLastUsedList(station)
    }

    fun insertStation(station: PredefinedStation) {
        dataRepository.insertStationBackToLastUsedList(station)
    }

    /**
     * Setting the value starts a new round of the nearby-station chain in init.
     */
    fun loadNearbyStations(location: Location) {
        userLocation.value = location
    }

    fun logStation(
            predefinedStation: PredefinedStation,
            isLastUsed: Boolean,
            location: Location? = null,
            isTextSearch: Boolean
    ) {
        // The location is stored on the repository before logging; when the caller passes none, it
        // is set to null.
        firebaseLogRepository.location = location
        firebaseLogRepository.logFirebasePredefinedStation(predefinedStation, isLastUsed,
                isTextSearch)
    }

    /**
     * Posts loading at once, then either an empty success for empty text or the result of a
     * background lookup.
     */
    fun searchLocation(text: String) {
        locationSearchList.postValue(Resource.loading(emptyList()))

        // Cancels the previous search first so that, as a rule, only the newest text's coroutine
        // is left running.
        job?.cancel()
        if (text.isNotEmpty()) {
            // The request runs on the IO dispatcher and the result is handled on Main; postValue
            // is used there as well.
            job = CoroutineScope(Dispatchers.IO).launch {
                val response = vvsRepository.loadStationsByName(text)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        val list = createLocationList(response.body())
                        locationSearchList.postValue(Resource.success(list))
                    } else {
                        Log.d("TextSearch", "Error ${response.message()}")
                        locationSearchList.postValue(
                                Resource.error(response.message().toString(), listOf()))
                    }
                }
            }
        } else {
            // Empty text makes no request and clears the list with an empty success.
            locationSearchList.postValue(Resource.success(emptyList()))
        }
    }

    /**
     * Like createNearbyStationsList, but sorted by probability and with the three stop refs below
     * replaced by three fixed entries.
     */
    internal fun createLocationList(
            locationResponse: LocationResponse?): MutableList<PredefinedStation> {
        var locationModelList = mutableListOf<PredefinedStation>()

        val locationList = locationResponse?.serviceDelivery?.deliveryPayload?.locationInformationResponse?.locationList

        if (locationList != null && locationList.isNotEmpty()) {
            // Higher probability comes first, and the list is built in that order.
            locationList.sortedByDescending {
                it.probability
            }.forEach {
                val name = it.location?.stopPoint?.stopPointName?.text ?: ""
                val stationRef = it.location?.stopPoint?.stopPointRef ?: ""
                val latitude = it.location?.geoPosition?.latitude ?: 0F
                val longitude = it.location?.geoPosition?.longitude ?: 0F
                var stationTypes = mutableSetOf<StationType>()

                if (!it.modeList.isNullOrEmpty()) {
                    val modeList = it.modeList
                    modeList?.let {
                        it.forEach {
                            when {
                                it.ptMode == "bus" -> stationTypes.add(StationType.BUS)
                                it.ptMode == "metro" || it.ptMode == "urbanRail" -> {
                                    stationTypes.add(StationType.UBAHN)
                                }
                                it.ptMode == "rail" -> {
                                    // "Regionalverkehr" oder "S-Bahn"
                                    if (it.railSubMode.equals("suburbanRailway")) {
                                        stationTypes.add(StationType.SBAHN)
                                    } else {
                                        stationTypes.add(StationType.REGIO)
                                    }
                                }
                                it.ptMode == "funicular" -> {
                                    stationTypes.add(StationType.FUNICULAR)
                                }
                                it.ptMode == "cableway" -> {
                                    stationTypes.add(StationType.CABLEWAY)
                                }
                            }
                        }
                    }
                }
                val region = it.location?.locationName?.text ?: ""
                val type =
                        if (stationTypes.size == 1) stationTypes.first() else StationType.UNKNOWN

                //Handle Hbf and sub Stations
                when (stationRef) {
                    "de:08111:6118", "de:08111:6115", "de:08111:6112" -> {
                        // Example: [A, ref 6115, B, ref 6118] builds [A, tief, oben, Klett], then
                        // [A, tief, oben, Klett, B], then removes the three and appends them again
                        // as [A, B, tief, oben, Klett], so the set never appears twice.
                        locationModelList = removeGenericHbfAddSubStations(locationModelList)
                    }
                    else -> {
                        locationModelList.add(PredefinedStation(name, type,
                                stationTypes.toList(), null, emptyList(),
                                stationRef, latitude.toDouble(), longitude.toDouble(), region,
                                System.currentTimeMillis()))
                    }
                }
            }
        }
        return locationModelList
    }

    /**
     * Removes any entries with the three refs and appends three fixed entries with those refs,
     * types and coordinates, changing the given list in place and returning it.
     */
    private fun removeGenericHbfAddSubStations(
            locationModelList: MutableList<PredefinedStation>): MutableList<PredefinedStation> {
        // remove generic Hbf
        locationModelList.removeAll {
            it.stationRef == "de:08111:6118" || it.stationRef == "de:08111:6115" || it.stationRef == "de:08111:6112"
        }

        // add hardcoded sub stations
        locationModelList.add(
                PredefinedStation("Hauptbahnhof (tief)", StationType.SBAHN, listOf(StationType.SBAHN),
                        null, emptyList(),
                        "de:08111:6118", 48.78339, 9.18023, "Stuttgart",
                        System.currentTimeMillis()))
        locationModelList.add(PredefinedStation("Hauptbahnhof (oben)", StationType.UNKNOWN,
                listOf(StationType.SBAHN, StationType.REGIO), null, emptyList(), "de:08111:6115", 48.78473,
                9.18317, "Stuttgart", System.currentTimeMillis()))
        locationModelList.add(PredefinedStation("Hauptbahnhof (Arnulf-Klett-Platz)",
                StationType.UNKNOWN, listOf(StationType.UBAHN, StationType.BUS),
                null, emptyList(),
                "de:08111:6112", 48.78316, 9.18113, "Stuttgart", System.currentTimeMillis()))

        return locationModelList
    }

    /**
     * Stops the search coroutine and the Timer; after timer.cancel() the Timer cannot be scheduled
     * again.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        timer.cancel()
    }
}
