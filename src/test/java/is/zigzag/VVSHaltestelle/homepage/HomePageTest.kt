/*
 * Exercises the home page, IntroductionActivity, opened with the onboarding flag already set. It
 * covers the last-used list kept in DataRepository, swipe to delete with undo, the nearby tab fed
 * by a faked GPS location and permission state, and the in-place text search. Stops are saved
 * through the same preferences the app reads, before the activity starts. Posted work is advanced
 * with idleFor, and network results are awaited with AppStart.idleUntil. Stopping the server and
 * restarting it on the same port produces network errors and recoveries.
 */
package `is`.zigzag.VVSHaltestelle.homepage

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import `is`.zigzag.VVSHaltestelle.AppStart
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.activity.IntroductionActivity
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.repository.DataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class HomePageTest {
    companion object {
        /**
         * A getter, so each access reads the current test's application.
         */
        val app get() = RuntimeEnvironment.getApplication()
        /**
         * A new DataRepository on each access, over the same preferences the app uses, so reads
         * see what the app wrote.
         */
        val stops get() = DataRepository(app.getSharedPreferences("VVSAPP", Context.MODE_PRIVATE))

        /**
         * One type becomes the main type; zero or several types give UNKNOWN.
         */
        fun stop(name: String, ref: String, vararg types: StationType) =
            PredefinedStation(name, types.singleOrNull() ?: StationType.UNKNOWN, types.toList(), null, emptyList(), ref, 48.77, 9.17, "Stuttgart", 0L)

        /** Saves the stops as used one after the other, the last one newest. */
        fun used(vararg stations: PredefinedStation) = stations.forEach { stops.addStationToLastUsedList(it); Thread.sleep(2) }

        /** The station names in the list's rows, in order. */
        fun names(list: RecyclerView) = (1 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            // Position 0 is the row above the stops, so counting starts at 1; rows without a
            // laid-out holder give null and are dropped.
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.station_name)?.text?.toString()
        }

        /**
         * Runs the main-looper tasks that fall due within the given time, so delayed posts and
         * animations advance.
         */
        fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * A var, so restartServer can replace it and the After method stops the current one.
     */
    private var server = AppStart.startServer()
    private lateinit var home: ActivityController<IntroductionActivity>
    private val activity get() = home.get()
    private val list get() = activity.findViewById<RecyclerView>(R.id.locations_recycler_view)

    @After
    fun stop() = server.stop()

    /** Starts the stand-in server again where the app expects it. */
    private fun restartServer() {
        server.stop()
        // Reuses the port from the URL that startServer stored, because the app keeps calling that
        // address.
        server = StubServer(File("stubs/server/data")).also { it.start(URI(System.getProperty("trias.url")).port) }
    }

    private fun openHome() {
        // The flag is stored before setup, so the activity opens as it does after onboarding.
        app.getSharedPreferences("VVSAPP", 0).edit().putBoolean("ONBOARDING_COMPLETED", true).commit()
        home = Robolectric.buildActivity(IntroductionActivity::class.java).setup()
    }

    /**
     * After the click, half a second of main-looper time runs so posted work can finish.
     */
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idleFor(500) }

    /**
     * Throws when the position has no laid-out view holder.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Drags the row at the adapter position across the list, as a finger does. */
    private fun swipe(position: Int) {
        // Vertical middle of the row, in list coordinates.
        val y = row(position).let { it.top + it.height / 2f }
        var time = SystemClock.uptimeMillis()
        // Each event comes 16 ms after the previous one, so the drag has a speed.
        fun touch(action: Int, x: Float) = list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)).also { time += 16 }
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * list.width / 5f) }
        // Releases at twice the list width, past the edge, then lets a second pass for the dismiss
        // animation.
        touch(MotionEvent.ACTION_UP, 2f * list.width)
        idleFor(1000)
    }

    private fun locate(latitude: Double, longitude: Double) {
        // Grants fine location and sets a last known GPS fix, so the nearby tab has a position to
        // look up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude })
        }
    }

    /**
     * Clicks the view of tab 1, as a user tap does.
     */
    private fun nearbyTab() = activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()

    /** The error card's message, if the card shows. */
    private fun error() = activity.findViewById<TextView>(R.id.error_message).takeIf { it.isShown }?.text?.toString()

    /** Draws the frames of the home page's animated switch between tabs and search, which Robolectric does not draw. */
    private fun settle() {
        // Thirty draws, 20 ms apart, let about 600 ms of real time pass for the animation.
        val frame = Canvas(Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888))
        repeat(30) { Thread.sleep(20); activity.window.decorView.draw(frame) }
        idleFor(500)
    }

    @Test
    fun lastUsedStopsOpenOnTapAndSwipeAwayWithUndo() {
        used(stop("Schlossplatz", "de:08111:6071", StationType.UBAHN), stop("Feuersee", "de:08111:6052", StationType.SBAHN),
            stop("Rathaus", "de:08111:6054", StationType.UBAHN))
        openHome()
        // Newest first: Rathaus was saved last.
        assertEquals(listOf("Rathaus", "Feuersee", "Schlossplatz"), names(list))

        // Row 3 is Schlossplatz. Opening it must start DepartureActivity with its ref, and on
        // resume it moves to the top.
        row(3).performClick()
        val departures = shadowOf(activity).nextStartedActivity
        assertEquals(DepartureActivity::class.java.name, departures.component!!.className)
        assertEquals("de:08111:6071", departures.getStringExtra(DepartureActivity.STATION_REF))
        home.pause().resume()
        idleFor(500)
        assertEquals(listOf("Schlossplatz", "Rathaus", "Feuersee"), names(list))

        swipe(0) // the spacer row above the stops stays
        // Position 2 is Rathaus, which leaves both the list and storage; the snackbar's undo puts
        // it back in its old place.
        swipe(2)
        assertEquals(listOf("Schlossplatz", "Feuersee"), names(list))
        assertEquals(listOf("Schlossplatz", "Feuersee"), stops.getLastUsedStations().map { it.stationName })
        click(R.id.snackbar_action)
        assertEquals(listOf("Schlossplatz", "Rathaus", "Feuersee"), names(list))
        assertEquals(listOf("Schlossplatz", "Rathaus", "Feuersee"), stops.getLastUsedStations().map { it.stationName })
    }

    @Test
    fun nearbyStopsShowTheTypesOfTheirLines() {
        locate(48.7496, 9.17) // Degerloch
        openHome()
        nearbyTab()
        AppStart.idleUntil { names(list).isNotEmpty() }
        assertEquals("Degerloch", names(list).first())
        // Its modes are rack railway and line taxi; by its lines (rack railway 10, LT 71) it is no bus stop.
        assertTrue(row(1).findViewById<View>(R.id.funicular_icon).isShown)
        assertFalse(row(1).findViewById<View>(R.id.bus_icon).isShown)
    }

    @Test
    fun nearbyErrorCardAsksForPermissionThenOpensLocationSettings() {
        openHome()
        // The home page asks for location permission when it starts.
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, arrayOf(), intArrayOf()) // interrupted: a denial
        nearbyTab()
        assertEquals(app.getString(R.string.homepage_permission_error), error())
        // With a rationale due, the error button must request the permission again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        click(R.id.error_button)
        assertNotSame(asked, shadowOf(activity).lastRequestedPermission)

        locate(48.137, 11.575) // Munich: no stop nearby
        home.pause().resume()
        AppStart.idleUntil { error() != null }
        assertEquals(app.getString(R.string.homepage_no_station_error), error())

        // With location off, the card shows the permission error again, and its next click opens
        // the location settings.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        click(R.id.error_button)
        assertEquals(app.getString(R.string.homepage_permission_error), error())
        click(R.id.error_button)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun nearbyNetworkErrorRetries() {
        // The server is down before the first nearby request.
        server.stop()
        locate(48.7762, 9.1733) // Stadtmitte
        openHome()
        nearbyTab()
        AppStart.idleUntil { error() != null }
        assertEquals(app.getString(R.string.error_network), error())
        // With the server back, the error button retries: the list fills and the card goes away.
        restartServer()
        click(R.id.error_button)
        AppStart.idleUntil { names(list).isNotEmpty() }
        assertEquals(null, error())
        assertEquals("Stadtmitte", names(list).first())
    }

    @Test
    fun inPlaceSearchListsStopsAndBackReturnsToTheTabs() {
        used(stop("Schlossplatz", "de:08111:6071", StationType.UBAHN))
        openHome()
        click(R.id.text_search_button)
        settle()
        val text = activity.findViewById<EditText>(R.id.location_search_edit_text)
        assertTrue(text.isShown)
        text.setText("Hauptbahnhof")
        // Three Hauptbahnhof stops, in the order the server returns them.
        AppStart.idleUntil { names(list).size == 3 }
        assertEquals(listOf("Hauptbahnhof (tief)", "Hauptbahnhof (oben)", "Hauptbahnhof (Arnulf-Klett-Platz)"), names(list))
        swipe(1) // a search result is no stored stop
        assertEquals(3, names(list).size)
        assertEquals(listOf("Schlossplatz"), stops.getLastUsedStations().map { it.stationName })

        click(R.id.text_search_loading_icon) // clear
        assertEquals("", text.text.toString())
        assertEquals(emptyList<String>(), names(list))
        // A failed search ends on the empty-result view, with no loading rows left.
        server.stop()
        text.setText("Feuersee")
        AppStart.idleUntil { activity.findViewById<View>(R.id.empty_text_search).isShown }
        assertEquals(1, list.adapter!!.itemCount) // no loading rows left

        restartServer()
        text.setText("Charlottenplatz")
        activity.findViewById<View>(R.id.back_button).performClick() // the answer comes once search is left
        settle()
        assertTrue(activity.findViewById<View>(R.id.tab_host).isShown)
        // The late answer does not replace the last-used list.
        assertEquals(listOf("Schlossplatz"), names(list))
    }
}
