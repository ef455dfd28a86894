/*
 * Turns a chosen station, or a scanned QR-code URI, into departure boards, trip timetables and
 * stop details, all delivered as LiveData built from repository requests. Setting a station
 * through loadDepartures re-runs departuresForStation. With a journeyRef, it makes a narrow first
 * request and then a wider request for the same type, and splits the results into right-direction
 * and other departures. Without one, it sends one request per station type, merges the results
 * with zipLiveData and, for a single type, splits them by platform or sign text.
 * getDepartureItemsForTab then turns the resulting DepartureModel into tabs. A Timer advances two
 * minute counters that each request resets, and loadCountMultiplier decides how many items every
 * new request asks for.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board

import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import `is`.zigzag.VVSHaltestelle.api.DepartureResponse
import `is`.zigzag.VVSHaltestelle.api.LocationResponse
import `is`.zigzag.VVSHaltestelle.api.TripResponse
import `is`.zigzag.VVSHaltestelle.api.VVSVehicleLocationResponse
import `is`.zigzag.VVSHaltestelle.data.ProcessedSignFrame
import `is`.zigzag.VVSHaltestelle.data.Station
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.data.VehicleLocation
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureItem
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureJourneyData
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.JourneyTimeTableModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.LocationInfoModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.Stop
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.StopIconState
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.Tab
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.TabGroupModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.TabGroupType
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationItem
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationModel
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.SignScannerErrorType
import `is`.zigzag.VVSHaltestelle.repository.DataRepository
import `is`.zigzag.VVSHaltestelle.repository.FirebaseLogRepository
import `is`.zigzag.VVSHaltestelle.repository.TextRepository
import `is`.zigzag.VVSHaltestelle.repository.VVSRepository
import `is`.zigzag.VVSHaltestelle.vo.Resource
import `is`.zigzag.VVSHaltestelle.vo.Status

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

/**
 * Receives its four repositories by injection. They supply network lookups, text and platform
 * filtering, Firebase logging, and local storage of stations and last-selected tabs.
 */
