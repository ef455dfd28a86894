/*
 * Builds TRIAS XML requests for stations, departures and trips and sends them through VVSService,
 * and passes calls on to the EFA line, path and POI services. The LiveData methods hand their call
 * to load, which wraps it in a NetworkOnlyBoundResource and returns Resource updates. The suspend
 * methods return the reply directly, and most of them turn any exception into null. trias wraps
 * every TRIAS body, stamping the current UTC time and the requestor setting, and user text passes
 * through escape before it enters the XML.
 */
package `is`.zigzag.VVSHaltestelle.repository

import androidx.lifecycle.LiveData
import `is`.zigzag.VVSHaltestelle.AppExecutors
import `is`.zigzag.VVSHaltestelle.api.ApiResponse
import `is`.zigzag.VVSHaltestelle.api.DepartureResponse
import `is`.zigzag.VVSHaltestelle.api.LocationResponse
import `is`.zigzag.VVSHaltestelle.api.POIResponse
import `is`.zigzag.VVSHaltestelle.api.PathResponse
import `is`.zigzag.VVSHaltestelle.api.TripResponse
import `is`.zigzag.VVSHaltestelle.api.VVSLineResponse
import `is`.zigzag.VVSHaltestelle.api.VVSLineService
import `is`.zigzag.VVSHaltestelle.api.VVSPathService
import `is`.zigzag.VVSHaltestelle.api.VVSPoiService
import `is`.zigzag.VVSHaltestelle.api.VVSService
import `is`.zigzag.VVSHaltestelle.api.VVSVehicleLocationResponse
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.di.AppModule
import `is`.zigzag.VVSHaltestelle.vo.Resource
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VVSRepository @Inject constructor(
    private val vvsService: VVSService,
    private val vvsLineService: VVSLineService,
    private val vvsPathService: VVSPathService,
    private val vvsPoiService: VVSPoiService,
    private val appExecutors: AppExecutors
) {
    companion object {
        /**
         * Added to each location request: it limits results to stops and asks for their transport
         * modes.
         */
        private const val STOPS_WITH_MODES = "<Restrictions><Type>stop</Type><IncludePtModes>true</IncludePtModes></Restrictions>"
        /**
         * Radius of the search circle around a coordinate.
         */
        private const val NEARBY_RADIUS_METERS = 1000

        /**
         * The TRIAS mode filter for each station type (the inverse of StationType.from).
         */
        private val modeFilters = mapOf(
            StationType.UBAHN to listOf("<PtMode>metro</PtMode>", "<PtMode>urbanRail</PtMode>"),
            StationType.SBAHN to listOf("<PtMode>rail</PtMode><RailSubmode>suburbanRailway</RailSubmode>"),
            StationType.REGIO to listOf("<PtMode>rail</PtMode>"),
            StationType.BUS to listOf("<PtMode>bus</PtMode>"),
            StationType.DEMAND_TAXI to listOf("<PtMode>bus</PtMode><BusSubmode>demandAndResponseBus</BusSubmode>"),
            StationType.FUNICULAR to listOf("<PtMode>funicular</PtMode>"),
            StationType.CABLEWAY to listOf("<PtMode>cableway</PtMode>")
        )

        /**
         * What a filter above also matches but StationType.from maps to another type: left out.
         */
        private val modeExcludes = mapOf(
            StationType.REGIO to modeFilters.getValue(StationType.SBAHN),
            StationType.BUS to modeFilters.getValue(StationType.DEMAND_TAXI)
        )
    }

    /**
     * Writes UTC with a literal Z; for example, 14:05:09 on a device at UTC+2 becomes T12:05:09Z.
     * A new SimpleDateFormat is made per call because instances are not thread-safe, and Locale.US
     * keeps ASCII digits.
     */
    private fun utcTime(date: Date = Date()) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(date)

    /**
     * & is replaced first, otherwise the & in &lt; would be escaped again; for example, "A & B"
     * becomes "A &amp; B". Quotes are left alone, since every escaped value goes into element
     * text, not attributes.
     */
    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /**
     * Each call stamps the time at which it runs. Because the request is built inside the load
     * lambdas, the timestamp is taken when the lambda runs.
     */
    private fun trias(payload: String): RequestBody = RequestBody.create(MediaType.get("text/xml; charset=utf-8"),
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Trias version=\"1.1\" xmlns=\"http://www.vdv.de/trias\" xmlns:siri=\"http://www.siri.org.uk/siri\">" +
                "<ServiceRequest><siri:RequestTimestamp>${utcTime()}</siri:RequestTimestamp>" +
                "<siri:RequestorRef>${escape(AppModule.setting("trias.requestor"))}</siri:RequestorRef>" +
                "<RequestPayload>$payload</RequestPayload></ServiceRequest></Trias>")

    /**
     * Free-text search: the name goes into InitialInput and the results are limited to stops.
     */
    private fun byName(name: String) = trias("<LocationInformationRequest><InitialInput><LocationName>${escape(name)}</LocationName></InitialInput>$STOPS_WITH_MODES</LocationInformationRequest>")

    /**
     * Each call gets its own resource object, and the lambda is run by createCall.
     */
    private fun <T> load(call: () -> LiveData<ApiResponse<T>>): LiveData<Resource<T>> =
        object : NetworkOnlyBoundResource<T, T>(appExecutors) {
            override fun createCall() = call()
        }.asLiveData()

    fun loadStations(name: String): LiveData<Resource<LocationResponse>> = load { vvsService.getLocations(byName(name)) }

    /**
     * The reference is the name_dm value of a stop's QR code, a stop point reference.
     */
    fun loadStationsForReference(ref: String): LiveData<Resource<LocationResponse>> = load {
        // The reference is sent as a LocationRef, not as free text.
        vvsService.getLocations(trias("<LocationInformationRequest><LocationRef><StopPointRef>${escape(ref)}</StopPointRef></LocationRef>$STOPS_WITH_MODES</LocationInformationRequest>"))
    }

    fun loadStationsForCoordinate(latitude: Double, longitude: Double): LiveData<Resource<LocationResponse>> = load {
        // Longitude comes before Latitude. A Double in a string template always uses a dot, for
        // example 48.7758 and 9.1829, whatever the device locale.
        vvsService.getLocations(trias("<LocationInformationRequest><InitialInput><GeoRestriction><Circle><Center><Longitude>$longitude</Longitude>" +
                "<Latitude>$latitude</Latitude></Center><Radius>$NEARBY_RADIUS_METERS</Radius></Circle></GeoRestriction></InitialInput>$STOPS_WITH_MODES</LocationInformationRequest>"))
    }

    /**
     * Never throws: a server that can't be reached gives an unsuccessful response whose message is
     * NETWORK_ERROR.
     */
    suspend fun loadStationsByName(name: String): Response<LocationResponse> = try {
        // Same request as loadStations, but for suspend callers, and it returns the plain Retrofit
        // Response.
        vvsService.getLocationsByName(byName(name))
    } catch (e: IOException) {
        // Only IOException is caught. It becomes a 503 with an empty body and NETWORK_ERROR as the
        // message, so callers check isSuccessful and message() as they do for ApiResponse.
        // Response.Builder requires a request, so a localhost one is attached.
        Response.error(ResponseBody.create(null, ""), okhttp3.Response.Builder().code(503).message(ApiResponse.NETWORK_ERROR)
            .protocol(Protocol.HTTP_1_1).request(Request.Builder().url("http://localhost/").build()).build())
    }

    /**
     * journeyRef is the line reference of a stop's QR code: only that line's departures are asked for.
     */
    fun loadDepartures(stopPointRef: String, stationType: StationType?, journeyRef: String?, numberOfResults: Int): LiveData<Resource<DepartureResponse>> {
        // First the station type's modes are included, then any narrower mode that belongs to
        // another type is excluded. For example, REGIO includes rail and excludes rail with
        // suburbanRailway. A null type, or a type with no entry, adds no mode filter.
        val modeFilter = (modeFilters[stationType]?.joinToString("") { "<PtModeFilter><Exclude>false</Exclude>$it</PtModeFilter>" } ?: "") +
                (modeExcludes[stationType]?.joinToString("") { "<PtModeFilter><Exclude>true</Exclude>$it</PtModeFilter>" } ?: "")
        // Without a journeyRef there is no line filter, so every line at the stop is asked for.
        val lineFilter = journeyRef?.let { "<LineFilter><Line><LineRef>${escape(it)}</LineRef></Line></LineFilter>" } ?: ""
        return load {
            // DepArrTime is the moment the lambda runs, so results start from then.
            // IncludeRealtimeData asks for realtime data along with the timetable.
            vvsService.getDepartures(trias("<StopEventRequest><Location><LocationRef><StopPointRef>${escape(stopPointRef)}</StopPointRef></LocationRef>" +
                    "<DepArrTime>${utcTime()}</DepArrTime></Location><Params><NumberOfResults>$numberOfResults</NumberOfResults>" +
                    "<StopEventType>departure</StopEventType><IncludeRealtimeData>true</IncludeRealtimeData>$modeFilter$lineFilter</Params></StopEventRequest>"))
        }
    }

    fun loadTripInfo(journeyRef: String): LiveData<Resource<TripResponse>> = load {
        // The operating day uses the device's local date, while the timestamp is UTC. At 00:30
        // local time on a device at UTC+2, the timestamp still shows the previous day at 22:30Z.
        vvsService.getTripInfo(trias("<TripInfoRequest><JourneyRef>${escape(journeyRef)}</JourneyRef>" +
                "<OperatingDayRef>${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())}</OperatingDayRef>" +
                "<Params><IncludeCalls>true</IncludeCalls><IncludeService>true</IncludeService></Params></TripInfoRequest>"))
    }

    /**
     * Not a TRIAS request, so the reference is passed on unescaped.
     */
    fun loadLinesForStation(stopPointRef: String): LiveData<Resource<VVSLineResponse>> = load { vvsLineService.getLines(stopPointRef) }

    /**
     * Any exception becomes null, so a null result covers every kind of failure.
     */
    suspend fun loadVehicleLocation(ref: String): VVSVehicleLocationResponse? = try {
        vvsLineService.getVehicleLocation(ref)
    } catch (e: Exception) {
        null
    }

    /**
     * Failures become null here, the same as in loadVehicleLocation.
     */
    suspend fun loadPath(journeyRef: String): PathResponse? = try {
        vvsPathService.getPath(journeyRef)
    } catch (e: Exception) {
        null
    }

    /**
     * The corner strings are passed through unchanged, so callers must supply them already
     * encoded, and any failure becomes null.
     */
    suspend fun loadPOIs(boundingBoxLU: String, boundingBoxRL: String): POIResponse? = try {
        vvsPoiService.getPOIs(boundingBoxLU, boundingBoxRL)
    } catch (e: Exception) {
        null
    }
}
