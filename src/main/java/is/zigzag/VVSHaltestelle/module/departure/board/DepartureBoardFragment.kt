/*
 * Shows the departures of one stop in a RecyclerView and, after a departure is tapped, that
 * vehicle's trip stops, by swapping the list's adapter between DepartureAdapter and TripAdapter.
 * The stop comes from the hosting DepartureActivity, from a QR-code link resolved through the
 * activity-scoped DepartureViewModel, or from a tapped trip stop. setStation builds the Station,
 * listenDepartures requests and observes departures, and updateDepartures renders whatever
 * loadingStatus currently holds. Tab groups from the view model drive one of three tab bars, each
 * of which feeds one tab's departure list to updateAdapter, which pages it by loadCount times
 * displayCount. Much of the state lives in mutable fields shared between these callbacks, so
 * callers set loadingStatus, isRefreshing and station before asking updateDepartures to render.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.board

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.data.Station
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.di.Injectable
import `is`.zigzag.VVSHaltestelle.extension.updateTabSelectedState
import `is`.zigzag.VVSHaltestelle.module.departure.adapter.DepartureAdapter
import `is`.zigzag.VVSHaltestelle.module.departure.adapter.TripAdapter
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureItem
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.Stop
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.Tab
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.TabGroupModel
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.TabGroupType
import `is`.zigzag.VVSHaltestelle.vo.Status
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Implements both adapter click interfaces, so DepartureAdapter reports load-more and departure
 * taps here and TripAdapter reports taps on a trip stop. viewModelFactory is field-injected and
 * must be set before departureViewModel is first read.
 */
