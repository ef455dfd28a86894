/*
 * Checks VVSRepository end to end against a StubServer that answers from the files in
 * stubs/server/data on a local port. Before each test, the trias, efa and weather URL system
 * properties are set to that server, and each test builds a fresh repository from AppModule's
 * providers. LiveData results are read with await, which pumps the Robolectric main looper until
 * the resource leaves LOADING, and suspend calls run under runBlocking. The last two tests stop
 * the server or switch the STAGING preference to check failures and host selection.
 */
package `is`.zigzag.VVSHaltestelle.repository

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import `is`.zigzag.VVSHaltestelle.AppExecutors
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.di.AppModule
import `is`.zigzag.VVSHaltestelle.vo.Resource
import `is`.zigzag.VVSHaltestelle.vo.Status
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VVSRepositoryTest {

    private val server = StubServer(File("stubs/server/data"))
    /**
     * This is the SharedPreferences file handed to the host selection interceptor, and the staging
     * test writes STAGING into it.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("VVSAPP", Context.MODE_PRIVATE)

    @Before
    fun pointSettingsAtStandIn() {
        // start(0) returns the port it bound, and that port goes into a base URL ending in a
        // slash.
        val url = "http://127.0.0.1:${server.start(0)}/"
        // All three keys get the same base URL, and they are set before any test builds its
        // repository.
        listOf("trias.url", "efa.url", "weather.url").forEach { System.setProperty(it, url) }
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call wires a new repository from AppModule providers, so the staging test can set
     * trias.staging.url before building its own.
     */
    private fun repository(): VVSRepository {
        val module = AppModule()
        return VVSRepository(module.provideVVSService(module.provideHostSelectionInterceptor(preferences)), module.provideVVSLineService(),
            module.provideVVSPathService(), module.provideVVSPoiService(), AppExecutors())
    }

    /**
     * Observes forever and then polls every 10 ms, idling the main looper each round so posted
     * values arrive. The loop stops once the latest value is not LOADING or after 10 s. If nothing
     * has been posted yet, last is null and its status is not LOADING, so the loop is skipped and
     * the !! throws.
     */
    private fun <T> LiveData<Resource<T>>.await(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (last?.status == Status.LOADING && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return last!!
    }

    /**
     * Maps each location to its stop point ref, giving null as soon as any level of the response
     * is null.
     */
    private fun refs(resource: Resource<`is`.zigzag.VVSHaltestelle.api.LocationResponse>) =
        resource.data?.serviceDelivery?.deliveryPayload?.locationInformationResponse?.locationList?.map { it.location?.stopPoint?.stopPointRef }

    @Test
    fun stopsByNameReferenceAndCoordinate() {
        val repository = repository()
        // The suspend variant returns a response object rather than LiveData, so its body is read
        // directly; comparing sets ignores the order of the stops.
        val byName = runBlocking { repository.loadStationsByName("Hauptbahnhof") }
        assertEquals(setOf("de:08111:6118", "de:08111:6115", "de:08111:6112"),
            byName.body()?.serviceDelivery?.deliveryPayload?.locationInformationResponse?.locationList?.map { it.location?.stopPoint?.stopPointRef }?.toSet())
        assertEquals(listOf("de:08111:6112"), refs(repository.loadStationsForReference("de:08111:6112").await()))
        assertTrue(refs(repository.loadStations("Hauptbahnhof (tief)").await())!!.contains("de:08111:6118"))
        // Only the first result is checked here, so the order of the results matters for this
        // call.
        assertEquals("de:08111:6112", refs(repository.loadStationsForCoordinate(48.78316, 9.18113).await())!!.first())
    }

    @Test
    fun departuresWithModeFilterThenTripPathAndVehicles() {
        val repository = repository()
        // The BUS filter and the last argument 5 show up in the assertions as five events, each
        // with ptMode bus.
        val departures = repository.loadDepartures("de:08111:6112", StationType.BUS, null, 5).await()
        val events = departures.data!!.serviceDelivery!!.deliveryPayload!!.stopEventResponse!!.stopEventResultList!!
        assertEquals(5, events.size)
        assertTrue(events.all { it.stopEvent?.service?.mode?.ptMode == "bus" })

        val service = events.first().stopEvent!!.service!!
        // The first departure's journeyRef feeds the trip, path and vehicle calls, so the stub
        // data must hold all three for it.
        val trip = repository.loadTripInfo(service.journeyRef!!).await()
        val result = trip.data!!.serviceDelivery!!.deliveryPayload!!.tripInfoResponse!!.tripInfoResult!!
        assertEquals(service.lineRef, result.service?.lineRef)
        assertTrue((result.onwardCallList.orEmpty() + result.previousCallList.orEmpty()).size > 2)

        val path = runBlocking { repository.loadPath(service.journeyRef!!) }
        assertTrue(path!!.transportations!!.first().coords!!.isNotEmpty())
        val lineRef = service.lineRef!!.split(":")
        // The key joins field 4 of the colon-split journeyRef with fields 1 and last of the
        // lineRef. For example, journeyRef "vvs:20014:_:H:j26:1" with lineRef "vvs:20014:_:H"
        // gives "j26-vvs-20014-H-".
        val vehicles = runBlocking { repository.loadVehicleLocation("${service.journeyRef!!.split(":")[4]}-vvs-${lineRef[1]}-${lineRef.last()}-") }
        assertTrue(vehicles!!.all { it.journeyIdentifier.startsWith(service.lineRef!!) })
    }

    @Test
    fun linesPoisAndWeather() {
        val repository = repository()
        val lines = repository.loadLinesForStation("de:08111:6112").await()
        assertEquals(setOf("Stadtbahn", "Bus"), lines.data!!.lines.map { it.product.name }.toSet())

        // Both corners are given as longitude:latitude, already URL-encoded, so the square
        // brackets appear as %5B and %5D.
        val pois = runBlocking { repository.loadPOIs("9.186:48.787:WGS84%5Bdd.ddddd%5D", "9.174:48.779:WGS84%5Bdd.ddddd%5D") }
        assertTrue(pois!!.pois!!.isNotEmpty() && pois.pois!!.all { it.properties.getPoiType() != null })

        // The weather repository is built directly, with its own service and executors, rather
        // than through repository().
        val weather = WeatherRepository(AppModule().provideWeatherService(), AppExecutors()).loadWeatherInfo(48.78, 9.18).await()
        assertTrue(weather.data!!.main!!.temp > -50f && weather.data!!.weather!!.first().icon.matches(Regex("\\d\\d[dn]")))
    }

    @Test
    fun unreachableServerGivesNetworkError() {
        // The server is stopped before the repository is built, so every request in this test
        // fails to connect.
        server.stop()
        val repository = repository()
        // The LiveData path reports the failure in the resource message, the suspend path in the
        // response message, and loadPath returns null.
        assertEquals("NETWORK_ERROR", repository.loadStations("Hauptbahnhof").await().message)
        val byName = runBlocking { repository.loadStationsByName("Hauptbahnhof") }
        assertFalse(byName.isSuccessful)
        assertEquals("NETWORK_ERROR", byName.message())
        assertNull(runBlocking { repository.loadPath("vvs:20014:_:H:j26:1") })
    }

    @Test
    fun stagingSendsTriasRequestsToTheStagingHost() {
        val staging = StubServer(File("stubs/server/data"))
        // A second server on its own port is named by trias.staging.url. The main server is
        // stopped after the repository is built, so only the staging server still answers.
        System.setProperty("trias.staging.url", "http://127.0.0.1:${staging.start(0)}/")
        val repository = repository()
        server.stop()
        try {
            // With STAGING unset, the request fails. After the preference is committed, the same
            // repository instance succeeds, which shows that the preference is read for each
            // request.
            assertEquals(Status.ERROR, repository.loadStations("Hauptbahnhof").await().status)
            preferences.edit().putBoolean("STAGING", true).commit()
            assertEquals(Status.SUCCESS, repository.loadStations("Hauptbahnhof").await().status)
        } finally {
            staging.stop()
        }
    }
}
