/*
 * Backs a departure map screen with four flows: weather for a coordinate pair, points of interest
 * inside a map bounding box, vehicle paths and live vehicle locations for a set of journeys.
 * Weather is built with switchMap on latLngLiveData, so each loadWeatherInfo call replaces the
 * previous weather source. loadPOIs posts each batch to poiLiveData and appends it to pois.
 * applyPoiFilter re-flags the last posted batch using currentPoiFilter, which the init block seeds
 * from preferences. The path and vehicle loaders each return a new LiveData tagged with the
 * caller's tab reference, so results can be matched to the tab that asked.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.api.WeatherResponse
import `is`.zigzag.VVSHaltestelle.data.POIType
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureJourneyData
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.POIModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.PathModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.VehicleModel
import `is`.zigzag.VVSHaltestelle.module.departure.map.model.WeatherModel
import `is`.zigzag.VVSHaltestelle.repository.VVSRepository
import `is`.zigzag.VVSHaltestelle.repository.WeatherRepository
import `is`.zigzag.VVSHaltestelle.vo.Resource
import `is`.zigzag.VVSHaltestelle.vo.Status

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DepartureMapViewModel @Inject constructor(
    private val weatherRepository: WeatherRepository,
    internal val vvsRepository: VVSRepository,
    preferences: SharedPreferences
) : ViewModel() {
    /**
     * Latest (latitude, longitude); each new value triggers a fresh weather load through the
     * switchMap below.
     */
    private val latLngLiveData = MutableLiveData<Pair<Double, Double>>()

    /**
     * POI types currently shown. The init block seeds it, applyPoiFilter replaces it, and loadPOIs
     * reads it on the IO dispatcher.
     */
    internal var currentPoiFilter = mutableSetOf<POIType>()
    /**
     * Collects every batch from loadPOIs until clearPois is called; loading the same area twice
     * adds the same POIs again.
     */
    internal val pois = mutableListOf<POIModel>()

    /**
     * Keyed by the icon code of the first weather entry; a code not in this map yields drawable 0
     * in createWeatherModel.
     */
    private val weatherIconMap = mapOf(
        "01d" to R.drawable.clear_sky_day,
        "01n" to R.drawable.clear_sky_night,
        "02d" to R.drawable.few_clouds_day,
        "02n" to R.drawable.few_clouds_night,
        "03d" to R.drawable.scattered_clouds,
        "03n" to R.drawable.scattered_clouds,
        "04d" to R.drawable.broken_clouds,
        "04n" to R.drawable.broken_clouds,
        "09d" to R.drawable.shower_rain,
        "09n" to R.drawable.shower_rain,
        "10d" to R.drawable.rain,
        "10n" to R.drawable.rain,
        "11d" to R.drawable.thunderstorm,
        "11n" to R.drawable.thunderstorm,
        "13d" to R.drawable.snow,
        "13n" to R.drawable.snow,
        "50d" to R.drawable.mist,
        "50n" to R.drawable.mist
    )

    /**
     * A type is enabled when its preference, keyed by its toString, is true or missing, so with no
     * stored preferences every type starts enabled.
     */
    init {
        POIType.values().forEach {
            if (preferences.getBoolean(it.toString(), true))
                currentPoiFilter.add(it)
        }
    }

    /**
     * A SUCCESS whose data lacks a temperature or weather entry becomes an error with an empty
     * message, and LOADING never carries data.
     */
    val weather: LiveData<Resource<WeatherModel>> =
        Transformations.switchMap(latLngLiveData) {
            val weatherModelResource = weatherRepository.loadWeatherInfo(it.first, it.second)
            Transformations.map(weatherModelResource) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val weatherModel = createWeatherModel(resource.data)
                        if (weatherModel != null)
                            Resource.success(weatherModel)
                        else
                            Resource.error("", null)
                    }
                    Status.ERROR -> Resource.error("", null)
                    Status.LOADING -> Resource.loading(null)
                }
            }
        }

    /**
     * The first value echoes the reference string passed to loadPOIs, so observers can tell which
     * request a batch belongs to.
     */
    val poiLiveData = MutableLiveData<Pair<String, List<POIModel>>>()
    val poiFilterLiveData = MutableLiveData<List<POIModel>>()

    /**
     * Needs both a temperature and a non-empty weather list. toInt truncates toward zero, so 21.8
     * gives 21 and -0.5 gives 0.
     */
    private fun createWeatherModel(data: WeatherResponse?): WeatherModel? {
        val temp = data?.main?.temp
        val iconCode = data?.weather
        return if(!iconCode.isNullOrEmpty() && temp != null) {
            WeatherModel(
                temp.toInt(),
                weatherIconMap[iconCode[0].icon] ?: 0
            )
        } else {
            null
        }
    }

    fun loadWeatherInfo(lat: Double, lng: Double) {
        latLngLiveData.value = Pair(lat, lng)
    }

    /**
     * Each corner is formatted as longitude:latitude plus a suffix whose brackets are URL-encoded
     * as %5B and %5D.
     */
    fun loadPOIs(poiReference: String, northEast: LatLng, southWest: LatLng) {
        val boundingBoxLU = "${northEast.longitude}:${northEast.latitude}:WGS84%5Bdd.ddddd%5D"
        val boundingBoxRL = "${southWest.longitude}:${southWest.latitude}:WGS84%5Bdd.ddddd%5D"
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response = vvsRepository.loadPOIs(boundingBoxLU, boundingBoxRL)
                // A null response or null POI list yields an empty list, which is still posted.
                // POIs farther than POI_RADIUS are dropped.
                val poiModels = response?.pois?.filter {
                    it.properties.distance <= DepartureMapFragment.POI_RADIUS
                }?.map {
                    val poiType = it.properties.getPoiType()
                    val filtered = currentPoiFilter.contains(poiType)

                    POIModel(
                        it.id,
                        it.name,
                        LatLng(it.coord[0], it.coord[1]),
                        poiType,
                        filtered
                    )
                } ?: listOf()
                // postValue is needed because this runs on the IO dispatcher. pois is appended
                // only after the batch is posted.
                poiLiveData.postValue(Pair(poiReference, poiModels))
                pois.addAll(poiModels)
            }
        }
    }

    fun clearPois() {
        pois.clear()
    }

    /**
     * Journeys are loaded one after another. Coordinates with exactly two values become points or
     * segment vertices, and other coordinates are skipped. A segment is still added when all its
     * coordinates were skipped, and a journey whose path load returns null still gets a PathModel
     * with empty lists.
     */
    fun loadVehiclePaths(
        currentTabReference: String,
        journeyDataList: List<DepartureJourneyData>
    ) = liveData<Pair<String, ArrayList<PathModel>>>(Dispatchers.IO) {
        val pathModels: ArrayList<PathModel> = arrayListOf()
        journeyDataList.forEach { data ->
            val pathPoints = mutableListOf<LatLng>()
            val pathSegments = mutableListOf<List<LatLng>>()
            vvsRepository.loadPath(data.journeyRef)?.transportations?.forEach { transportation ->
                transportation.locationSequence?.forEach { location ->
                    if (location.coord != null && location.coord.size == 2)
                        pathPoints.add(LatLng(location.coord[0], location.coord[1]))
                }
                transportation.coords?.forEach { coords ->
                    val segment = mutableListOf<LatLng>()
                    coords.forEach { coord ->
                        if (coord.size == 2) {
                            segment.add(LatLng(coord[0], coord[1]))
                        }
                    }
                    pathSegments.add(segment)
                }
            }
            pathModels.add(
                PathModel(
                    data.journeyRef,
                    data.stationType,
                    pathPoints,
                    pathSegments,
                    data.lineName,
                    data.platform
                )
            )
        }
        // Emits once, after every journey has been processed.
        emit(Pair(currentTabReference, pathModels))
    }

    /**
     * Only the last batch in poiLiveData is re-flagged, not the accumulated pois list. The flags
     * are set on the same POIModel instances that observers already received. POIs with a null
     * type are always hidden.
     */
    fun applyPoiFilter(filter: Set<POIType>) {
        currentPoiFilter = filter.toMutableSet()
        val filteredPOIs = poiLiveData.value?.second ?: listOf()
        filteredPOIs.forEach {
            it.showOnMap = it.poiType != null && currentPoiFilter.contains(it.poiType)
        }
        poiFilterLiveData.postValue(filteredPOIs)
    }

    /**
     * Makes one location request per journey and builds one VehicleModel per returned location.
     * The emitted pair puts the list first and the reference second, the reverse of
     * loadVehiclePaths.
     */
    fun loadVehicleLocations(
        currentTabReference: String,
        journeyDataList: List<DepartureJourneyData>
    ) = liveData<Pair<ArrayList<VehicleModel>, String>>(Dispatchers.IO) {
        val vehicleModels: ArrayList<VehicleModel> = arrayListOf()
        journeyDataList.forEach { data ->
            val response = vvsRepository.loadVehicleLocation(data.vehicleLocationRequestRef)
            response?.forEach { location ->
                vehicleModels.add(
                    VehicleModel(
                        location.journeyIdentifier,
                        LatLng(location.latitude, location.longitude),
                        data.stationType,
                        data.vehicleLocationRequestRef,
                        data.lineName,
                        delayText(location.delay)
                    )
                )
            }
        }
        emit(Pair(vehicleModels, currentTabReference))
    }

    /**
     * Values of 60 or more become "+" followed by the integer division by 60, so 150 gives "+2".
     * Anything below 60, including negative values, gives null.
     */
    private fun delayText(delay: Int): String? {
        return if (delay >= 60)
            "+${delay / 60}"
        else
            null
    }
}