class DepartureBoardFragment : Fragment(), Injectable,
DepartureAdapter.ItemClickListener,
TripAdapter.ItemClickListener {
    
    /**
     * Callbacks to the host activity. onAttach casts the context to this type, so a host that does
     * not implement it throws a ClassCastException on attach.
     */
    interface Listener {
        /**
         * Called by backButtonWasPressed only while the departure list, not a trip, is shown.
         */
        fun onActivityBackPressed()
        /**
         * Called after the QR lookup yields a non-empty location list, with the Station built from
         * its first entry.
         */
        fun onExternalQRCodeStationExtracted(station: Station)
        /**
         * Called from setStationType with the model's only type, or with UNKNOWN when the model
         * has zero or several types.
         */
        fun onStationTypeExtracted(stationType: StationType)
    }
    
    /**
     * The stop whose departures are requested. setStation rebuilds it and a QR lookup replaces it;
     * listenDepartures captures the instance current at call time.
     */
    private var station: Station? = null
    /**
     * Shown by setTitle when no departure is selected; also set by the QR lookup.
     */
    private var stationName: String? = null
    /**
     * Used as origin or destination in the trip planner links, compared with
     * lastLoadedDepartureModel.stationRef before rendering, and matched against stop refs to
     * scroll a trip to this stop.
     */
    private var stationRef: String? = null
    /**
     * Raw inputs kept from the last setStation call; setStation copies them into station with
     * defaults for nulls.
     */
    private var journeyRef: String? = null
    private var textArray: Array<String>? = null
    private var stationTypeArray: Array<String>? = null
    private var locality: String? = null
    private var longitude: Double? = null
    private var latitude: Double? = null
    private var platform: String? = null
    /**
     * Number of pages of displayCount items to show; 1 means the first 20 departures. It grows by
     * one on every "load more" click and is reset for a new station in setStation.
     */
    private var loadCount: Int = 1
    /**
     * Page size. With loadCount at 3 updateAdapter shows at most 3 * 20 = 60 items.
     */
    private val displayCount: Int = 20
    /**
     * True selects the first direction tab, false the second. The direction tab listener updates
     * it, so rebuilding the bar after a refresh keeps the chosen direction.
     */
    private var isOnRightDirection: Boolean = true
    
    /**
     * Assigned in onViewCreated before the RecyclerView gets it.
     */
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Set in onAttach; null-safe calls skip the callbacks if it is unset.
     */
    private var listener: Listener? = null
    /**
     * Size of the last list that fit fully into the page; updateAdapter compares against it to
     * decide whether load-more stays enabled.
     */
    private var lastLoadedListCount: Int = 0
    /**
     * When true, a LOADING render puts the adapter into its refreshing state instead of showing 5
     * ghost rows. Refresh, back and trip loads set it; onLoadMoreClicked clears it.
     */
    private var isRefreshing: Boolean = false
    /**
     * Read in the trip request's LOADING branch to choose the TripAdapter's refreshing state.
     */
    private var isRefreshingTrip: Boolean = false
    /**
     * Key for logging departures to Firebase; taken from the activity or from the QR lookup.
     * Nothing is logged while it is null.
     */
    private var logKey: String? = null
    /**
     * Selects the branch updateDepartures renders. It starts as LOADING, so the first render shows
     * ghost rows and the spinner.
     */
    private var loadingStatus: Status = Status.LOADING
    /**
     * Latest successful departure result. updateDepartures uses it only while its stationRef
     * matches stationRef; loadMoreDepartures and setStationType also read it.
     */
    private var lastLoadedDepartureModel: DepartureModel? = null
    /**
     * Never reset here, so departures are logged at most once per fragment instance, even after
     * switching to another stop.
     */
    private var isDepartureModelLogged: Boolean = false
    /**
     * Never reset here, so saveStation persists only the first stop whose departures load
     * successfully in this fragment instance.
     */
    private var isStationSaved: Boolean = false
    /**
     * Either the group computed by the view model for the departures, or the TIME_TABLE_TABS group
     * built in onDepartureClicked; setTabBar builds its bar from this.
     */
    private var currentTabGroup: TabGroupModel? = null
    /**
     * The departure whose trip is loaded; replaced on each departure tap and on each trip tab
     * selection.
     */
    private var selectedDepartureItem: DepartureItem? = null
    /**
     * Last elapsed times from the view model, passed to adapters created later so a new adapter
     * starts with the current value.
     */
    private var elapsedTime: Int = 0
    private var elapsedTimeTripRequest: Int = 0
    
    /**
     * Used lazily by the departureViewModel delegate, so it must be injected before the view model
     * is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance. Its
     * LiveData is observed with viewLifecycleOwner, which removes the observers when the view is
     * destroyed.
     */
    private val departureViewModel: DepartureViewModel by activityViewModels {
        viewModelFactory
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_departure_board, container, false)
    }
    
    /**
     * Order matters: the layout manager and buttons are set up first, the station and title are
     * taken from the activity, and only then are departures loaded, either through the QR lookup
     * or directly. The refresh and elapsed-time observers come after, then the header shadow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        viewManager = LinearLayoutManager(activity)
        
        // Opens the trip planner in a browser with the current stop as origin, an empty
        // destination and the current time. Nothing happens while stationRef is null.
        view.findViewById<Button>(R.id.von_button).setOnClickListener {
            stationRef?.let {
                val deepLink_ab =
                        "{\"dateTime\":{\"date\":\"now\",\"dateFormat\":\"\",\"time\":\"now\",\"timeFormat\":\"\",\"useRealTime\":true,\"isDeparture\":true,\"timeCut\":[\"01:00\",\"04:00\"],\"timeCutInterval\":1},\"via\":{\"optionsList\":[],\"optionsListItem\":{\"type\":\"any\",\"dwellTime\":\"0\",\"enabled\":true}},\"odvs\":{\"orig\":\"$stationRef\",\"dest\":\"\"}}"
                
                // The JSON is form-encoded as UTF-8 and appended as the deeplink parameter after
                // the URL's hash fragment.
                val wildcardUrl_ab_de = "https://www3.vvs.de/mng/#!/XSLT_TRIP_REQUEST2@result?language=de&pk_kwd=fahrplanauskunft&deeplink=${
                    URLEncoder.encode(
                        deepLink_ab,
                        "utf-8"
                    )
                }"
                
                // Asks for a browser app explicitly, so the trip planner URL does not open back in
                // this app if it claims the link. The result is nullable here; with a null intent
                // the data line is skipped. The link goes out as ACTION_VIEW, with this intent's
                // selector picking the browser; with no browser installed nothing opens.
                val selectorIntent: Intent? = Intent.makeMainSelectorActivity(
                    Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_BROWSER
                )
                
                selectorIntent?.data = Uri.parse(wildcardUrl_ab_de)
                
                try { startActivity(Intent(Intent.ACTION_VIEW, selectorIntent?.data).apply { selector = selectorIntent?.selector }) } catch (e: ActivityNotFoundException) { Log.d("Departure", "No browser app") }
            }
        }
        
        // Same as the origin button, but with the current stop as destination and an empty origin.
        // Both buttons are disabled while loading or on error.
        view.findViewById<Button>(R.id.nach_button).setOnClickListener {
            stationRef?.let {
                val deepLink_nach =
                        "{\"dateTime\":{\"date\":\"now\",\"dateFormat\":\"\",\"time\":\"now\",\"timeFormat\":\"\",\"useRealTime\":true,\"isDeparture\":true,\"timeCut\":[\"01:00\",\"04:00\"],\"timeCutInterval\":1},\"via\":{\"optionsList\":[],\"optionsListItem\":{\"type\":\"any\",\"dwellTime\":\"0\",\"enabled\":true}},\"odvs\":{\"orig\":\"\",\"dest\":\"$stationRef\"}}"
    
                val wildcardUrl_nach_de = "https://www3.vvs.de/mng/#!/XSLT_TRIP_REQUEST2@result?language=de&pk_kwd=fahrplanauskunft&deeplink=${
                    URLEncoder.encode(
                        deepLink_nach,
                        "utf-8"
                    )
                }"
    
                val selectorIntent: Intent? = Intent.makeMainSelectorActivity(
                    Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_BROWSER
                )
    
                selectorIntent?.data = Uri.parse(wildcardUrl_nach_de)
    
                try { startActivity(Intent(Intent.ACTION_VIEW, selectorIntent?.data).apply { selector = selectorIntent?.selector }) } catch (e: ActivityNotFoundException) { Log.d("Departure", "No browser app") }
            }
        }
    
        // Only the layout manager is set here; updateDepartures or updateJourneyTimeTableAdapter
        // assigns the adapter later.
        view.findViewById<RecyclerView>(R.id.departure_recycler_view).apply {
            layoutManager = viewManager
        }
        
        // With a host that is not a DepartureActivity every value is null, and setStation builds a
        // Station with an empty name and ref and 0.0 coordinates.
        val activity = activity as? DepartureActivity
        logKey = activity?.logKey
        setStation(
            stationName = activity?.stationName,
            stationRef = activity?.stationRef,
            journeyRef = activity?.journeyRef,
            textArray = activity?.textArray,
            latitude = activity?.stationLatitude,
            longitude = activity?.stationLongitude,
            platform = activity?.platform,
            locality = activity?.locality,
            stationTypeArray = activity?.stationTypeList
        )
        
        // Without an argument setTitle shows the stop name and hides the line badge.
        setTitle()
        
        // A VVS departures QR link is resolved to a stop before anything loads. Any other link is
        // passed to a browser and no departures are requested for it.
        val externalQRCodeUrl = activity?.externalQRCodeUrl
        if (externalQRCodeUrl != null) {
            Log.d("Departure", "External QR Code Url $externalQRCodeUrl")
            if (externalQRCodeUrl.toString()
                            .contains("qr.vvs.de/mng/#!/XSLT_DM_REQUEST@lines?")
            ) {
                Log.d("Departure", "URL is correct")
                // Starts the lookup; the result arrives through qrCodeLocations, observed right
                // after, which also shows any status emitted first.
                departureViewModel.loadStationFromQRCode(externalQRCodeUrl)
                // Statuses other than SUCCESS and ERROR render with loadingStatus still LOADING
                // from its initial value, showing ghost rows.
                departureViewModel.qrCodeLocations.observe(viewLifecycleOwner, Observer { resource ->
                    Log.d("Departure", "QR Code Locations loaded ${resource.status}")
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val list = resource.data?.locationModelList
                            Log.d("Departure", "List ${list?.size}")
                            if (list?.isNotEmpty() == true) {
                                // Only the first location returned for the QR code is used. An
                                // empty list shows the departures error.
                                val locationItem = list[0]
                                // Platform is left null and the type list holds the location's
                                // single type.
                                station = Station(locationItem.name, null, locationItem.textList, locationItem.stationRef, locationItem.journeyRef, locationItem.latitude, locationItem.longitude, listOf(locationItem.type), locationItem.locationName)
                                listener?.onExternalQRCodeStationExtracted(station!!)
                                // Updating stationRef lets updateDepartures accept the model
                                // loaded for this stop, whose stationRef is compared against it.
                                stationRef = locationItem.stationRef
                                stationName = locationItem.name
                                // The QR lookup's log key; the activity has none for a deep link.
                                logKey = resource.data?.logKey
                                requireView().findViewById<TextView>(R.id.stop_name).text = station?.name ?: ""
                                // Requests departures for the new station and starts observing
                                // them.
                                listenDepartures()
                            } else {
                                // No location was found, so the default departures error is shown
                                // rather than the network one.
                                loadingStatus = Status.ERROR
                                updateDepartures()
                            }
                        }
                        Status.ERROR -> {
                            loadingStatus = Status.ERROR
                            Log.d("LISU", "updateDepartures error qr")
                            // The resource message decides the icon and text: NETWORK_ERROR shows
                            // the network error, anything else the departures error.
                            updateDepartures(resource.message)
                        }
                        else -> updateDepartures()
                    }
                    
                })
                
            } else {
                //open browser
                val selectorIntent = Intent.makeMainSelectorActivity(
                    Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_BROWSER
                )
                // The unrecognized link is shown in a browser, using the same selector intent as
                // the trip planner buttons.
                selectorIntent.data = Uri.parse(externalQRCodeUrl.toString())
                try { startActivity(Intent(Intent.ACTION_VIEW, selectorIntent.data).apply { selector = selectorIntent.selector }) } catch (e: ActivityNotFoundException) { Log.d("Departure", "No browser app") }
            }
            
        } else {
            // Renders the initial LOADING state before the request starts, so ghost rows appear at
            // once.
            Log.d("LISU", "updateDepartures else ")
            updateDepartures()
            listenDepartures()
        }
        
        // Acts on whichever list is shown: a trip is reloaded, departures are refreshed.
        view.findViewById<ImageButton>(R.id.refresh_button).setOnClickListener {
            val adapter = requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter
            if (adapter is TripAdapter) {
                loadTripInfoForSelectedDeparture()
            }
            if (adapter is DepartureAdapter) {
                refreshDepartures()
            }
        }
    
        // Stores the value for adapters created later. If the departure list is shown, only its
        // last item is redrawn with the new value.
        departureViewModel.elapsedTime.observe(viewLifecycleOwner, Observer {
            elapsedTime = it
            val adapter = requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter
            if (adapter is DepartureAdapter) {
                adapter.elapsedTime = it
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        })
    
        // Same as above for the trip list: stored, then passed to a visible TripAdapter whose last
        // item is redrawn.
        departureViewModel.elapsedTimeTripRequest.observe(viewLifecycleOwner, Observer {
            elapsedTimeTripRequest = it
            val adapter = requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter
            if (adapter is TripAdapter) {
                adapter.elapsedTime = it
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        })
        
        // Registers the scroll listener that switches the header outline.
        handleHeaderShadow()
    }
    
    /**
     * Shows an empty list in refreshing state and requests departures again. The result is
     * delivered to the observer set up by listenDepartures, so this relies on that observer being
     * registered.
     */
    private fun refreshDepartures() {
        isRefreshing = true
        loadingStatus = Status.LOADING
        // Remove current stations
        val adapter = requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter
        // A TripAdapter is left untouched here.
        if (adapter is DepartureAdapter) {
            adapter.dataSet = emptyList()
        }
        val currentAdapter = requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter
        if (currentAdapter is DepartureAdapter) {
            currentAdapter.notifyDataSetChanged()
        }
        
        // Add loading message
        Log.d("LISU", "updateDepartures refresh departures")
        // If a TripAdapter is shown, updateDepartures replaces it with a new, empty
        // DepartureAdapter, so refreshing after a trip stop tap returns to the departure list.
        updateDepartures()
        // A QR link whose lookup gave no station yet is looked up again.
        if (station?.stopPointRef == "") (activity as? DepartureActivity)?.externalQRCodeUrl?.let { departureViewModel.loadStationFromQRCode(it) }
        // Nothing is requested while station is null.
        station?.let { departureViewModel.loadDepartures(it) }
    }
    
    /**
     * Overwrites every field and rebuilds station, but neither loads nor renders; callers follow
     * with setTitle and a load. Null refs become empty strings and null coordinates 0.0.
     */
    private fun setStation(
        stationName: String?,
        stationRef: String?,
        journeyRef: String?,
        textArray: Array<String>?,
        latitude: Double?,
        longitude: Double?,
        platform: String?,
        locality: String?,
        stationTypeArray: Array<String>?
    ) {
        
        this.stationName = stationName
        this.stationRef = stationRef
        this.journeyRef = journeyRef
        this.textArray = textArray
        this.longitude = longitude
        this.latitude = latitude
        this.platform = platform
        this.locality = locality
        this.stationTypeArray = stationTypeArray
        loadCount = 1
        // A new stop starts on the first direction tab and on the first page.
        isOnRightDirection = true
    
        // Each string is mapped by StationType.from; a null array yields an empty type list.
        val stationTypeList = ArrayList<StationType>()
        stationTypeArray?.forEach {
            stationTypeList.add(StationType.from(it))
        }
    
        station = Station(
            stationName ?: "",
            platform,
            textArray?.toList() ?: emptyList(),
            stationRef ?: "",
            journeyRef,
            this.latitude ?: 0.0,
            this.longitude ?: 0.0,
            stationTypeList,
            locality
        )
    }
    
    /**
     * False while a trip is shown, so the host can route back presses to backButtonWasPressed
     * instead of leaving.
     */
    fun isAllowedToBackPressed(): Boolean {
        val adapter = requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter
        return adapter !is TripAdapter
    }
    
    /**
     * From a trip, returns to the departures: the link buttons reappear, the title shows the stop
     * again, and a reload starts in refreshing state. updateDepartures swaps the TripAdapter for a
     * new DepartureAdapter; the trip tabs stay until a successful reload lets setTabBar rebuild
     * the bars.
     */
    fun backButtonWasPressed() {
        val adapter = requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter
        if (adapter is TripAdapter) {
            requireView().findViewById<ConstraintLayout>(R.id.button_host).visibility = View.VISIBLE
            isRefreshing = true
            loadingStatus = Status.LOADING
            updateDepartures()
            setTitle()
            station?.let { departureViewModel.loadDepartures(it) }
        } else {
            listener?.onActivityBackPressed()
        }
    }
    
    /**
     * Requests departures for the current station and observes every status. On SUCCESS it logs
     * once, copies the model's types into the station, saves the stop once, stores the model and
     * updates the sign icon; each status is then rendered with the resource message. A null
     * station does nothing.
     */
    private fun listenDepartures() {
        station?.let { currentStation ->
            departureViewModel.loadDepartures(currentStation)
            departureViewModel.departuresForStation.observe(viewLifecycleOwner, Observer { departureModel ->
                Log.d("Departure", "Departure status ${departureModel.status}")
                loadingStatus = departureModel.status
                if (departureModel.status == Status.SUCCESS) {
                    
                    departureModel.data?.let {
                        
                        // Logged only on the first success that has a log key.
                        if (!(isDepartureModelLogged) && logKey != null) {
                            isDepartureModelLogged = true
                            departureViewModel.logDeparturesToFirebase(it, logKey!!)
                        }
    
                        // Written into the Station captured when listening began, so saveStation
                        // below gets the types from the result.
                        it.types.let { types ->
                            currentStation.stationTypes = types.toMutableList()
                        }
    
                        Log.d("Departure", "Departure Model Station $currentStation")
                        // Returns early after the first call, because isStationSaved is never
                        // reset.
                        saveStation(it, currentStation)
                        
                        // Stored before setStationType and updateDepartures, which both read it.
                        lastLoadedDepartureModel = it
                        setStationType()
                    }
                }
                
                // Called for LOADING and ERROR as well; the message matters only in the ERROR
                // branch.
                updateDepartures(departureModel.message)
            })
        }
    }
    
    /**
     * At the top of the list, where it cannot scroll up, the header uses its bounds as outline;
     * once scrolled it uses its background's outline. This only changes on scroll events.
     */
    private fun handleHeaderShadow() {
        requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!recyclerView.canScrollVertically(-1)) {
                        requireView().findViewById<ConstraintLayout>(R.id.header).outlineProvider = ViewOutlineProvider.BOUNDS
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.header).outlineProvider = ViewOutlineProvider.BACKGROUND
                    }
                }
            }
        )
    }
    
    /**
     * Persists the stop once per fragment instance. Without a known platform, a model with one
     * type and exactly two departure lists gives the destinations of the first list as extra texts
     * and the platform of that list's last item. For three items with platforms 1, 1 and 2, the
     * saved platform is 2.
     */
    private fun saveStation(departureModel: DepartureModel, station: Station) {
        if (isStationSaved) {
            return
        }
        
        isStationSaved = true
        
        var platform: String? = null
        
        // As a set, texts already present are not added twice.
        val textList = station.textList.toMutableSet()
        
        platform = station.platform
        if (station.platform == null && departureModel.types.size == 1 && departureModel.stationTypesDepartureList.size == 2) {
            departureModel.stationTypesDepartureList.first().forEach {
                textList.add(it.destination)
                platform = it.platform
            }
        }
        
        // A stop with several types is saved as UNKNOWN.
        val type = if (departureModel.types.size == 1) {
            departureModel.types[0]
        } else {
            StationType.UNKNOWN
        }
        
        // A null locality is stored as an empty string.
        departureViewModel.saveStation(
            station.name,
            station.stopPointRef, textList.toList(),
            type,
            platform,
            station.latitude,
            station.longitude,
            station.locality ?: "",
            station.stationTypes
        )
    }
    
    /**
     * Picks the sign icon for a model with exactly one type and reports that type to the host.
     * Zero or several types give the generic stop sign and UNKNOWN. Nothing happens before the
     * first successful load.
     */
    private fun setStationType() {
        
        lastLoadedDepartureModel?.let {
            if (it.types.size == 1) {
                val type = it.types[0]
                val imageView = requireView().findViewById<ImageView>(R.id.sign_icon)
                when (type) {
                    StationType.SBAHN -> imageView.setBackgroundResource(R.drawable.sbahn_sign)
                    StationType.BUS -> imageView.setBackgroundResource(R.drawable.bus_sign)
                    StationType.UBAHN -> imageView.setBackgroundResource(R.drawable.ubahn_sign)
                    StationType.REGIO -> imageView.setBackgroundResource(R.drawable.regio_sign)
                    StationType.CABLEWAY -> imageView.setBackgroundResource(R.drawable.cableway_sign)
                    StationType.FUNICULAR -> imageView.setBackgroundResource(R.drawable.funicular_sign)
                    StationType.UNKNOWN -> imageView.setBackgroundResource(R.drawable.haltestell_sign)
                }
    
                listener?.onStationTypeExtracted(it.types[0])
            } else {
                listener?.onStationTypeExtracted(StationType.UNKNOWN)
                val imageView = requireView().findViewById<ImageView>(R.id.sign_icon)
                imageView.setBackgroundResource(R.drawable.haltestell_sign)
            }
        }
    }
    
    /**
     * Pages a tab's list into the DepartureAdapter. With loadCount 1 a list of 45 shows 20 and
     * keeps load-more enabled. A list of 15 that fits keeps it enabled once if its size differs
     * from lastLoadedListCount, which becomes 15; the next call with 15 disables it. If a
     * TripAdapter is shown, only the clear is posted.
     */
    private fun updateAdapter(list: List<DepartureItem>, scrollToTop: Boolean = true) {
        // Clear departure information
        departureViewModel.clearDepartureInformation.postValue(null)
    
        val adapter =
                requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter as? DepartureAdapter
                        ?: return
    
        if (list.size > loadCount * displayCount) {
            adapter.dataSet = list.subList(0, loadCount * displayCount)
            adapter.disableLoadMore = false
        } else {
            if (lastLoadedListCount != list.size && !adapter.disableLoadMore) {
                lastLoadedListCount = list.size
                adapter.disableLoadMore = false
            } else {
                adapter.disableLoadMore = true
            }
            adapter.dataSet = list
        }
    
        // Scrolls before the adapter is notified; callers reacting to tab changes or load-more
        // pass false to keep the position.
        if (scrollToTop) {
            requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).scrollToPosition(0)
        }
        Log.d("LISU", "xxx scroll to top $scrollToTop")
        adapter.notifyDataSetChanged()
    }
    
    /**
     * Ensures a DepartureAdapter is attached, creating an empty one when none is, which also
     * replaces a TripAdapter, then renders loadingStatus. SUCCESS rebuilds the tab bars from the
     * stored model, ERROR shows the error panel, LOADING shows ghost rows or the refreshing state.
     */
    private fun updateDepartures(message: String? = null, scrollToTop: Boolean = false) {
        var adapter =
                requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter as? DepartureAdapter
        if (adapter == null) {
            adapter = DepartureAdapter(
                emptyList(),
                5,
                this,
                0,
                isRefreshing = false
            )
            requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter = adapter
        }
    
        when (loadingStatus) {
            Status.SUCCESS -> {
                // A result for a stop other than stationRef, such as the previous stop's still
                // delivered after a trip stop tap, is not rendered and the loading state stays.
                if (lastLoadedDepartureModel != null && lastLoadedDepartureModel?.stationRef == stationRef) {
                    // The tab group is recomputed on each rendered success; setTabBar then
                    // rebuilds the bar and feeds the selected tab's list to updateAdapter.
                    currentTabGroup = this.lastLoadedDepartureModel?.let {
                        departureViewModel.getDepartureItemsForTab(
                            it
                        )
                    }
                    currentTabGroup?.let {
                        setTabBar(scrollToTop = scrollToTop)
                    }
                    
                    // Ghost rows and the refreshing state are dropped now that data is shown.
                    adapter.ghostElementsSize = 0
                    adapter.isRefreshing = false
                    adapter.elapsedTime = elapsedTime
                    adapter.notifyDataSetChanged()
                    setRefreshButtonToNormalState()
                    // The link buttons are enabled and fully opaque only after a successful
                    // render; visible tab bars return to full opacity.
                    requireView().findViewById<ConstraintLayout>(R.id.button_host).alpha = 1f
                    requireView().findViewById<Button>(R.id.von_button).isEnabled = true
                    requireView().findViewById<Button>(R.id.nach_button).isEnabled = true
        
                    if (requireView().findViewById<TabLayout>(R.id.direction_tab_layout).visibility == View.VISIBLE) {
                        requireView().findViewById<TabLayout>(R.id.direction_tab_layout).alpha = 1f
                    }
        
                    if (requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).visibility == View.VISIBLE) {
                        requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).alpha = 1f
                    }
        
                    requireView().findViewById<ConstraintLayout>(R.id.error_layout).visibility = View.GONE
                }
            }
            Status.ERROR -> {
                // Only the exact NETWORK_ERROR message selects the network icon and text; a null
                // or other message shows the departures error.
                if (message != null && message == NETWORK_ERROR) {
                    requireView().findViewById<ImageView>(R.id.error_icon).setImageResource(R.drawable.error_wifi_white)
                    requireView().findViewById<TextView>(R.id.error_message).text = getString(
                        R.string.error_network
                    )
                } else {
                    requireView().findViewById<ImageView>(R.id.error_icon)
                        .setImageResource(R.drawable.error_departures_white)
                    requireView().findViewById<TextView>(R.id.error_message).text = getString(
                        R.string.error_departures
                    )
                }
                requireView().findViewById<ConstraintLayout>(R.id.error_layout).visibility = View.VISIBLE
                setRefreshButtonToNormalState()
    
                // The link buttons stay dimmed and disabled on error, while visible tab bars get
                // full opacity.
                requireView().findViewById<ConstraintLayout>(R.id.button_host).alpha = 0.5f
                requireView().findViewById<Button>(R.id.von_button).isEnabled = false
                requireView().findViewById<Button>(R.id.nach_button).isEnabled = false
    
                if (requireView().findViewById<TabLayout>(R.id.direction_tab_layout).visibility == View.VISIBLE) {
                    requireView().findViewById<TabLayout>(R.id.direction_tab_layout).alpha = 1f
                }
    
                if (requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).visibility == View.VISIBLE) {
                    requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).alpha = 1f
                }
            }
            Status.LOADING -> {
                // Refresh, back and trip loads set isRefreshing, showing the adapter's refreshing
                // state. A first load or load-more shows 5 ghost rows instead.
                if (isRefreshing) {
                    adapter.isRefreshing = true
                    adapter.ghostElementsSize = 0
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.isRefreshing = false
                    adapter.ghostElementsSize = 5
                    adapter.notifyDataSetChanged()
                }
                
                // Swaps the refresh button for the spinning icon until a SUCCESS or ERROR render.
                setRefreshButtonToLoadingState()
    
                requireView().findViewById<ConstraintLayout>(R.id.button_host).alpha = 0.5f
                requireView().findViewById<Button>(R.id.von_button).isEnabled = false
                requireView().findViewById<Button>(R.id.nach_button).isEnabled = false
    
                if (requireView().findViewById<TabLayout>(R.id.direction_tab_layout).visibility == View.VISIBLE) {
                    requireView().findViewById<TabLayout>(R.id.direction_tab_layout).alpha = 0.5f
                }
    
                if (requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).visibility == View.VISIBLE) {
                    requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).alpha = 0.5f
                }
                // A LOADING render hides an earlier error panel.
                requireView().findViewById<ConstraintLayout>(R.id.error_layout).visibility = View.GONE
            }
        }
        
    }
    
    /**
     * Shows the button again and stops the spinner started by setRefreshButtonToLoadingState.
     */
    private fun setRefreshButtonToNormalState() {
        requireView().findViewById<ImageButton>(R.id.refresh_button).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.refresh_loading_icon).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.refresh_loading_icon)
                .clearAnimation()
    }
    
    /**
     * Spins the icon around its center, one turn per 1000 ms, repeating until clearAnimation. Each
     * call starts a new animation in place of the running one.
     */
    private fun setRefreshButtonToLoadingState() {
        requireView().findViewById<ImageButton>(R.id.refresh_button).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.refresh_loading_icon).visibility = View.VISIBLE
        val anim = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 1000
        anim.repeatCount = Animation.INFINITE
        requireView().findViewById<ImageView>(R.id.refresh_loading_icon).startAnimation(anim)
    }
    
    /**
     * Hides and empties all three bars and drops their listeners, then builds the one matching
     * currentTabGroup's type. A null group shows no bar and leaves the adapter's data as it was.
     * selectedItem is used only for time-table tabs and defaults to 0.
     */
    private fun setTabBar(selectedItem: Int? = null, scrollToTop: Boolean = true) {
        requireView().findViewById<TabLayout>(R.id.direction_tab_layout).visibility = View.GONE
        requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).visibility = View.GONE
        requireView().findViewById<TabLayout>(R.id.trip_tab_layout).visibility = View.GONE
        
        requireView().findViewById<TabLayout>(R.id.direction_tab_layout).removeAllTabs()
        requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).removeAllTabs()
        requireView().findViewById<TabLayout>(R.id.trip_tab_layout).removeAllTabs()
        // removeAllTabs keeps the listeners; each setup below adds its own again.
        requireView().findViewById<TabLayout>(R.id.direction_tab_layout).clearOnTabSelectedListeners()
        requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).clearOnTabSelectedListeners()
        requireView().findViewById<TabLayout>(R.id.trip_tab_layout).clearOnTabSelectedListeners()
        
        when (this.currentTabGroup?.tabType) {
            TabGroupType.DIRECTION_TABS -> {
                setupDirectionTab(scrollToTop)
            }
            TabGroupType.NO_TABS -> {
                setSingleTab(scrollToTop)
            }
            TabGroupType.MULTIPLE_DEPARTURE_TYPES -> {
                setupStationTypeTabBar(scrollToTop)
            }
            TabGroupType.TIME_TABLE_TABS -> {
                if (selectedItem != null) {
                    setTripTabs(selectedItem)
                } else {
                    setTripTabs(0)
                }
            }
            else -> {}
        }
    }
    
    /**
     * Used when the group has no tabs to show: the placeholder takes the bar's place and the first
     * tab's list is shown. Without any tab the adapter keeps its old data.
     */
    private fun setSingleTab(scrollToTop: Boolean) {
        requireView().findViewById<View>(R.id.empty_placeholder).visibility = View.VISIBLE
        
        val tab = this.currentTabGroup?.tabs?.getOrNull(0)
        if (tab != null) {
            departureViewModel.setSelectedTab(tab)
            val departureItems = tab.departureItemList
            updateAdapter(departureItems, scrollToTop)
        }
    }
    
    /**
     * Builds one icon tab per departure type and selects the type remembered for this stop through
     * getLastSelectedTab, falling back to the first tab. User selections are saved per
     * stopPointRef.
     */
    private fun setupStationTypeTabBar(scrollToTop: Boolean) {
        
        requireView().findViewById<View>(R.id.empty_placeholder).visibility = View.GONE
        requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).visibility = View.VISIBLE
        var selectedTabIndex: Int? = null
        
        // With more than 3 tabs only icons are shown; 4 tabs get empty labels.
        val useShortName = (currentTabGroup?.tabs?.size ?: 0) > 3
        
        val selectedTabType = departureViewModel.getLastSelectedTab(stopPointRef = station?.stopPointRef)
        this.currentTabGroup?.tabs?.forEach {
            
            val type = it.stationType
            
            val tab = requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).newTab()
            val view = layoutInflater.inflate(R.layout.departure_tab_view, null)
            // Types without a branch, such as UNKNOWN, keep the inflated layout's defaults.
            when(type) {
                
                StationType.SBAHN -> {
                    view.findViewById<TextView>(R.id.tab_name).text = if (useShortName) {
                        ""
                    } else {
                        "S-Bahn"
                    }
                    view.findViewById<ImageView>(R.id.tab_icon).setImageResource(R.drawable.sbahn_small)
                }
    
                StationType.BUS -> {
                    view.findViewById<TextView>(R.id.tab_name).text = if (useShortName) {
                        ""
                    } else {
                        "Bus"
                    }
                    view.findViewById<ImageView>(R.id.tab_icon).setImageResource(R.drawable.bus_small)
                }
    
                StationType.UBAHN -> {
                    view.findViewById<TextView>(R.id.tab_name).text = if (useShortName) {
                        ""
                    } else {
                        "Stadtbahn"
                    }
                    view.findViewById<ImageView>(R.id.tab_icon).setImageResource(R.drawable.ubahn_small)
                }
    
                StationType.REGIO -> {
                    view.findViewById<TextView>(R.id.tab_name).text = if (useShortName) {
                        ""
                    } else {
                        "R-Bahn"
                    }
                    view.findViewById<ImageView>(R.id.tab_icon).setImageResource(R.drawable.regio_small)
                }
    
                StationType.FUNICULAR -> {
                    view.findViewById<TextView>(R.id.tab_name).text = if (useShortName) {
                        ""
                    } else {
                        "Zacke"
                    }
                    view.findViewById<ImageView>(R.id.tab_icon).setImageResource(R.drawable.funicular_small)
                }
    
                StationType.CABLEWAY -> {
                    view.findViewById<TextView>(R.id.tab_name).text = if (useShortName) {
                        ""
                    } else {
                        "Seilbahn"
                    }
                    view.findViewById<ImageView>(R.id.tab_icon).setImageResource(R.drawable.cableway_small)
                }
                
                else -> {}
            }
            
            tab.customView = view
            requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).addTab(tab)
            
            // The remembered type gets the bold style and its list is shown. The listener is only
            // attached after the loop, so these selections neither save the type nor call
            // updateAdapter again.
            if (selectedTabType == type) {
                tab.view.findViewById<TextView>(R.id.tab_name)
                    .setTextAppearance(R.style.TextView16BlackBold)
                requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).selectTab(tab)
                selectedTabIndex = tab.position
                
                departureViewModel.setSelectedTab(it)
                updateAdapter(it.departureItemList, scrollToTop)
            }
        }
        
        // No remembered type matched, so the first tab's list is shown; TabLayout already selected
        // that tab when it was added to the empty layout.
        val tab = this.currentTabGroup?.tabs?.first()
        if (selectedTabIndex == null && tab != null) {
            departureViewModel.setSelectedTab(tab)
            
            updateAdapter(tab.departureItemList, scrollToTop)
        }
        
        requireView().findViewById<TabLayout>(R.id.station_type_tab_layout)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Reads selectedTabPosition to pick the Tab, so tabs must be in the group's
                    // order. The list keeps its scroll position and the chosen type is remembered
                    // for this stop.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        tab.view.findViewById<TextView>(R.id.tab_name).setTextAppearance(R.style.TextView16BlackBold)
    
                        loadingStatus = Status.SUCCESS
                        val selectedTab = currentTabGroup?.tabs?.getOrNull(requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).selectedTabPosition)
                        
                        if (selectedTab != null) {
                            departureViewModel.setSelectedTab(selectedTab)
                            Log.d("LISU", "xxx on tab selected")
                            updateAdapter(selectedTab.departureItemList, false)
                            station?.stopPointRef?.let { departureViewModel.saveLastSelectedTab(stopPointRef = it, stationType = selectedTab.stationType) }
                        }
                    }
        
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        tab.view.findViewById<TextView>(R.id.tab_name).setTextAppearance(R.style.TextView16Black)
                    }
        
                    override fun onTabReselected(tab: TabLayout.Tab?) {
        
                    }
                })
    }
    
    /**
     * Builds one tab per departure of the time-table group, titled with tabName and subTitle, and
     * selects selectedItemPosition. The listener is attached after the loop, so the initial
     * selection does not load the trip again.
     */
    private fun setTripTabs(selectedItemPosition: Int) {
        requireView().findViewById<TabLayout>(R.id.trip_tab_layout).visibility = View.VISIBLE
        
        this.currentTabGroup?.tabs?.forEachIndexed { index, it ->
            val tab = requireView().findViewById<TabLayout>(R.id.trip_tab_layout).newTab()
            val view = layoutInflater.inflate(R.layout.trip_tab_view, null)
            
            view.findViewById<TextView>(R.id.title).text = it.tabName
            
            view.findViewById<TextView>(R.id.sub_title).text = it.subTitle
            // The subtitle is hidden when it repeats the title or is null or empty.
            if (it.tabName == it.subTitle || it.subTitle == null || it.subTitle == "") {
                view.findViewById<TextView>(R.id.sub_title).visibility = View.GONE
            }
            
            if (it.subTitle != "") {
                view.findViewById<ImageView>(R.id.tab_realtime_icon).visibility = View.VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.tab_realtime_icon).visibility = View.INVISIBLE
            }
            
            // A lone tab gets 48 px of horizontal padding.
            if (this.currentTabGroup?.tabs?.size == 1) {
                view.findViewById<ConstraintLayout>(R.id.trip_tab_host).setPadding(48, 0, 48, 0)
            } else {
                view.findViewById<ConstraintLayout>(R.id.trip_tab_host).setPadding(0, 0, 0, 0)
            }
            
            tab.customView = view
            requireView().findViewById<TabLayout>(R.id.trip_tab_layout).addTab(tab, index, index == selectedItemPosition)
            
            if (index == selectedItemPosition) {
                tab.view.findViewById<TextView>(R.id.title)?.setTextAppearance(R.style.TripTabTitleSelected)
                tab.view.findViewById<TextView>(R.id.sub_title)?.setTextAppearance(R.style.TripTabSubTitleSelected)
            }
        }
        
        requireView().findViewById<TabLayout>(R.id.trip_tab_layout)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Tabs were built in the order of currentDepartureItemsForTimeTabs, so the
                    // selected position picks the matching departure, whose trip is then loaded.
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.view?.findViewById<TextView>(R.id.title)?.setTextAppearance(R.style.TripTabTitleSelected)
                        tab?.view?.findViewById<TextView>(R.id.sub_title)?.setTextAppearance(R.style.TripTabSubTitleSelected)
        
                        selectedDepartureItem =
                                departureViewModel.currentDepartureItemsForTimeTabs[requireView().findViewById<TabLayout>(R.id.trip_tab_layout).selectedTabPosition]
                        loadTripInfoForSelectedDeparture()
                    }
        
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.view?.findViewById<TextView>(R.id.title)?.setTextAppearance(R.style.TripTabTitle)
                        tab?.view?.findViewById<TextView>(R.id.sub_title)?.setTextAppearance(R.style.TripTabSubTitle)
                    }
        
                    override fun onTabReselected(tab: TabLayout.Tab?) {
        
                    }
                })
    }
    
    /**
     * Always builds exactly two tabs from the group's first two Tabs; a missing Tab leaves its tab
     * without text and shows an empty list when chosen.
     */
    private fun setupDirectionTab(scrollToTop: Boolean) {
        requireView().findViewById<View>(R.id.empty_placeholder).visibility = View.GONE
        requireView().findViewById<TabLayout>(R.id.direction_tab_layout).visibility = View.VISIBLE
        
        val tab = requireView().findViewById<TabLayout>(R.id.direction_tab_layout).newTab()
        tab.text = this.currentTabGroup?.tabs?.getOrNull(0)?.tabName
        
        val tab2 = requireView().findViewById<TabLayout>(R.id.direction_tab_layout).newTab()
        tab2.text = this.currentTabGroup?.tabs?.getOrNull(1)?.tabName
        
        requireView().findViewById<TabLayout>(R.id.direction_tab_layout).addTab(tab, 0, isOnRightDirection)
        requireView().findViewById<TabLayout>(R.id.direction_tab_layout).addTab(tab2, 1, !isOnRightDirection)
        
        // Both the shown list and the marked tab follow isOnRightDirection.
        val selectedTab = this.currentTabGroup?.tabs?.getOrNull(if (isOnRightDirection) 0 else 1)
        if (selectedTab != null) {
            departureViewModel.setSelectedTab(selectedTab)
            updateAdapter(selectedTab.departureItemList, scrollToTop)
        }
        
        requireView().findViewById<TabLayout>(R.id.direction_tab_layout)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Remembered so the next rebuild of this bar selects the same direction.
                        isOnRightDirection = tab.position == 0
                        val selectedTab = currentTabGroup?.tabs?.getOrNull(tab.position)
                        
                        if (selectedTab != null) {
                            departureViewModel.setSelectedTab(selectedTab)
                            tab.updateTabSelectedState(true)
                        }
                        // Uses the scrollToTop passed when the bar was built.
                        updateAdapter(selectedTab?.departureItemList ?: emptyList(), scrollToTop)
                    }
        
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        tab.updateTabSelectedState(false)
                    }
        
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
        // The tab chosen last (the first one for a new stop) is already selected by addTab, so
        // this only makes sure the selected look is applied.
        requireView().findViewById<TabLayout>(R.id.direction_tab_layout).selectTab(if (isOnRightDirection) tab else tab2)
        (if (isOnRightDirection) tab else tab2).updateTabSelectedState(true)
        
    }
    
    /**
     * Takes the departure list behind the visible bar's selected tab. If it already holds more
     * than the new page, the cached data is re-rendered; otherwise the view model is asked for
     * more items and departures are reloaded. With loadCount 2, a list of 55 renders 40 locally; a
     * list of 35 triggers a request.
     */
    private fun loadMoreDepartures() {
        loadingStatus = Status.LOADING
        lastLoadedDepartureModel?.let {
            
            val tabGroupPosition = if (requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).visibility == View.VISIBLE) {
                requireView().findViewById<TabLayout>(R.id.station_type_tab_layout).selectedTabPosition
            } else if (requireView().findViewById<TabLayout>(R.id.direction_tab_layout).visibility == View.VISIBLE) {
                requireView().findViewById<TabLayout>(R.id.direction_tab_layout).selectedTabPosition
            } else {
                0
            }
            
            // Assumes stationTypesDepartureList is ordered like the tabs; without a visible bar
            // index 0 is used.
            val stationList = it.stationTypesDepartureList[tabGroupPosition]
            
            if (stationList.size > loadCount * displayCount) {
                loadingStatus = Status.SUCCESS
                // Rendering SUCCESS rebuilds the tab group, and updateAdapter then shows the
                // larger page.
                updateDepartures()
            } else {
                departureViewModel.increaseLoadItemCount()
                station?.let { it1 -> departureViewModel.loadDepartures(it1) }
            }
        }
    }
    
    /**
     * The page grows before loading, and isRefreshing is cleared so the LOADING render shows ghost
     * rows.
     */
    override fun onLoadMoreClicked() {
        loadCount++
        isRefreshing = false
        loadMoreDepartures()
    }
    
    /**
     * Shows the tapped departure's line in the header, stores the list for the time tabs before
     * any tab listener reads it, starts the trip load and builds one time-table tab per departure
     * with the tapped one selected.
     */
    override fun onDepartureClicked(departureItems: List<DepartureItem>, selectedItem: Int) {
        selectedDepartureItem = departureItems[selectedItem]
        setTitle(selectedDepartureItem!!)
        departureViewModel.currentDepartureItemsForTimeTabs = departureItems
        loadTripInfoForSelectedDeparture()
        
        val tabs = mutableListOf<Tab>()
        departureItems.forEach {
            tabs.add(Tab(it.visualTimeTabledText, StationType.UNKNOWN, emptyList(), it.visualEstimatedText))
        }
        currentTabGroup = TabGroupModel(TabGroupType.TIME_TABLE_TABS, tabs)
        setTabBar(selectedItem, scrollToTop = false)
    }
    
    /**
     * Sets the refreshing flags and LOADING, then returns without a request if the selected
     * departure lacks a journey or vehicle location ref. Otherwise it observes a new trip
     * LiveData; SUCCESS builds a new TripAdapter from the stops.
     */
    private fun loadTripInfoForSelectedDeparture() {
        isRefreshingTrip = true
        isRefreshing = true
        loadingStatus = Status.LOADING
        // On this return the flags and LOADING stay set and no request is made.
        val currentJourneyRef = this.selectedDepartureItem?.journeyRef ?: return
        val currentVehicleLocationRef = this.selectedDepartureItem?.vehicleLocationRef ?: return
        departureViewModel.loadTripInfo(journeyRef = currentJourneyRef).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    setRefreshButtonToLoadingState()
                    
                    if (isRefreshingTrip) {
                        requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter?.let { adapter ->
                            if (adapter is TripAdapter) {
                                adapter.isRefreshing = true
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter?.let { adapter ->
                            if (adapter is TripAdapter) {
                                adapter.isRefreshing = false
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                
                // Each success replaces the TripAdapter, which also restarts the vehicle location
                // lookup.
                Status.SUCCESS -> {
                    setRefreshButtonToNormalState()
                    
                    it.data?.stops?.let { list ->
                        updateJourneyTimeTableAdapter(list, currentVehicleLocationRef, it.data?.stationType)
                    }
                    (requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter as? TripAdapter)
                        ?.isRefreshing = false
                    (requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter as? TripAdapter)
                        ?.notifyDataSetChanged()
                }
                
                Status.ERROR -> {
                    // Stored so a later departure render, such as after back, starts from the
                    // error state unless a new status arrives.
                    loadingStatus = Status.ERROR
                    setRefreshButtonToNormalState()
                    // A failed first load still shows the (empty) trip, so refresh retries the
                    // trip and back returns to the departures.
                    if (requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter !is TripAdapter) {
                        updateJourneyTimeTableAdapter(emptyList(), currentVehicleLocationRef, selectedDepartureItem?.stationType)
                    }
                    (requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter as? TripAdapter)
                        ?.isRefreshing = false
                }
            }
        })
    }
    
    /**
     * With a departure, shows its destination and line badge and hides the sign and link buttons.
     * Without one, restores the stop name, sign and buttons.
     */
    private fun setTitle(selectedDepartureItem: DepartureItem? = null) {
        if (selectedDepartureItem != null) {
            requireView().findViewById<TextView>(R.id.stop_name).text = selectedDepartureItem.destination
            
            requireView().findViewById<ImageView>(R.id.sign_icon).visibility = View.INVISIBLE
            
            requireView().findViewById<TextView>(R.id.line_name).text = selectedDepartureItem.lineName
            
            // Names longer than 4 characters use 12 dp; "X1234" has 5 and gets 12 dp, "U14" stays
            // at 16 dp.
            if (selectedDepartureItem.lineName.length > 4) {
                requireView().findViewById<TextView>(R.id.line_name).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            } else {
                requireView().findViewById<TextView>(R.id.line_name).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
            
            // Cableway and funicular lines use the blue text color; all others use white on the
            // badge's type-specific background.
            if (selectedDepartureItem.stationType == StationType.CABLEWAY || selectedDepartureItem.stationType == StationType.FUNICULAR) {
                requireView().findViewById<TextView>(R.id.line_name).setTextColor(requireView().findViewById<TextView>(R.id.line_name).context.getColor(R.color.funicular_blue))
            } else {
                requireView().findViewById<TextView>(R.id.line_name).setTextColor(Color.WHITE)
            }
            
            requireView().findViewById<ConstraintLayout>(R.id.line_name_holder).visibility = View.VISIBLE
            
            requireView().findViewById<ConstraintLayout>(R.id.line_name_holder)
                .setBackgroundResource(selectedDepartureItem.stationType.backgroundResource)
            
            requireView().findViewById<ConstraintLayout>(R.id.button_host).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.line_name_holder).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.sign_icon).visibility = View.VISIBLE
            
            requireView().findViewById<TextView>(R.id.stop_name).text = stationName ?: ""
            
            requireView().findViewById<ConstraintLayout>(R.id.button_host).visibility = View.VISIBLE
        }
    }
    
    /**
     * Switches the screen to the tapped stop: setStation resets paging and direction, the title
     * shows the new name and refreshDepartures replaces the trip with the new stop's departures.
     * Since isStationSaved stays set, this stop is not saved.
     */
    override fun onTripItemClicked(stop: Stop) {
        // The mode names are mapped back with StationType.from in setStation.
        val stopModes = stop.modeList.map { it.name }.toTypedArray()
    
        departureViewModel.clearDepartureInformation.postValue(null)
    
        setStation(
            stationName = stop.name,
            stationRef = stop.stationRef,
            journeyRef = null,
            textArray = null,
            latitude = stop.latitude,
            longitude = stop.longitude,
            platform = null,
            locality = null,
            stationTypeArray = stopModes
        )
        setTitle()
        refreshDepartures()
    }
    
    /**
     * Builds a new TripAdapter for the stops, replacing any adapter, scrolls to the current stop
     * and marks the stops the vehicle location lookup reports.
     */
    private fun updateJourneyTimeTableAdapter(
        journeyTimeTableList: List<Stop>,
        currentVehicleLocationRef: String,
        tripMode: StationType?
    ) {
    
        val adapter = TripAdapter(
            departureViewModel,
            viewLifecycleOwner,
            journeyTimeTableList,
            tripMode ?: StationType.UNKNOWN,
            elapsedTimeTripRequest,
            this,
            isRefreshing = false
        )
        requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).adapter = adapter
        adapter.notifyDataSetChanged()
    
        // First stop of the trip at the current station, -1 if the trip doesn't pass it
        val index = journeyTimeTableList.indexOfFirst {
            // Matched by containment; with a null stationRef the empty string matches the first
            // stop, so index 0.
            it.stopPointRef.contains(stationRef ?: "")
        }
        requireView().findViewById<RecyclerView>(R.id.departure_recycler_view).scrollToPosition(index)
    
        // For each reported ref, every stop whose ref contains it is marked and redrawn. For refs
        // containing "a" at positions 2 and 5, both rows are marked. The size check skips
        // positions the adapter's data does not have.
        departureViewModel.loadVehicleLocations(currentVehicleLocationRef)
            .observe(viewLifecycleOwner, Observer { stopList ->
                stopList.forEach { stopPointRef ->
                    var i = 0
                    journeyTimeTableList.forEach {
                        if (it.stopPointRef.contains(stopPointRef)) {
                            Log.d("LISU", "vehicle is at stop ${it.name} at index $i")
                            if (adapter.dataSet.size > i) {
                                adapter.dataSet[i].hasVehicleArrivingAtStop = true
                                adapter.notifyItemChanged(i)
                            }
                        }
                        i++
                    }
                }
            
            })
    }
    
    /**
     * The cast throws a ClassCastException if the host does not implement Listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as Listener
    }
    
    companion object {
        /**
         * Compared with a resource message in updateDepartures to show the network error instead
         * of the departures error.
         */
        const val NETWORK_ERROR = "NETWORK_ERROR"
    }
    
    
}
