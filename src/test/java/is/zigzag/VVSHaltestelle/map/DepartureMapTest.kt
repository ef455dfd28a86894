/*
 * Checks the departure screen's map under Robolectric with native graphics, against a local server
 * whose clock is shifted to noon Berlin time. Each test builds a DepartureActivity for a
 * predefined station through open and takes the DepartureMapFragment by its id. It then runs the
 * looper until markers, circles or polylines appear. The tests cover the station marker and
 * weather on opening, and the POIs inside the walking circle together with the type filter. They
 * also cover the lines and vehicles of the selected tab, whose positions stop changing once the
 * activity is paused, and the location button that moves the camera.
 */
package `is`.zigzag.VVSHaltestelle.map

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.SphericalUtil
import `is`.zigzag.VVSHaltestelle.AppStart
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.data.POIType
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment
import `is`.zigzag.VVSHaltestelle.module.departure.map.MapUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.function.Supplier

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DepartureMapTest {
    // The server's vehicles and weather run from noon today on, when every line is out and it is day.
    private val server = AppStart.startServer().apply {
        val start = Instant.now()
        val noon = ZonedDateTime.now(ZoneId.of("Europe/Berlin")).with(LocalTime.NOON).toInstant()
        // Keeps the real time elapsed since the server was built: if the test has run for 5 s, the
        // server's clock reads 12:00:05 Berlin time.
        clock = Supplier { noon + Duration.between(start, Instant.now()) }
    }

    @After
    fun stop() = server.stop()

    /**
     * Builds a station from the ref, name, position and types given, with types[0] as its main
     * type, so at least one type must be passed. setup() takes the activity to resumed, and the
     * controller is returned so that a test can pause it later.
     */
    private fun open(ref: String, name: String, at: LatLng, vararg types: StationType): ActivityController<DepartureActivity> {
        val stop = PredefinedStation(name, types[0], types.toList(), null, listOf(), ref, at.latitude, at.longitude, "Stuttgart", 0)
        return Robolectric.buildActivity(DepartureActivity::class.java,
            DepartureActivity.createIntent(RuntimeEnvironment.getApplication(), stop, false)).setup()
    }

    // Hauptbahnhof (Arnulf-Klett-Platz): U14 and bus 44.
    private val klettPlatz = LatLng(48.78316, 9.18113)
    private fun openKlettPlatz() = open("de:08111:6112", "Hauptbahnhof (Arnulf-Klett-Platz)", klettPlatz, StationType.UBAHN, StationType.BUS).get()

    /**
     * The cast throws if the layout's departure_map_fragment holds another fragment type.
     */
    private fun mapOf(activity: DepartureActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.departure_map_fragment) as DepartureMapFragment

    // Runs the main looper with its clock, so that the markers' 3-second moves end, until the condition holds.
    private fun runUntil(condition: () -> Boolean) =
        AppStart.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); condition() }

    /**
     * Measures wall-clock time, while each check inside runUntil also moves the looper clock on by
     * 3 s, so even runFor(1000) lets the 3-second marker moves finish.
     */
    private fun runFor(millis: Long) = (System.currentTimeMillis() + millis).let { end -> runUntil { System.currentTimeMillis() > end } }

    @Test
    fun opensOnTheStationWithItsMarkerAndWeather() {
        val tief = LatLng(48.78339, 9.18023)
        val activity = open("de:08111:6118", "Hauptbahnhof (tief)", tief, StationType.SBAHN).get()
        AppStart.idleUntil { activity.findViewById<View>(R.id.weather_layout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.weather_layout).visibility)
        val map = mapOf(activity).map
        val marker = map.markers.single { it.title == "Hauptbahnhof (tief)" }
        assertEquals(tief, marker.position)
        assertEquals(R.drawable.sbahn_sign, marker.icon.resourceId)
        // The station's info window is already open on load, and the map's adapter renders it as a
        // TextView holding the title.
        assertTrue(marker.isInfoWindowShown)
        assertEquals("Hauptbahnhof (tief)", (map.infoWindowAdapter.getInfoWindow(marker) as TextView).text)
        assertEquals(tief, map.cameraPosition.target)
        // Stuttgart's weather area by day: scattered clouds, 19.5 °C.
        assertEquals("19 °C", activity.findViewById<TextView>(R.id.temperature_text).text)
        assertEquals(R.drawable.scattered_clouds, shadowOf(activity.findViewById<ImageView>(R.id.weather_icon).drawable).createdFromResId)
    }

    @Test
    fun showsThePoisWithinWalkingDistanceThatTheFilterAllows() {
        val activity = openKlettPlatz()
        val fragment = mapOf(activity)
        val map = fragment.map
        // The wait only requires at least 13 markers, while the exact check below also fails on
        // any extra marker.
        AppStart.idleUntil { fragment.poiMarkersMap.size >= 13 } // the markers come in one by one
        assertEquals(600.0, map.circles.single().radius, 0.0)
        // Heading 180° is due south, so the circle's label marker sits on the circle's edge, 600 m
        // below the station.
        assertTrue(map.markers.any { it.position == SphericalUtil.computeOffset(klettPlatz, 600.0, 180.0) }) // its label
        assertEquals(13, fragment.poiMarkersMap.size) // of the data set's 17 POIs, 4 lie farther than 600 m

        activity.findViewById<View>(R.id.filter_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filters = activity.findViewById<RecyclerView>(R.id.filter_recycler_view)
        // The filter rows follow POIType's declaration order, so FOOD's ordinal is its row;
        // clicking its switch turns food off before OK applies the filter.
        filters.findViewHolderForAdapterPosition(POIType.FOOD.ordinal)!!.itemView.findViewById<SwitchCompat>(R.id.poi_type_switch).performClick()
        activity.findViewById<View>(R.id.ok_button).performClick()
        map.moveCamera(CameraUpdateFactory.zoomTo(16f)) // close enough for the labels
        AppStart.idleUntil { fragment.poiMarkersMap.values.none { it.first.poiType == POIType.FOOD && it.second.isVisible } }
        val shown = map.markers.filter { it.isVisible }
        // Each POI's marker and its label, but no food.
        fragment.poiMarkersMap.values.forEach { (poi, _) -> assertEquals(if (poi.poiType == POIType.FOOD) 0 else 2, shown.count { it.position == poi.latLng }) }
    }

    @Test
    fun drawsTheSelectedLinesAndTheirMovingVehicles() {
        val controller = open("de:08111:6112", "Hauptbahnhof (Arnulf-Klett-Platz)", klettPlatz, StationType.UBAHN, StationType.BUS)
        val activity = controller.get()
        val map = mapOf(activity).map
        // Stops and vehicles are told apart only by z-index: 1 for stops and 2 for vehicles.
        val stops = { map.markers.filter { it.zIndex == 1f } }
        val vehicles = { map.markers.filter { it.zIndex == 2f } } // with their line name and delay
        val tabs = activity.findViewById<TabLayout>(R.id.station_type_tab_layout)
        AppStart.idleUntil { map.polylines.size == 2 } // U14, both directions
        // Lets the stop markers settle before they are counted.
        runFor(1000)
        assertEquals(9, stops().size) // the two directions share their stops: one marker each
        // The wait below confirms by the bus_red colour that tab 1 shows the bus lines.
        tabs.getTabAt(1)!!.view.performClick()
        // Waits for all three conditions together: lines in bus red, the six stops and at least
        // one vehicle. This way, items left over from U14 cannot meet the condition.
        AppStart.idleUntil { map.polylines.all { it.color == activity.getColor(R.color.bus_red) } && stops().size == 6 && vehicles().isNotEmpty() }
        assertEquals(1, map.polylines.size) // bus 44 starts here: one direction
        // Vehicle icons are bitmaps of the line name, so the expected icon is rendered the same
        // way and compared pixel by pixel with sameAs.
        val name = MapUtil.getTextAsBitmap(activity, "44", 16)
        assertTrue(vehicles().any { it.icon.bitmap.sameAs(name) })

        // Positions are compared as lists in marker order, so a move by any vehicle counts.
        val before = vehicles().map { it.position }
        runUntil { vehicles().map { it.position } != before } // the next poll, 3 s later
        assertNotEquals(before, vehicles().map { it.position })

        controller.pause()
        runFor(1000) // a poll under way
        // Taken after a poll already under way has had time to land. The 4 s that follow span more
        // than one 3-second poll interval, so an unchanged list means no poll moved a vehicle
        // while paused.
        val paused = vehicles().map { it.position }
        runFor(4000)
        assertEquals(paused, vehicles().map { it.position })
    }

    @Test
    fun theLocationButtonMovesTheCameraToTheDevice() {
        val activity = openKlettPlatz()
        val map = mapOf(activity).map
        AppStart.idleUntil { map.markers.isNotEmpty() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        // The GPS provider is switched on and the permission granted before the click, and the
        // location is simulated only after it.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity.findViewById<View>(R.id.current_location_button).performClick()
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.7758; longitude = 9.1829 })
        shadowOf(Looper.getMainLooper()).idle()
        // The camera target equals the simulated point exactly once the looper is idle.
        assertEquals(LatLng(48.7758, 9.1829), map.cameraPosition.target)
    }
}
