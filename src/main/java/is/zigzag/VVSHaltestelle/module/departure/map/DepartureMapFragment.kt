/*
 * Shows a departure station on a Google map, together with live vehicle positions, the selected
 * tab's line paths and stop markers, nearby points of interest and a weather badge. Station data
 * comes from the hosting DepartureActivity, from a scanned station, or from DepartureViewModel's
 * station LiveData, and each of these moves the camera and replaces the title marker. Tab
 * selections start path loading and a repeating timer that polls vehicle positions. Results that
 * are slow to arrive are matched against random tab and POI references, and only the current ones
 * are drawn. Background coroutines prepare data and switch to the main dispatcher for every map
 * call, so every marker map here is changed only on the main thread.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.data.Station
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.di.Injectable
import `is`.zigzag.VVSHaltestelle.extension.fmod
import `is`.zigzag.VVSHaltestelle.extension.getBitmapFromVectorDrawable
import `is`.zigzag.VVSHaltestelle.extension.gone
import `is`.zigzag.VVSHaltestelle.extension.removeFromMapAndClear
import `is`.zigzag.VVSHaltestelle.extension.toPx
import `is`.zigzag.VVSHaltestelle.extension.visible
import `is`.zigzag.VVSHaltestelle.module.departure.board.DepartureViewModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureJourneyData
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.POIModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.PathModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.VehicleModel
import `is`.zigzag.VVSHaltestelle.vo.Status

import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.fragment_departure_map.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DepartureMapFragment : Fragment(), Injectable, OnMapReadyCallback {

    /**
     * Provides both activity-scoped view models below; it must be injected before either delegate
     * is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only in onMapReady; code that can run earlier checks isInitialized before using it.
     */
    lateinit var map: GoogleMap
    /**
     * The station title marker, which is replaced on every station change and whose icon follows
     * stationType.
     */
    private var marker: Marker? = null
    /**
     * Station coordinates and title are kept here so that updateMap can run again once the map is
     * ready.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var title: String? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    /**
     * Used by the marker animator so that a vehicle moves along a spherical path between two fixes
     * instead of a straight line in degrees.
     */
    private val interpolator = SphericalInterpolator()

    /**
     * Polls vehicle positions. A cancelled java.util.Timer cannot schedule again, so setupVehicles
     * replaces it rather than reusing it.
     */
    private var mapTimer: Timer = Timer()
    internal var currentTabReference = ""
    /**
     * Set by loadPOIs and compared with the reference that comes back in poiLiveData results.
     */
    private var poiReference = ""

    /**
     * These three maps are keyed by vehicle id, so a vehicle's icon, line name and delay text can
     * be moved or removed together.
     */
    private val vehicleMarkersMap = hashMapOf<String, Marker>()
    private val delayMarkersMap = hashMapOf<String, Marker>()
    private val vehicleLineNameMarkersMap = hashMapOf<String, Marker>()
    /**
     * Each entry pairs the model with its marker, so that visibility can be worked out from the
     * model's showOnMap flag.
     */
    internal val poiMarkersMap = hashMapOf<String, Pair<POIModel, Marker>>()
    private val poiLabelsMap = hashMapOf<String, Pair<POIModel, Marker>>()
    private var poiCircle: Circle? = null
    private var poiCircleLabel: Marker? = null

    /**
     * Keyed by coordinate, so at most one stop marker exists for each position.
     */
    internal val stopMarkers = hashMapOf<LatLng, Marker>()
    internal val polylines = mutableSetOf<Polyline>()
    var stationType: StationType = StationType.UNKNOWN
        set(value) {
            field = value
            updateIcon()
        }
    internal var selectedStationType = StationType.UNKNOWN

    var externalQRCodeStation: Station? = null
        set(value) {
            // A scanned station replaces the stored coordinates and title; updateMap returns early
            // when the map is not ready or the coordinates are null.
            field = value
            latitude = value?.latitude
            longitude = value?.longitude
            title = value?.name
            updateMap()
        }

    internal val departureMapViewModel: DepartureMapViewModel by activityViewModels { viewModelFactory }
    private val departureViewModel: DepartureViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_departure_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCustomCurrentLocationButton()
        setupFilterButton()
        setupSelectedDepartureTabListener()

        // Weather is shown only on a successful result with data; a success without data leaves
        // the badge as it was.
        departureMapViewModel.weather.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        temperature_text.text =
                            String.format(resources.getString(R.string.temperature_text), it.data.temperature)
                        weather_icon.setImageResource(it.data.icon)
                        weather_layout.visible()
                    }
                }
                Status.ERROR, Status.LOADING -> {
                    weather_layout.gone()
                }
            }
        })


        // These fields stay null when the host is not a DepartureActivity, and updateMap then does
        // nothing until another source fills them.
        latitude = (activity as? DepartureActivity)?.stationLatitude
        longitude = (activity as? DepartureActivity)?.stationLongitude
        title = (activity as? DepartureActivity)?.stationName

        (activity as? DepartureActivity)?.stationType?.let {
            // valueOf throws IllegalArgumentException when the activity's string is not a
            // StationType constant name.
            stationType = StationType.valueOf(it)
        }


        // MapView forwards lifecycle calls by hand; onCreate must come before getMapAsync, which
        // later calls onMapReady.
        map_view.onCreate(savedInstanceState)
        map_view.getMapAsync(this)


        // Pushes the weather badge below the status bar: its top margin becomes the system window
        // inset plus 4dp, and the other margins are kept.
        weather_layout.setOnApplyWindowInsetsListener { _, windowInsets ->
            val params =
                weather_layout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin,
                windowInsets.systemWindowInsetTop + 4.toPx,
                params.rightMargin,
                params.bottomMargin
            )
            weather_layout.layoutParams = params
            windowInsets
        }

        listenToPoiData()
    }

    private fun setupSelectedDepartureTabListener() {

        // Leaving the departure screen state clears vehicles and paths; path clearing also clears
        // the view model's POIs.
        departureViewModel.clearDepartureInformation.observe(viewLifecycleOwner) {
            clearVehicleData()
            clearPathData()
        }

        departureViewModel.selectedTabLiveData().observe(viewLifecycleOwner) {
            // An empty tab list gives UNKNOWN. That value is what addVehiclesToMap compares every
            // vehicle's type against.
            selectedStationType = it.firstOrNull()?.stationType ?: StationType.UNKNOWN
            // Every tab selection gets a fresh random reference. Path results carry the
            // reference they were requested with and are dropped when it no longer matches, so
            // responses from an earlier tab are never drawn.
            currentTabReference = UUID.randomUUID().toString()
            // Paths use the new reference, and vehicles restart the polling timer for this tab.
            setupLines(it)
            setupVehicles(it)
        }
    }

    private fun setupFilterButton() {
        filter_button.setOnClickListener {
            (requireActivity() as? DepartureActivity)?.showPoiFilter()
        }
    }

    private fun setupCustomCurrentLocationButton() {
        // Every click builds a new one-shot, high-accuracy request with its own client and
        // callback, so the camera moves once for each click.
        current_location_button.setOnClickListener {
            locationRequest = LocationRequest()
            locationRequest.numUpdates = 1
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            activity?.let {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
                // Moves the camera to the received location
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        locationResult.lastLocation?.let { location -> onNewLocation(location) }
                    }
                }
                requestLocationUpdates()
            }
        }
    }

    private fun requestLocationUpdates() {
        try {
            // The callback runs on the looper of the calling thread, which for a click listener is
            // the main thread.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
        } catch (unlikely: SecurityException) {
            // Without location permission the request throws, and the click only logs the error.
            Log.e(TAG, "Lost location permission. $unlikely")
        }
    }

    internal fun onNewLocation(location: Location) {
        Log.d("LISU", "animate camera onnewloc ${location.latitude} ${location.longitude}")
        // Pans the camera to the location and leaves the current zoom as it is.
        map.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    location.latitude,
                    location.longitude
                )
            )
        )
    }

    /**
     * This function might be called of poi api data
     * is loaded before or after poi markers are added to map.
     * This poi markers are created at main stuff and in main scope
     * This function should only change a visibility according to changed filter.
     * So it can run fully on default dispatcher
     */
    suspend fun updatePOIForFilter(pois: List<POIModel>) {

        // Copies the new filter flag onto the models already stored with the markers; POIs without
        // a marker yet are skipped and keep the flag from their own model.
        pois.forEach { poi ->
            poiMarkersMap[poi.id]?.first?.showOnMap = poi.showOnMap
            poiLabelsMap[poi.id]?.first?.showOnMap = poi.showOnMap
        }

        // Marker visibility itself changes only here, on the main dispatcher, because it also
        // depends on the zoom.
        filterAccordingToZoom()
    }

    internal suspend fun updatePOIs(pois: List<POIModel>) {

        withContext(Dispatchers.IO) {

            // Marker creation switches back to the main thread through putPoiMarkersInMap; after
            // that, zoom filtering decides what is visible.
            updatePoisInMap(pois)

            filterAccordingToZoom()
        }
    }

    // This functions is run in background too
    // But wrapps only map action within main dispatcher
    // To not block time consuming background task
    internal suspend fun putPoiMarkersInMap(
        poi: POIModel,
        poiBitmapDescriptor: BitmapDescriptor,
        labelBitmapDescriptor: BitmapDescriptor
    ) {
        withContext(Dispatchers.Main) {
            // An id that already has a marker is skipped, so repeated results do not add duplicate
            // markers.
            if (!poiMarkersMap.containsKey(poi.id)) {
                val poiMarker = map.addMarker(
                    MarkerOptions()
                        .position(poi.latLng)
                        .apply {
                            icon(poiBitmapDescriptor)
                        }
                )

                // Starts from the filter flag; filterAccordingToZoom may then hide it when the map
                // is zoomed out.
                poiMarker.isVisible = poi.showOnMap
                poiMarkersMap[poi.id] = poi to poiMarker
            }

            if (!poiLabelsMap.containsKey(poi.id)) {
                val labelMarker = map.addMarker(
                    MarkerOptions()
                        .position(poi.latLng)
                        .apply {
                            icon(labelBitmapDescriptor)
                            // A vertical anchor of -0.5 places the label image half its height
                            // below the POI position, under the POI icon.
                            anchor(0.5f, -0.5f)
                        }
                )

                // Labels always start hidden and are shown only by zoom filtering at or above
                // SHOW_POI_LABELS_THRESHOLD.
                labelMarker.isVisible = false
                poiLabelsMap[poi.id] = poi to labelMarker
            }


        }
    }

    private fun clearPathData() {
        // Removing from the map and clearing the collections go together, so no reference is kept
        // to a removed shape.
        polylines.forEach { it.remove() }
        polylines.clear()
        stopMarkers.values.forEach { it.remove() }
        stopMarkers.clear()
        delayMarkersMap.removeFromMapAndClear()
        departureMapViewModel.clearPois()
    }

    private fun clearLoadedPOIs() {
        // Removes POI markers and labels but leaves the dashed radius circle and its label to
        // loadPOIs.
        poiMarkersMap.values.forEach {
            it.second.remove()
        }
        poiMarkersMap.clear()

        poiLabelsMap.values.forEach {
            it.second.remove()
        }
        poiLabelsMap.clear()
    }


    /**
     * Loads the vehicle paths and shows them if the tab is still the current one
     */
    private fun setupLines(journeyDataList: List<DepartureJourneyData>) {
        // Old paths are removed before the request, so a slow or dropped response leaves the map
        // empty rather than showing the previous tab.
        clearPathData()

        // The LiveData delivers the tab reference the request was made with, next to the path
        // models.
        departureMapViewModel.loadVehiclePaths(
            currentTabReference,
            journeyDataList
        ).observe(viewLifecycleOwner) { (tabReference, pathModels) ->

            if (currentTabReference != tabReference) {
                return@observe
            }

            // Path geometry is prepared off the main thread; any map changes switch back to Main
            // inside the helpers.
            GlobalScope.launch {
                showPaths(pathModels)
            }
        }
    }

    /**
     * Run on main scope to observe API data.
     * Run on background scope to show lines in map.
     * Run second time on main scope to add lines to map.
     */
    internal suspend fun showPaths(pathModels: List<PathModel>) {
        withContext(Dispatchers.IO) {

            // Each path gets its own try, so a path that throws is logged and the remaining paths
            // are still drawn.
            pathModels.forEach { pathModel ->
                try {
                    showPathsInMap(listOf(pathModel))
                } catch (exception: Exception) {
                    Log.e(TAG, "${exception.message}")
                }
            }
        }
    }

    // This functions is run in background too
    // But wrapps only map action within main dispatcher
    // To not block time consuming background task
    internal suspend fun addPathPolylineToMap(
        pathModel: PathModel,
        polylineOptions: PolylineOptions
    ) {
        withContext(Dispatchers.Main) {
            // GoogleMap objects may only be changed on the main thread, so the actual add happens
            // inside this switch.
            addPathPolylineToMapBlock(pathModel, polylineOptions)
        }
    }

    // This functions is run in background too
    // But wrapps only map action within main dispatcher
    // To not block time consuming background task
    internal suspend fun addStopMarkerToMap(
        pathModel: PathModel,
        index: Int,
        stopCoordinates: LatLng,
        iconResId: Int
    ) {
        withContext(Dispatchers.Main) {
            // Stop markers are keyed by coordinate, so a stop shared by two paths keeps only the
            // later marker in the map; the earlier one is removed.
            stopMarkers[stopCoordinates]?.remove()
            stopMarkers[stopCoordinates] = map.addMarker(
                MarkerOptions()
                    .position(stopCoordinates)
                    .apply {
                        anchor(0.5f, 0.5f)
                        // bitmapDescriptorFromDrawableResource is called with rotation 0; if the
                        // icon call throws IllegalArgumentException, the marker keeps the default
                        // pin.
                        try {
                            icon(
                                bitmapDescriptorFromDrawableResource(
                                    iconResId,
                                    0f
                                )
                            )
                        } catch (e: IllegalArgumentException) {
                            // keep the default icon
                        }
                    }
            ).apply {
                // Z-index 1 keeps stops above default markers at 0 and below vehicle markers at 2.
                zIndex = 1f
            }
        }
    }


    private fun listenToPoiData() {
        departureMapViewModel.poiLiveData.observe(viewLifecycleOwner) {

            // Each result is a pair: the request reference first, then the POI list.
            val resultReference = it.first
            val pois = it.second

            // POIs loaded for an earlier POI request (an earlier station) are discarded.
            if (resultReference != poiReference) {
                return@observe
            }
            GlobalScope.launch {
                updatePOIs(pois)
            }
        }

        // Filter changes are applied to markers already on the map, and no reload is started.
        departureMapViewModel.poiFilterLiveData.observe(viewLifecycleOwner) {
            GlobalScope.launch {
                updatePOIForFilter(it)
            }
        }
    }

    internal suspend fun loadPOIs(center: LatLng) {
        withContext(Dispatchers.Main) {
            // The fragment may be detached by the time this coroutine runs, and requireContext
            // below would then throw, so the coroutine returns early.
            if (context == null) return@withContext
            clearLoadedPOIs()

            // The bearings 45° and 225° give the north-east and south-west corners of a box, each
            // POI_RADIUS × √2 away from the centre along the diagonal, so each half-side is
            // POI_RADIUS and the box holds the whole drawn circle.
            val northeastBounds = SphericalUtil.computeOffset(center, POI_RADIUS * Math.sqrt(2.0), 45.0)
            val southwestBounds = SphericalUtil.computeOffset(center, POI_RADIUS * Math.sqrt(2.0), 225.0)

            val pattern: List<PatternItem> = listOf(
                Dash(7.toPx.toFloat()),
                Gap(4.toPx.toFloat())
            )
            // Draws a POI_RADIUS metre circle with a dashed stroke (7dp dash, 4dp gap) around the
            // station, replacing any previous circle.
            CircleOptions()
                .radius(POI_RADIUS)
                .strokeWidth(1.5f.toPx)
                .center(center)
                .strokePattern(pattern)
                .strokeColor(requireContext().getColor(R.color.divider_day))
                .apply {
                    poiCircle?.remove()
                    poiCircle = map.addCircle(this)
                }

            // Bearing 180 puts the walking-distance label on the circle's southern edge, 600 m
            // south of the centre.
            val labelPosition = SphericalUtil.computeOffset(center, POI_RADIUS, 180.0)

            poiCircleLabel?.remove()
            poiCircleLabel = map.addMarker(
                MarkerOptions()
                    .position(labelPosition)
                    .anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptorFromDrawableResource(R.drawable.walking_distance_time))
            )

            // A new reference for each load makes poiLiveData drop any result from a request made
            // for an earlier centre.
            poiReference = UUID.randomUUID().toString()
            departureMapViewModel.loadPOIs(
                poiReference,
                northeastBounds,
                southwestBounds
            )

        }
    }

    override fun onPause() {
        super.onPause()
        // Stops vehicle polling while paused; onResume starts it again for the current tab.
        mapTimer.cancel()
    }

    private fun clearVehicleData() {
        vehicleMarkersMap.removeFromMapAndClear()
        delayMarkersMap.removeFromMapAndClear()
        vehicleLineNameMarkersMap.removeFromMapAndClear()
    }

    private fun setupVehicles(journeyDataList: List<DepartureJourneyData>) {
        clearVehicleData()
        try {
            // Replacing the Timer is needed because cancel makes the old one unusable for
            // scheduling.
            mapTimer.cancel()
            mapTimer = Timer()
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }


        // Runs on the Timer's own thread right away and then every TIMER_INTERVAL ms. Each run
        // hands the journey list to a new coroutine.
        mapTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The synthetic map_view reference becomes null once the view is gone. In that
                // case the timer is cancelled.
                if (map_view == null) {
                    mapTimer.cancel()
                    return
                }

                GlobalScope.launch {
                    setupVehiclesOnMain(journeyDataList)
                }
            }
        }, 0, TIMER_INTERVAL)
    }

    internal fun bitmapDescriptorFromDrawableResource(
        iconResId: Int,
        rotationAngle: Float = 0f
    ): BitmapDescriptor? {

        // Returns null when the fragment has no context or the vector drawable cannot be turned
        // into a bitmap.
        context?.getBitmapFromVectorDrawable(iconResId)?.let {
            // Set rotation of the marker
            val matrix = Matrix()
            // The matrix turns around the bitmap origin. With a matrix, createBitmap sizes the
            // result to the transformed bounds, so angles that are not multiples of 90° give a
            // larger bitmap.
            matrix.postRotate(rotationAngle)
            // Rotate the drawable
            val rotatedBitmap: Bitmap =
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            return BitmapDescriptorFactory.fromBitmap(rotatedBitmap)
        } ?: return null
    }

    internal fun addVehiclesToMap(vehicleLocations: ArrayList<VehicleModel>) {
        // Vehicles that are no longer in the update are removed first, as a set difference. For
        // example, with markers for A and B and an update containing B and C, A is removed, B
        // moves and C is created.
        Log.d(TAG, "Markers in map ${vehicleMarkersMap.count()} ")

        // Vehicles that left the feed are removed together with their name and delay markers.
        (vehicleMarkersMap.keys - vehicleLocations.map { it.id }).forEach {
            vehicleMarkersMap.remove(it)?.remove()
            vehicleLineNameMarkersMap.remove(it)?.remove()
            removeDelayMarker(it)
        }

        for (vehicleModel in vehicleLocations) {


            // A vehicle whose type differs from the selected tab is skipped. The one exception is
            // funiculars and cableways on the UBAHN tab: a CABLEWAY vehicle with UBAHN selected is
            // kept, and a BUS vehicle with SBAHN selected is skipped.
            if (vehicleModel.stationType != selectedStationType) {
                if ((vehicleModel.stationType != StationType.FUNICULAR
                            && vehicleModel.stationType != StationType.CABLEWAY)
                    || selectedStationType != StationType.UBAHN
                ) {
                    Log.d(
                        TAG,
                        "station type was wrong due to async behaviour" + vehicleModel.stationType
                    )
                    continue
                }
            }

            //add line name marker
            val newLocationLatLng = vehicleModel.latLng
            // The line name marker is created or moved before the vehicle marker itself.
            addLineNameMarker(
                vehicleModel.lineName,
                vehicleModel.id,
                newLocationLatLng
            )

            var marker: Marker? = vehicleMarkersMap[vehicleModel.id]
            if (marker == null) {
                // New vehicles start with the type's loading icon; the directional vehicleIcon is
                // set only after a later update shows a small movement.
                marker = map.addMarker(
                    MarkerOptions()
                        .position(newLocationLatLng)
                        .anchor(0.5f, 0.5f)
                        .apply {
                            icon(
                                bitmapDescriptorFromDrawableResource(
                                    vehicleModel.stationType.vehicleLoadingIcon
                                )
                            )
                        }
                )
                marker.zIndex = 2f
                vehicleMarkersMap[vehicleModel.id] = marker
            } else {
                //move
                val distLong =
                    abs(newLocationLatLng.longitude - marker.position.longitude) * 10000
                val distLat =
                    abs(newLocationLatLng.latitude - marker.position.latitude) * 10000

                val bigDrift = distLat > 4 || distLong > 4
                val smallDrift = distLat > 0.5 || distLong > 0.5
                Log.d(TAG, "difference in location $distLat $distLong")

                //change vehicle icon to looking in the correct direction
                if (smallDrift && !bigDrift) {
                    try {
                        marker.setIcon(
                            bitmapDescriptorFromDrawableResource(
                                vehicleModel.stationType.vehicleIcon,
                                angleFromCoordinate(marker.position, newLocationLatLng)
                            )
                        )
                    } catch (e: Exception) {
                        Log.d(TAG, "could not set icon for marker" + e.message)
                    }
                }

                //add delay marker
                if (vehicleModel.delayText != null) {
                    addDelayMarker(
                        vehicleModel.delayText,
                        vehicleModel.id,
                        newLocationLatLng
                    )
                } else {
                    removeDelayMarker(vehicleModel.id)
                }

                // Newly created markers are not animated; only markers that already existed are
                // passed to the animator.
                getObjectAnimatorForVehicleMarker(marker, newLocationLatLng)
            }
        }
    }

    private fun addLineNameMarker(
        lineName: String,
        vehicleId: String,
        newLocationLatLng: LatLng
    ) {
        // The text bitmap is built on every call; a new marker uses it, and an existing marker is
        // passed to the animator.
        val nameBitmap = BitmapDescriptorFactory.fromBitmap(
            MapUtil.getTextAsBitmap(
                requireContext(),
                lineName,
                16
            )
        )
        val marker = vehicleLineNameMarkersMap[vehicleId]
        if (marker == null) {
            val lineNameMarker = map.addMarker(
                MarkerOptions()
                    .position(newLocationLatLng)
                    .anchor(0.5f, -1f)
                    .apply {
                        icon(
                            nameBitmap
                        )
                    }
                    .apply { zIndex(2f) }
            )
            vehicleLineNameMarkersMap[vehicleId] = lineNameMarker
        }

        marker?.let { m ->
            getObjectAnimatorForVehicleMarker(
                m,
                newLocationLatLng
            )
        }
    }

    private fun addDelayMarker(
        delayText: String,
        vehicleId: String,
        newLocationLatLng: LatLng
    ) {
        //add delay marker
        val delayMarker = delayMarkersMap[vehicleId]
        val bitmap = BitmapDescriptorFactory.fromBitmap(
            MapUtil.getTextAsBitmap(
                requireContext(),
                delayText
            )
        )
        if (delayMarker == null) {
            val textMarker = map.addMarker(
                MarkerOptions()
                    .position(newLocationLatLng)
                    .anchor(-0.5f, 1f)
                    .apply {
                        icon(bitmap)
                    }
                    .apply { zIndex(2f) }
            )
            delayMarkersMap[vehicleId] = textMarker
        } else {
            try {
                delayMarker.setIcon(bitmap)
            } catch (e: java.lang.Exception) {
                // ignore failures when updating the icon
            }
        }

        // Only a marker that existed before this call is animated; a marker that was just created
        // already sits at the new position.
        delayMarker?.let { getObjectAnimatorForVehicleMarker(it, newLocationLatLng) }
    }

    private fun removeDelayMarker(vehicleId: String) {
        delayMarkersMap.remove(vehicleId)?.remove()
    }

    private fun angleFromCoordinate(
        fromLatLng: LatLng,
        toLatLng: LatLng
    ): Float {
        // Both points are converted to screen pixels with the current projection, so the result
        // depends on the camera at the moment of the call.
        val fromPoint: Point = map.projection.toScreenLocation(fromLatLng)
        val toPoint: Point = map.projection.toScreenLocation(toLatLng)

        val dx: Double = (fromPoint.x - toPoint.x).toDouble()
        val dy: Double = (fromPoint.y - toPoint.y).toDouble()
        // The bearing comes from screen pixels, not from geographic coordinates, so it follows the
        // current map rotation and projection. For example, from (0,0) to (10,0) gives dx = -10
        // and dy = 0. atan2(0, -10) is 180°, fmod keeps it at 180, and the +90 offset returns
        // 270.
        val brng = (atan2(dy, dx) * 180 / Math.PI) fmod 360.0

        return (brng + 90).toFloat()
    }

    private fun getObjectAnimatorForVehicleMarker(
        vehicleMarker: Marker,
        newPosition: LatLng
    ): ObjectAnimator {
        val typeEvaluator =
            TypeEvaluator { fraction: Float, startValue: LatLng, endValue: LatLng ->
                interpolator.interpolate(
                    fraction,
                    startValue,
                    endValue
                )
            }
        // The marker is set to the new position at once. The animator gets oldPosition as its
        // single value and the interpolator's spherical path as its evaluator.
        val oldPosition = vehicleMarker.position
        vehicleMarker.position = newPosition
        // Property.of finds the Marker's position getter and setter by reflection, and the
        // animation lasts one polling interval.
        return ObjectAnimator.ofObject(
            vehicleMarker, Property.of<Marker, LatLng>(
                Marker::class.java, LatLng::class.java, "position"
            ),
            typeEvaluator, oldPosition
        ).apply {
            duration = TIMER_INTERVAL
            start()
        }
    }

    private fun calculatePeekHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Gives 80% of the display height minus the bottom sheet top margin. For example, 2000 px
        // gives 1600 minus that margin, and the result is used as bottom map padding.
        return (displayMetrics.heightPixels * 0.8f).roundToInt() - resources.getDimensionPixelOffset(
            R.dimen.bottom_sheet_top_margin
        )
    }

    override fun onResume() {
        super.onResume()
        // MapView must get onResume; vehicle polling is restarted only when the tab LiveData
        // already holds a value.
        map_view.onResume()
        departureViewModel.selectedTabLiveData().value?.let { setupVehicles(it) } // onPause cancelled the polling
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The synthetic view reference may already be null at this point, so the call is guarded.
        if (map_view != null) {
            map_view.onDestroy()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

        map = googleMap
        map.setOnMapClickListener {
            // Any tap on the map shows the station title's info window again.
            marker?.showInfoWindow()
        }
        map.uiSettings.isScrollGesturesEnabled = true
        map.uiSettings.isRotateGesturesEnabled = true
        map.uiSettings.isMyLocationButtonEnabled = false
        context?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The blue location dot is enabled only when fine location is already granted;
                // this code never asks for permission.
                map.isMyLocationEnabled = true
            }
        }
        map.setMinZoomPreference(12f)
        // Applies the station fields that were stored before the map was ready.
        updateMap()
        setupZoomBehaviour(map)

        departureViewModel.stationLiveData.observe(viewLifecycleOwner, {
            latitude = it.latitude
            longitude = it.longitude
            // A station at exactly (0.0, 0.0) hides the whole map view; any other position shows
            // it again.
            if (latitude == 0.0 && longitude == 0.0) {
                view?.visibility = View.GONE
            } else {
                view?.visibility = View.VISIBLE
            }
            val stationPosition = LatLng(it.latitude, it.longitude)
            Log.d("LISU", "animate camera stationLiveData ${stationPosition.latitude} ${stationPosition.longitude}")
            map.moveCamera(CameraUpdateFactory.newLatLng(stationPosition))
            map.animateCamera(CameraUpdateFactory.zoomTo(15f))
            title = it.name

            updateStationTitleMarker(stationPosition)
            // Each station update redraws the POI circle and requests POIs around the new
            // position.
            GlobalScope.launch {
                loadPOIs(stationPosition)
            }
        })

    }

    private fun setupZoomBehaviour(map: GoogleMap) {
        // This fires repeatedly during a camera move, and each time a coroutine re-applies
        // zoom-based POI visibility.
        map.setOnCameraMoveListener {
            GlobalScope.launch {
                filterAccordingToZoom()
            }
        }
    }

    internal suspend fun filterAccordingToZoom() {
        // Both the camera position and marker visibility are read and set on the main thread.
        withContext(Dispatchers.Main) {

            val currentZoom = map.cameraPosition.zoom

            // For example, at zoom 14 POI markers follow their filter flag and labels are hidden;
            // at zoom 16 both follow the flag; at zoom 13 both are hidden.
            if (currentZoom >= SHOW_POI_LABELS_THRESHOLD) {
                showPOIs(poiLabelsMap)
            } else {
                hidePOIs(poiLabelsMap)
            }

            if (currentZoom >= SHOW_POI_MARKERS_THRESHOLD) {
                showPOIs(poiMarkersMap)
            } else {
                hidePOIs(poiMarkersMap)
            }



        }
    }

    private fun showPOIs(poiMap: MutableMap<String, Pair<POIModel, Marker>>) {
        // A marker is shown only when its model's showOnMap flag allows it.
        poiMap.values.forEach { (model, marker) ->
            marker.isVisible = model.showOnMap
        }
    }

    private fun hidePOIs(poiMap: MutableMap<String, Pair<POIModel, Marker>>) {
        poiMap.values.forEach { (_, marker) ->
            marker.isVisible = false
        }
    }

    private fun updateMap() {

        val stationLatitude = latitude
        val stationLongitude = longitude
        Log.d(TAG, "move map to $stationLatitude $stationLongitude")
        // Without both coordinates, or before onMapReady, nothing changes; onMapReady calls this
        // again later.
        if (stationLatitude == null || stationLongitude == null) return
        if (!this::map.isInitialized) return // onMapReady calls this again with the kept fields

        // Weather is requested here and not in onViewCreated, so it follows each station change.
        departureMapViewModel.loadWeatherInfo(stationLatitude, stationLongitude)

        val stationPosition = LatLng(stationLatitude, stationLongitude)
        map.moveCamera(CameraUpdateFactory.newLatLng(stationPosition))
        map.animateCamera(CameraUpdateFactory.zoomTo(15f))
        map.setInfoWindowAdapter(MapMarkerInfoView(context))

        updateStationTitleMarker(stationPosition)
        // Bottom padding keeps the station visible above the bottom sheet's peek area.
        map.setPadding(0, 0, 0, calculatePeekHeight())

        map.moveCamera(CameraUpdateFactory.newLatLng(stationPosition))
        map.animateCamera(CameraUpdateFactory.zoomTo(15f))

        Log.d("LISU", "animate camera updateMap ${stationPosition.latitude} ${stationPosition.longitude}")
    }

    private fun updateStationTitleMarker(stationPosition: LatLng) {
        Log.d(TAG, "new title $title")
        // The previous title marker is removed first, so there is at most one station marker.
        marker?.remove()
        marker = map.addMarker(
            MarkerOptions()
                .position(stationPosition)
                .title(title)
        )
        // Must run after the marker exists, since updateIcon does nothing on a null marker.
        updateIcon()
        // A vertical anchor of 1.5 opens the info window half an image height below the icon's
        // bottom edge.
        marker?.setInfoWindowAnchor(0.5f, 1.5f)
        marker?.showInfoWindow()
        marker?.position = stationPosition
    }

    private fun updateIcon() {
        // Each StationType has its own sign drawable; nothing happens while the title marker is
        // null.
        when (stationType) {
            StationType.UBAHN -> marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ubahn_sign))
            StationType.BUS -> marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.bus_sign))
            StationType.SBAHN -> marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.sbahn_sign))
            StationType.REGIO -> marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.regio_sign))
            StationType.UNKNOWN -> marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.haltestell_sign))
            StationType.FUNICULAR -> marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.funicular_sign))
            StationType.CABLEWAY -> marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.cableway_sign))
        }
    }

    fun updatePadding(padding: Int) {
        // Padding from the bottom sheet may arrive before onMapReady and is then skipped.
        if (this@DepartureMapFragment::map.isInitialized) {
            map.setPadding(0, 0, 0, padding)
        }
    }

    companion object {
        /**
         * One value sets both the polling period and each marker animation, so a move lasts until
         * the next poll: 3000 ms.
         */
        private const val TIMER_INTERVAL = 3000L
        /**
         * Camera zoom levels: markers appear from 13.5 and labels from 15.5.
         */
        private const val SHOW_POI_MARKERS_THRESHOLD = 13.5
        private const val SHOW_POI_LABELS_THRESHOLD = 15.5
        /**
         * Metres: the POI circle radius, the half-width of the search box and the distance to the
         * walking label.
         */
        const val POI_RADIUS = 600.0
        internal const val TAG = "DepartureMapFragment"
    }
}