class DepartureViewModel @Inject constructor(
    private val textRepository: TextRepository,
    private val vvsRepository: VVSRepository,
    private val firebaseLogRepository: FirebaseLogRepository,
    private val dataRepository: DataRepository
) : ViewModel() {

    /**
     * Setting GMT makes the literal Z mean UTC. dateFormatVisual has no zone set, so it prints in
     * the device's default zone. For example, "T12:30:00Z" parsed here shows as "14:30" on a
     * device in a UTC+2 zone.
     */
    private val dateFormatParse: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.GERMANY)
        .apply { timeZone = TimeZone.getTimeZone("GMT") }
    private val dateFormatVisual = SimpleDateFormat("HH:mm", Locale.GERMANY)

    /**
     * Every value set here restarts departuresForStation. Its stopPointRef also marks the current
     * stop in loadTripInfo and decides in loadDepartures whether the item count resets.
     */
    val stationLiveData = MutableLiveData<Station>()
    /**
     * Written only by loadStationFromQRCode; each new URI restarts the qrCodeLocations chain.
     */
    private val qrCodeUriLiveData: MutableLiveData<Uri> = MutableLiveData()

    /**
     * The requested item count is loadItemCount * loadCountMultiplier, e.g. 80, then 160 after one
     * increaseLoadItemCount. A new value only applies to requests built after it changes. A new
     * stop starts again at 1.
     */
    private var loadCountMultiplier = 1
    /**
     * Base page size that loadCountMultiplier scales for every departure request.
     */
    private val loadItemCount = 80

    /**
     * Written by setSelectedTab with postValue, so that call may come from any thread. Read
     * through selectedTabLiveData().
     */
    private val selectedTabLiveData = MutableLiveData<List<DepartureJourneyData>>()

    /**
     * Minutes since the departure request was last built. departuresForStation sets it to 0, and
     * the timer then adds 1 per minute. It stays null until that first reset, because
     * updateLiveDataTimer only advances a non-null value.
     */
    val elapsedTime = MutableLiveData<Int>()
    /**
     * Same counting as elapsedTime, but reset by each result of loadTripInfo.
     */
    val elapsedTimeTripRequest = MutableLiveData<Int>()

    val clearDepartureInformation = MutableLiveData<Void>()

    var currentDepartureItemsForTimeTabs : List<DepartureItem> = listOf()
    private val timer = Timer()
    init {
        // Fires every 60 seconds, first after one minute, on a Timer thread, until onCleared
        // cancels it. That is why the counters are advanced with postValue.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateLiveDataTimer(elapsedTime)
                updateLiveDataTimer(elapsedTimeTripRequest)

            }
        }, 60000, 60000);
    }
    /**
     * Stops the timer thread when the ViewModel is discarded, so no more posts reach the two
     * counters.
     */
    override fun onCleared() = timer.cancel()

    /**
     * Reads the current value on the timer thread and posts value + 1. A null counter is left
     * untouched.
     */
    private fun updateLiveDataTimer(elapsedTimeLiveData: MutableLiveData<Int>) {
        elapsedTimeLiveData.value?.let { elapsedTimeLiveData.postValue(it + 1) }
    }

    /**
     * The repository first extracts a pair from the URI. Its first part is the stop reference used
     * for the station lookup, and its second is stored as the journeyRef of every LocationItem.
     * switchMap drops the chain of the previous URI.
     */
    val qrCodeLocations: LiveData<Resource<LocationModel>> = qrCodeUriLiveData.switchMap { uri ->
        textRepository.extractReferencesFromQRCodeUri(uri).switchMap {

            // For the extraction step, LOADING and ERROR each become a fixed LiveData holding no
            // model. An error passes on the repository's message, or else the QR_CODE_FAILED name.
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // map is enough here because each station-lookup result converts directly
                        // into one LocationModel resource.
                        vvsRepository.loadStationsForReference(it.data.first)
                            .map { locationResource ->
                                when (locationResource.status) {
                                    Status.SUCCESS -> {
                                        // An empty ProcessedSignFrame is passed, so each item gets
                                        // an empty text list and the UNKNOWN type.
                                        val locationItems: List<LocationItem> = createLocationModel(
                                            locationResource.data,
                                            ProcessedSignFrame(
                                                "",
                                                emptyList(),
                                                StationType.UNKNOWN,
                                                null
                                            ),
                                            it.data.second
                                        )
                                        // The key returned by the logging call travels inside the
                                        // LocationModel, so later logs such as
                                        // logDeparturesToFirebase can use the same key.
                                        val logKey = firebaseLogRepository.logFirebaseQRCodeExternal(locationItems)
                                        Resource.success(LocationModel(locationItems, logKey))
                                    }
                                    Status.ERROR -> {
                                        // Every station-lookup failure is reported as
                                        // NETWORK_ERROR, whatever message the repository gave.
                                        Resource.error(SignScannerErrorType.NETWORK_ERROR.name, null)
                                    }
                                    Status.LOADING -> {
                                        Resource.loading(null)
                                    }
                                }
                            }
                    } else {
                        // Extraction reported success but carried no data, so there is no stop
                        // reference to look up.
                        MutableLiveData<Resource<LocationModel>>(Resource.error(SignScannerErrorType.NO_LOCATION.name, null))
                    }
                }
                Status.ERROR -> {
                    MutableLiveData<Resource<LocationModel>>(Resource.error(it.message ?: SignScannerErrorType.QR_CODE_FAILED.name, null))
                }
                Status.LOADING -> {
                    MutableLiveData<Resource<LocationModel>>(Resource.loading(null))
                }
            }
        }
    }

    /**
     * Rebuilt for each new station; switchMap drops the requests of the previous one. A station
     * with a journeyRef takes the two-request journey path. Any other station takes the per-type
     * path.
     */
    val departuresForStation: LiveData<Resource<DepartureModel>> = stationLiveData.switchMap {
        // Restarts the age counter whenever a departure chain is built. switchMap calls this on
        // the main thread, which setValue requires.
        elapsedTime.value = 0
        if (it.journeyRef != null) {
            // The first request is narrowed by journeyRef and has no type. Its count is
            // loadItemCount * loadCountMultiplier, e.g. 80 * 2 = 160 after one
            // increaseLoadItemCount.
            vvsRepository.loadDepartures(it.stopPointRef, null, it.journeyRef, loadItemCount * loadCountMultiplier).switchMap { departureResponseResource ->
                when (departureResponseResource.status) {
                    Status.SUCCESS -> {
                        val departureResponse = departureResponseResource.data
                        val departureResultList = departureResponse?.serviceDelivery?.deliveryPayload?.stopEventResponse?.stopEventResultList
                        // A missing response or an empty event list ends the chain here with
                        // NO_DEPARTURES, and the second request is never made.
                        if (departureResultList.isNullOrEmpty()) {
                            return@switchMap MutableLiveData<Resource<DepartureModel>>(Resource.error("NO_DEPARTURES", null))
                        }
                        // The station type comes only from the mode of the first returned event.
                        val stationType = StationType.from(
                            ptMode = departureResultList.firstOrNull()?.stopEvent?.service?.mode?.ptMode,
                            busSubmode = departureResultList.firstOrNull()?.stopEvent?.service?.mode?.busSubMode,
                            trainSubmode = departureResultList.firstOrNull()?.stopEvent?.service?.mode?.railSubMode)
                        // Funicular handling is switched on only when that first event is a
                        // FUNICULAR.
                        val primaryDepartures = createDepartureItemList(
                            departureResponseResource.data,
                            stationType,
                            if (stationType == StationType.FUNICULAR) true else false)

                        // The second request fetches all departures of that type at the stop.
                        // Because it is nested inside the first, it starts only after the first
                        // succeeds, and it restarts whenever the first emits again.
                        vvsRepository.loadDepartures(it.stopPointRef, stationType, null, loadItemCount * loadCountMultiplier).map { departureResponseForStationTypeResource ->
                            when (departureResponseForStationTypeResource.status) {
                                Status.SUCCESS -> {
                                    val secondaryDepartures: List<DepartureItem> = createDepartureItemList(
                                        departureResponseForStationTypeResource.data,
                                        stationType,
                                        false)
                                        .filter { !primaryDepartures.contains(it)}

                                    // The flags are set on the items after filtering, so each list
                                    // is uniformly marked as right direction or not.
                                    primaryDepartures.forEach { it.isRightDirection = true }
                                    secondaryDepartures.forEach { it.isRightDirection = false }
                                    val departuresList: MutableList<List<DepartureItem>> = mutableListOf()
                                    // One list with one type makes getDepartureItemsForTab choose
                                    // NO_TABS. Two lists make it choose DIRECTION_TABS, named by
                                    // createDirectionTabNames.
                                    if (secondaryDepartures.isEmpty()) {
                                        departuresList.add(primaryDepartures)
                                    } else {
                                        departuresList.add(primaryDepartures)
                                        departuresList.add(secondaryDepartures)
                                    }

                                    Resource.success(DepartureModel(
                                        departuresList,
                                        listOf(stationType),
                                        it.stopPointRef
                                    ))
                                }
                                Status.ERROR -> {
                                    // A failed second request also discards the primary departures
                                    // that were already built.
                                    Resource.error(departureResponseForStationTypeResource.message ?: "NO_DEPARTURES", null)
                                }
                                Status.LOADING -> {
                                    Resource.loading(null)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        MutableLiveData<Resource<DepartureModel>>(Resource.error(departureResponseResource.message ?: "NO_DEPARTURES", null))
                    }
                    Status.LOADING -> {
                        MutableLiveData<Resource<DepartureModel>>(Resource.loading(null))
                    }
                }
            }
        } else {

            // Per-type path: one request per entry of stationTypes, merged later by zipLiveData.
            val liveItems: MutableList<LiveData<Resource<Pair<List<DepartureItem>, StationType>>>> = mutableListOf()
            // When the station lists FUNICULAR, every request gets isFunicularIncluded. A BUS
            // request then drops DEMAND_TAXI lines whose name contains "LT".
            it.stationTypes.forEach { stationType ->
                liveItems.add(loadDeparturesForType(stopPointRef = it.stopPointRef, stationType = stationType, isFunicularIncluded = if (it.stationTypes.contains(StationType.FUNICULAR)) true else false))
            }
            // A station without types gets one request for UNKNOWN. The stationTypes getter drops
            // UNKNOWN, so the checks below count the requests, not the types.
            if (liveItems.size == 0) {
                liveItems.add(loadDeparturesForType(stopPointRef = it.stopPointRef, stationType = StationType.UNKNOWN, isFunicularIncluded = false))
            }
            // The merged list grows as requests settle, so this map runs once per settled result.
            zipLiveData(liveItems).map { sourcesZiped ->
                if (sourcesZiped.size != liveItems.size) {
                    Resource.loading(null)
                } else if (liveItems.size != 1) {
                    val orderedList: MutableList<List<DepartureItem>> = mutableListOf()
                    val departureListRepo: MutableMap<StationType, List<DepartureItem>> = mutableMapOf()
                    var networkError = false
                    sourcesZiped.forEach {
                        // A NETWORK_ERROR from any request turns the whole result into that error.
                        // The loop only skips that entry and goes on.
                        if (it.status == Status.ERROR && it.message == "NETWORK_ERROR") {
                            networkError = true
                            return@forEach
                        }
                        // Successes, and errors that still carry data, are stored under their
                        // type. A later entry for the same type overwrites an earlier one.
                        if (it.status == Status.SUCCESS || it.data != null) {
                            if (it?.data?.first != null) {
                                departureListRepo[it.data.second] = it.data.first
                            } else {
                                departureListRepo[it?.data?.second ?: StationType.UNKNOWN] = emptyList()
                            }
                        }
                    }
                    // The lists are ordered by stationTypes, not by arrival order. A type that
                    // ended in a non-network error keeps its slot with the empty list its error
                    // carries, so orderedList has one list per type.
                    it.stationTypes.forEach { stationType ->
                        departureListRepo[stationType]?.let { departureItems ->
                            orderedList.add(departureItems)
                        }
                    }
                    // The network check comes after ordering, so one failing type hides the
                    // departures of all the others.
                    if (networkError) {
                        Resource.error("NETWORK_ERROR", null)
                    } else  {
                        Resource.success(DepartureModel(
                            orderedList,
                            it.stationTypes,
                            it.stopPointRef)
                        )
                    }
                } else if (sourcesZiped.first().status == Status.SUCCESS && sourcesZiped.first().data != null) {
                    // Single request that succeeded with data: the list may still be split into
                    // two directions.
                    val firstSourceZipped = sourcesZiped.first().data!!

                    if (it.platform != null) {
                        // TextRepository returns a pair of lists. Empty halves are dropped, so the
                        // model holds 0, 1 or 2 lists, and getDepartureItemsForTab shows no tabs,
                        // NO_TABS, or two direction tabs respectively.
                        val fromFilteredList = textRepository.filterDeparturesByDirectionFromPlatform(firstSourceZipped.first, it.platform!!)
                        val filteredList = mutableListOf<List<DepartureItem>>()
                        if (fromFilteredList.first.isNotEmpty()) {
                            filteredList.add(fromFilteredList.first)
                        }
                        if (fromFilteredList.second.isNotEmpty()) {
                            filteredList.add(fromFilteredList.second)
                        }

                        Resource.success(DepartureModel(
                            filteredList,
                            it.stationTypes,
                            it.stopPointRef)
                        )
                    } else {
                        // Without a platform and without sign text, the whole list becomes one
                        // list, which gives NO_TABS.
                        if (it.textList.isEmpty()) {
                            Resource.success(DepartureModel(
                                listOf(firstSourceZipped.first),
                                it.stationTypes,
                                it.stopPointRef)
                            )
                        } else {
                            // The sign text list drives the split. Empty halves are dropped
                            // exactly as in the platform case.
                            val filteredList = textRepository.filterDeparturesByDirection(firstSourceZipped.first, it.textList, 1.0F)
                            val filteredMappedList = mutableListOf<List<DepartureItem>>()
                            if (filteredList.first.isNotEmpty()) {
                                filteredMappedList.add(filteredList.first)
                            }
                            if (filteredList.second.isNotEmpty()) {
                                filteredMappedList.add(filteredList.second)
                            }
                            Resource.success(DepartureModel(
                                filteredMappedList,
                                it.stationTypes,
                                it.stopPointRef)
                            )
                        }
                    }
                } else {
                    // A single request that failed, or succeeded without data, passes on its own
                    // error message.
                    Resource.error(sourcesZiped.firstOrNull()?.message ?: "", null)
                }
            }
        }
    }

    /**
     * The item count resets only when the stop changes, so reloading the same stop keeps an
     * enlarged count. Setting the value emits even for an equal station, so the chain always
     * reruns. Must be called on the main thread, since it uses setValue.
     */
    fun loadDepartures(station: Station) {
        if (station.stopPointRef != stationLiveData.value?.stopPointRef) loadCountMultiplier = 1
        stationLiveData.value = station
    }

    /**
     * Runs one typed request and tags its result with the type, which departuresForStation uses as
     * its map key. On success, a null type is reported as UNKNOWN.
     */
    private fun loadDeparturesForType(
        stopPointRef: String,
        stationType: StationType?,
        isFunicularIncluded: Boolean
    ): LiveData<Resource<Pair<List<DepartureItem>, StationType>>> {
        // The item count is read now, so a later increaseLoadItemCount does not change a request
        // that is already running.
        return vvsRepository.loadDepartures(stopPointRef, stationType, null, loadItemCount * loadCountMultiplier).map{
            when (it.status) {
                Status.SUCCESS -> {
                    Log.d("LISU", "stationt ype "+ stationType)
                    Resource.success(Pair(
                        createDepartureItemList(
                            it.data,
                            stationType,
                    isFunicularIncluded),
                        stationType ?: StationType.UNKNOWN)
                    )
                }
                Status.ERROR -> {
                    // The error still carries an empty list, tagged with the type or REGIO, so the
                    // combiner keeps a slot for this type.
                    Resource.error(it.message ?: "NO_DEPARTURES", Pair(emptyList(), stationType ?: StationType.REGIO))
                }
                Status.LOADING -> {
                    Resource.loading(null)
                }
            }
        }
    }

    /**
     * Keeps one entry per destination and line name, and later items overwrite earlier ones. For
     * example, three departures of one line to one destination leave only the last item's
     * journeyRef. The output order follows the HashMap, not the tab.
     */
    fun setSelectedTab(selectedTab: Tab) {
        val departures: HashMap<String, DepartureJourneyData> = hashMapOf()
        selectedTab.departureItemList.forEach {
            val key  = it.destination + "_" + it.lineName
            departures[key] = DepartureJourneyData(it.journeyRef, it.stationType, it.platform, it.lineName, it.vehicleLocationRef)
        }
        Log.d("LISU", "jref size "+departures.size)
        selectedTabLiveData.postValue(departures.values.toList())
    }

    fun selectedTabLiveData(): MutableLiveData<List<DepartureJourneyData>> {
        return selectedTabLiveData
    }

    fun loadStationFromQRCode(uri: Uri) {
        // Uses setValue, so it must be called on the main thread. It replaces any QR-code chain
        // that is still running.
        qrCodeUriLiveData.value = uri
    }

    fun saveLastSelectedTab(stopPointRef: String, stationType: StationType) {
        // Stores, per stop, which type tab was last chosen; getLastSelectedTab reads it back.
        dataRepository.saveLastSelectedTab(stopPointRef = stopPointRef, stationType = stationType)
    }
    fun getLastSelectedTab(stopPointRef: String?): StationType? {
        return dataRepository.getLastSelectedTab(stopPointRef = stopPointRef)
    }

    fun saveStation(
        stationName: String,
        stationRef: String,
        textList: List<String>,
        stationType: StationType,
        platform: String?,
        latitude: Double,
        longitude: Double,
        locality: String,
        stationTypes: List<StationType>,
    ) {
        // Hands every field to the repository unchanged to record the station as recently used.
        dataRepository.saveStationToLastUsedList(
            stationName,
            stationRef,
            textList,
            stationType,
            platform,
            latitude,
            longitude,
            locality,
            stationTypes
        )
    }

    /**
     * Merges the per-type requests into one growing list that is shared and re-emitted as the same
     * object. LOADING results are skipped, and results are appended in arrival order, not source
     * order. departuresForStation compares the list size with the request count to know when all
     * have reported.
     */
    private fun zipLiveData(liveItems: List<LiveData<Resource<Pair<List<DepartureItem>, StationType>>>>): LiveData<ArrayList<Resource<Pair<List<DepartureItem>, StationType>>>> {
        val result = MediatorLiveData<ArrayList<Resource<Pair<List<DepartureItem>, StationType>>>>()
        val listOfResults =
            ArrayList<Resource<Pair<List<DepartureItem>, StationType>>>()
        for (liveDataItem in liveItems) {
            result.addSource(liveDataItem) {
                // A resource equal to one already stored is not added again.
                if (!listOfResults.contains(it) && it.status != Status.LOADING) {
                    listOfResults.add(it)
                    result.value = listOfResults
                }
            }
        }
        return result
    }

    private fun findPlatformForQRCode(tripResponse: TripResponse?, departureResponse: DepartureResponse?): String? {
        var matchedPlatform: String? = null
        val lineRefTripResponse = tripResponse?.serviceDelivery?.deliveryPayload?.tripInfoResponse?.tripInfoResult?.service?.lineRef
        val stopEvents = departureResponse?.serviceDelivery?.deliveryPayload?.stopEventResponse?.stopEventResultList

        if (stopEvents.isNullOrEmpty() || lineRefTripResponse == null) {
            return matchedPlatform
        }

        stopEvents.forEach {
            if (it.stopEvent?.service?.lineRef == lineRefTripResponse) {
                matchedPlatform = it.stopEvent?.thisCall?.callAtStop?.plannedBay?.text
                return matchedPlatform
            }
        }

        return matchedPlatform
    }

    private fun findDestinationForQRCode(tripResponse: TripResponse?, departureResponse: DepartureResponse?): String? {
        var matchedDestination: String? = null
        val lineRefTripResponse = tripResponse?.serviceDelivery?.deliveryPayload?.tripInfoResponse?.tripInfoResult?.service?.lineRef
        val stopEvents = departureResponse?.serviceDelivery?.deliveryPayload?.stopEventResponse?.stopEventResultList

        if (stopEvents.isNullOrEmpty() || lineRefTripResponse == null) {
            return matchedDestination
        }

        stopEvents.forEach {
            if (it.stopEvent?.service?.lineRef == lineRefTripResponse) {
                matchedDestination = it.stopEvent?.service?.destinationText?.text
                return matchedDestination
            }
        }

        return matchedDestination
    }

    fun logDeparturesToFirebase(departureModel: DepartureModel, logKey: String) {
        // logKey is the key that logFirebaseQRCodeExternal returned for the QR-code scan.
        firebaseLogRepository.logDepartures(departureModel, logKey)
    }

    fun increaseLoadItemCount() {
        // Only changes the count. Nothing here reruns a request, so the new value applies to the
        // next request that gets built, e.g. the next loadDepartures call for the same stop.
        loadCountMultiplier++
    }

    fun loadTripInfo(journeyRef: String): LiveData<Resource<JourneyTimeTableModel>> {
        // Converts trip info into an ordered list of Stop rows with time labels and an icon state.
        // Every emission also resets elapsedTimeTripRequest on the main thread.
        return vvsRepository.loadTripInfo(journeyRef).map {
            elapsedTimeTripRequest.value = 0
            val departureStation = stationLiveData.value?.stopPointRef ?: ""

            when (it.status) {
                Status.SUCCESS -> {
                    // Stops before the first one whose ref contains the station's ref are BEFORE,
                    // that stop is CURRENT, and the later stops are AFTER. A later stop that also
                    // contains the ref is CURRENT again, because that check comes first: refs A,
                    // B, B:1 with station B give BEFORE, CURRENT, CURRENT.
                    var passedCurrentStop = false
                    val stops = it.data?.serviceDelivery?.deliveryPayload?.tripInfoResponse?.tripInfoResult?.tripStopItemList?.map { stopResult ->
                        val plannedTimeLabel = formatForView(stopResult.serviceDeparture?.timetabledTime)
                        val estimatedTimeLabel = formatForView(stopResult.serviceDeparture?.estimatedTime)
                        val plannedTime = stopResult.serviceDeparture?.timetabledTime?.let { time -> dateFormatParse.parse(time) }
                        val estimatedTime = stopResult.serviceDeparture?.estimatedTime?.let { time -> dateFormatParse.parse(time) }
                        val serviceRef = stopResult.stopPointRef ?: ""
                        val name = stopResult.stopPointName?.text ?: ""
                        val stopIconState = when {
                            serviceRef.contains(departureStation) -> {
                                passedCurrentStop = true
                                StopIconState.CURRENT
                            }
                            passedCurrentStop -> StopIconState.AFTER
                            else -> StopIconState.BEFORE
                        }
                        Stop(
                            name,
                            stopIconState,
                            serviceRef,
                            plannedTimeLabel,
                            estimatedTimeLabel,
                            plannedTime,
                            estimatedTime,
                            false)
                    } ?: emptyList()
                    // The trip's own service mode gives the type shown for the whole timetable.
                    val ptMode = it?.data?.serviceDelivery?.deliveryPayload?.tripInfoResponse?.tripInfoResult?.service?.mode?.ptMode ?: ""
                    val busSubMode = it?.data?.serviceDelivery?.deliveryPayload?.tripInfoResponse?.tripInfoResult?.service?.mode?.busSubMode ?: ""
                    val railSubMode = it?.data?.serviceDelivery?.deliveryPayload?.tripInfoResponse?.tripInfoResult?.service?.mode?.railSubMode ?: ""
                    val stopType = StationType.from(ptMode = ptMode, busSubmode = busSubMode, trainSubmode = railSubMode)
                    Resource.success(JourneyTimeTableModel("", stopType, stops))
                }
                Status.ERROR -> {
                    // Every trip-info error is reported without a message or data.
                    Resource.error("", null)
                }
                Status.LOADING -> {
                    Resource.loading(null)
                }
            }
        }
    }

    /**
     * Keyed by stop name and filled only when a matching location is found. Entries are never
     * removed while the ViewModel lives.
     */
    private val locationModeCache = HashMap<String, LocationInfoModel>()

    /**
     * Returns a cached entry at once as a fresh LiveData. Otherwise it looks up stations by name
     * and keeps the entries whose stopPointRef is contained in the stop's ref.
     */
    fun loadLocationExtraInfos(stop: Stop): LiveData<LocationInfoModel> {
        val name = stop.name
        locationModeCache.get(name)?.let {
            Log.d("LISU", "${name} CACHED mode list "+it.modeList)
            return MutableLiveData(it)
        }
        return vvsRepository.loadStations(name).map { result ->
            val modeList : MutableSet<StationType> = hashSetOf()
            var latitude: Double? = null
            var longitude: Double? = null
            Log.d("LISU", "Will load infos for ${name} ref ${stop.stopPointRef}")
            // With several matches, the returned mode set is the union of all of them. The
            // coordinates and the cached entry come from the last match only, so a later cached
            // result may list fewer modes.
            result.data?.serviceDelivery?.deliveryPayload?.locationInformationResponse?.locationList?.forEach { locationList ->
                if (locationList.location?.stopPoint?.stopPointRef != null && stop.stopPointRef.contains(locationList.location?.stopPoint?.stopPointRef!!)) {
                    // Builds a text only for the debug log below.
                    val modeListString = locationList.modeList?.fold("") { all, it -> all + it.ptMode + "-" +  it.busSubMode +"-" + it.metroSubMode + "-" + it.railSubMode + "\n" } ?: ""
                    Log.d("LISU", "${name} mode list "+ modeListString + " probablility " + locationList.probability + " location stop point "+ locationList.location?.stopPoint?.stopPointName?.text  + " locationgeo "+locationList.location?.geoPosition?.latitude)
                    val modeListList = locationList.modeList?.map { StationType.from(it) }?: emptyList()
                    latitude = locationList.location?.geoPosition?.latitude?.toDouble()
                    longitude = locationList.location?.geoPosition?.longitude?.toDouble()
                    modeList.addAll(modeListList)
                    locationModeCache[name] = LocationInfoModel(modeListList.toSet(), latitude, longitude)
                }
            }
            // With no match, the result has an empty mode set and null coordinates, and nothing is
            // cached, so the next call queries again.
            LocationInfoModel(modeList, latitude, longitude)
        }

    }

    /**
     * Runs the repository call on the IO dispatcher and emits once. A null response gives an empty
     * list.
     */
    fun loadVehicleLocations(journeyRef: String): LiveData<List<String>> = liveData(Dispatchers.IO) {
        val vehicleLocations: VVSVehicleLocationResponse? = vvsRepository.loadVehicleLocation(journeyRef)
        // Drops the first three characters of nextStop and turns '#' into ':'
        emit(vehicleLocations?.map { vehicleLocation: VehicleLocation ->
            vehicleLocation.nextStop.substring(3, vehicleLocation.nextStop.length).replace("#", ":")
        } ?: emptyList())
    }

    /**
     * Converts stop events into DepartureItems and drops events whose own mode does not belong to
     * the requested type. The order of the events is kept.
     */
    private fun createDepartureItemList(departureResponse: DepartureResponse?, type: StationType?, isFunicularIncluded: Boolean): List<DepartureItem> {
        val departureResultList: MutableList<DepartureItem> = mutableListOf()
        val departureList = departureResponse?.serviceDelivery?.deliveryPayload?.stopEventResponse?.stopEventResultList
        if (!departureList.isNullOrEmpty()) {
            departureList.forEach {
                val ptMode = it.stopEvent?.service?.mode?.ptMode ?: ""
                val busSubMode = it.stopEvent?.service?.mode?.busSubMode ?: ""
                val railSubMode = it.stopEvent?.service?.mode?.railSubMode ?: ""
                val lineName = it.stopEvent?.service?.publishedLineName?.text ?: ""
                val journeyRef = it.stopEvent?.service?.journeyRef ?: ""
                val lineRef = it.stopEvent?.service?.lineRef ?: ""
                val stopType = StationType.from(ptMode, busSubMode, railSubMode)
                // FUNICULAR and CABLEWAY requests keep only their own mode, plus DEMAND_TAXI lines
                // whose name contains "LT". UBAHN keeps UBAHN, CABLEWAY and FUNICULAR. SBAHN keeps
                // only SBAHN. BUS with isFunicularIncluded drops DEMAND_TAXI "LT" lines. Every
                // other type, including null, keeps everything. For example, a BUS event under an
                // UBAHN request is dropped.
                if (
                    ((type == StationType.FUNICULAR &&
                        (stopType != StationType.FUNICULAR &&
                            (stopType != StationType.DEMAND_TAXI || !lineName.contains("LT"))
                        )) ||
                    (type == StationType.CABLEWAY &&
                            (stopType != StationType.CABLEWAY &&
                                    (stopType != StationType.DEMAND_TAXI || !lineName.contains("LT"))
                                    ))) ||
                    (type == StationType.UBAHN &&
                        (stopType != StationType.UBAHN && stopType != StationType.CABLEWAY && stopType != StationType.FUNICULAR)) ||
                    (type == StationType.SBAHN &&
                        (stopType != StationType.SBAHN)) ||
                    (isFunicularIncluded &&
                        type == StationType.BUS &&
                        stopType== StationType.DEMAND_TAXI &&
                         lineName.contains("LT"))
                ) {
                    // Do not add but filter out
                } else {
                    val destination = it.stopEvent?.service?.destinationText?.text ?: ""
                    val platform = it.stopEvent?.thisCall?.callAtStop?.plannedBay?.text
                    val estimatedPlatform = it.stopEvent?.thisCall?.callAtStop?.estimatedBay?.text
                    // An empty time string gives a null Date and an empty label, not a parse
                    // error. Malformed text still throws ParseException.
                    val plannedTime = it.stopEvent?.thisCall?.callAtStop?.serviceDeparture?.timeTabledTime?.takeIf { it.isNotEmpty() }?.let { time -> dateFormatParse.parse(time) }
                    val plannedTimeLabel = it.stopEvent?.thisCall?.callAtStop?.serviceDeparture?.timeTabledTime?.takeIf { it.isNotEmpty() }?.let { timeTabledTime -> dateFormatParse.parse(timeTabledTime) }?.let { date -> dateFormatVisual.format(date) } ?: ""
                    val estimatedTime = it.stopEvent?.thisCall?.callAtStop?.serviceDeparture?.estimatedTime?.takeIf { it.isNotEmpty() }?.let { time -> dateFormatParse.parse(time) }
                    val estimatedTimeLabel = it.stopEvent?.thisCall?.callAtStop?.serviceDeparture?.estimatedTime?.takeIf { it.isNotEmpty() }?.let { timeTabledTime -> dateFormatParse.parse(timeTabledTime) }?.let { date -> dateFormatVisual.format(date) } ?: ""
                    val cancelled = it.stopEvent?.service?.cancelled ?: false
                    val journeyDetailSplit = journeyRef.split(":")
                    // The year is the fifth colon-separated part of journeyRef, e.g. "a:b:c:d:e"
                    // gives "e". With four parts or fewer it stays empty.
                    val year = if (journeyDetailSplit.size > 4) journeyDetailSplit[4] else ""
                    val vehicleRef = getVehicleLocationRefFromLineRef(lineRef, year)
                    departureResultList.add(DepartureItem(journeyRef, destination, platform, estimatedPlatform, lineName, plannedTime, estimatedTime, plannedTimeLabel, estimatedTimeLabel, vehicleRef, stationType = stopType, isCancelled = cancelled))
                }
            }
        }
        return departureResultList
    }

    /**
     * For example, lineRef "x:L1:y:H" with year "e" gives "e-vvs-L1-H-". A lineRef without colons
     * gives an empty line code and the whole ref as the last segment.
     */
    private fun getVehicleLocationRefFromLineRef(lineRef: String, vvsYear: String): String {
        // Builds "<year>-vvs-<second lineRef segment>-<last lineRef segment>-"
        val lineRefSplit = lineRef.split(":")
        val lineCode = if (lineRefSplit.size >= 2) lineRefSplit[1] else ""
        val directionFlag = lineRefSplit.last()
        return "${vvsYear}-vvs-${lineCode}-${directionFlag}-"
    }

    /**
     * Makes one LocationItem per location entry. A missing probability becomes 0, and missing
     * coordinates become 0.0. Each item gets its own mutable copy of the frame's text list plus
     * the frame's type.
     */
    private fun createLocationModel(locationResponse: LocationResponse?, processedSignFrame: ProcessedSignFrame, journeyRef: String? = null): List<LocationItem> {
        val locationItems: MutableList<LocationItem> = mutableListOf()
        val locationList = locationResponse?.serviceDelivery?.deliveryPayload?.locationInformationResponse?.locationList

        if (!locationList.isNullOrEmpty()) {
            locationList.forEach {
                val score = it.probability ?: 0F
                val stopPointName = it.location?.stopPoint?.stopPointName?.text ?: ""
                val locationName = it.location?.locationName?.text ?: ""
                val stopPointRef = it.location?.stopPoint?.stopPointRef ?: ""
                val latitude = it.location?.geoPosition?.latitude ?: 0F
                val longitude = it.location?.geoPosition?.longitude ?: 0F
                val locationItem = LocationItem(stopPointRef, stopPointName, locationName, latitude.toDouble(), longitude.toDouble(), score, processedSignFrame.textList.toMutableList(), processedSignFrame.type, journeyRef)
                locationItems.add(locationItem)
            }
        }
        return locationItems
    }

    /**
     * Two or more types give one tab per type, paired by index with the departure lists. One type
     * gives no tabs for zero lists, NO_TABS for one list, and named direction tabs for more.
     */
    fun getDepartureItemsForTab(departureModel: DepartureModel): TabGroupModel {
        var i = 0
        var tabData = mutableListOf<Tab>()
        val tabGroupType: TabGroupType = if (departureModel.types.size > 1) {
            departureModel.types.forEach {
                tabData.add(Tab(it.name, it, departureModel.stationTypesDepartureList[i]))
                i++
            }
            TabGroupType.MULTIPLE_DEPARTURE_TYPES
        } else {
            if (departureModel.stationTypesDepartureList.isEmpty()) {
                TabGroupType.DIRECTION_TABS
            } else if (departureModel.stationTypesDepartureList.size == 1) {
                tabData.add(Tab("", departureModel.types.firstOrNull() ?: StationType.UNKNOWN, departureModel.stationTypesDepartureList.first()))
                TabGroupType.NO_TABS
            } else {
                // Passing null as the origin means the main title never starts with a line name
                // here.
                val directions = createDirectionTabNames(departureModel, null)
                departureModel.stationTypesDepartureList.forEach {
                    // The pair becomes a two-element list, so the first departure list gets the
                    // main title and the second gets the other title.
                    tabData.add(Tab(directions.toList()[i], departureModel.types.firstOrNull() ?: StationType.UNKNOWN, it))
                    i++
                }
                TabGroupType.DIRECTION_TABS
            }
        }
        return TabGroupModel(tabGroupType, tabData)
    }

    /**
     * Titles for the two direction tabs, based on the platform texts of the first list and the
     * second list.
     */
    private fun createDirectionTabNames(model: DepartureModel, originJourneyRef: String?): Pair<String, String> {
        // Without an origin journeyRef, the main title starts as the fixed default text and
        // changes only if a two-word platform is found.
        var toMainTitle = if(originJourneyRef != null && model.stationTypesDepartureList.first().firstOrNull() != null) model.stationTypesDepartureList.first().first().lineName else "Deine Abfahrten"
        var rightDirectionTitle: String? = null
        var rightDirectionTitleSuffix: String? = null

        // Uses the first platform made of exactly two space-separated words. For example, "Bstg 3"
        // gives the prefix "Bussteig" and the suffix "3", so the main title becomes "Bussteig 3".
        for (departureItem in model.stationTypesDepartureList.first()) {
            if (departureItem.platform != null && departureItem.platform.split(" ").size == 2) {
                rightDirectionTitle = departureItem.platform?.split(" ")?.get(0)
                rightDirectionTitleSuffix = departureItem.platform?.split(" ")?.get(1)
                // A prefix containing "Pos" or "Bstg" is replaced by the full word. Any other
                // prefix, such as "Gleis", is kept as written.
                if (rightDirectionTitle!!.contains("Pos")) {
                    rightDirectionTitle = "Position"
                } else if (rightDirectionTitle!!.contains("Bstg")) {
                    rightDirectionTitle = "Bussteig"
                }
                break
            }
        }
        var fromTitleWasAdded = false;
        if (rightDirectionTitle != null && rightDirectionTitleSuffix != null) {
            if (originJourneyRef != null && model.stationTypesDepartureList.first().firstOrNull() != null) {
                toMainTitle = model.stationTypesDepartureList.first().first().lineName + " an $rightDirectionTitle $rightDirectionTitleSuffix"
                fromTitleWasAdded = true
            } else {
                toMainTitle = "$rightDirectionTitle $rightDirectionTitleSuffix"
            }
        }

        // Stays at this default when the first list has no two-word platform.
        var toDirectionTitle = "Andere Abfahrten"

        // Collects the second words of the two-word platforms in the second list. One distinct
        // value, e.g. only "Bstg 4" entries, gives "Bussteig 4". Otherwise the title is a plural
        // that depends on the prefix.
        rightDirectionTitle?.let { rightDirectionTitle ->
            val otherDirections = mutableSetOf<String>()
            model.stationTypesDepartureList.get(1).forEach {
                it.platform?.let {
                    if (it.split(" ").size == 2) {
                        otherDirections.add(it.split(" ").get(1))
                    }
                }
            }
            toDirectionTitle = if (otherDirections.size == 1) {
                "$rightDirectionTitle ${otherDirections.first()}"
            } else if (fromTitleWasAdded) {
                "Weitere Abfahrten"
            } else {
                when (rightDirectionTitle) {
                    "Gleis" -> "Andere Gleise"
                    "Bussteig" -> "Andere Bussteige"
                    "Position" -> "Andere Positionen"
                    else -> "Andere Abfahrten"
                }
            }
        }

        return Pair(toMainTitle, toDirectionTitle)
    }

    /**
     * A null input gives an empty string. Text that does not match the parse pattern throws
     * ParseException to the caller.
     */
    @Throws(ParseException::class)
    private fun formatForView(from: String?): String {
        return from?.let { dateFormatParse.parse(from) }?.let { dateFormatVisual.format(it) } ?: ""
    }
}
