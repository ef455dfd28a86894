/*
 * Drives DepartureActivity against the test server. Each test builds the activity from an intent,
 * then waits until the refresh button shows, which marks a finished load with data or an error.
 * Helpers read the board as rows of shown texts, so assertions index texts(a)[row][column], with
 * line, destination, platform and time in that order. Tabs, taps and refresh clicks all go through
 * loaded, so every assertion sees a settled screen. Stopping the server mid-test turns the next
 * request into a network error.
 */
package `is`.zigzag.VVSHaltestelle.departure

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import `is`.zigzag.VVSHaltestelle.AppStart
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.data.StationType.BUS
import `is`.zigzag.VVSHaltestelle.data.StationType.REGIO
import `is`.zigzag.VVSHaltestelle.data.StationType.SBAHN
import `is`.zigzag.VVSHaltestelle.data.StationType.UBAHN
import `is`.zigzag.VVSHaltestelle.module.departure.adapter.TripAdapter
import `is`.zigzag.VVSHaltestelle.module.departure.board.DepartureViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The departure board, trips, trip-planner links, QR links and the POI filter panel of DepartureActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2800dp") // tall enough for a page of 20 departures, "load more" and the footer
class DepartureBoardTest {
    /**
     * Started in the field initializer so the app's URL settings point at it before any activity
     * is built.
     */
    private val server = AppStart.startServer()
    private val app = RuntimeEnvironment.getApplication()
    private val hbf = "de:08111:6112" // Hauptbahnhof (Arnulf-Klett-Platz): U14 and bus 44

    @After
    fun stop() = server.stop()

    /** Opens a stop as the home page does, and waits until its departures (or an error) are shown. */
    private fun open(ref: String, vararg types: StationType, platform: String? = null) = open(DepartureActivity.createIntent(app,
        PredefinedStation("Halt", StationType.UNKNOWN, types.toList(), platform, listOf(), ref, 48.78, 9.18, "Stuttgart", 0), false))

    /**
     * setup runs create, start and resume; the activity is then returned only after loaded has
     * waited for it.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(DepartureActivity::class.java, intent).setup().get().also { loaded(it) }

    /**
     * Idles once so queued work posts, then polls for up to ten seconds, because replies arrive on
     * network threads. If the button never shows, the helper just returns and the next assertion
     * fails.
     */
    private fun loaded(a: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        AppStart.idleUntil { a.findViewById<View>(R.id.refresh_button).isShown }
    }

    /**
     * Returns at once when the refresh button is already shown, so a tap that starts no load costs
     * little.
     */
    private fun tap(a: Activity, view: View) = view.performClick().also { loaded(a) }

    private fun click(a: Activity, id: Int) = tap(a, a.findViewById(id))

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.departure_recycler_view)

    /**
     * Only attached children are read: rows scrolled out of view are missing, which is why the
     * class asks for a tall screen.
     */
    private fun rows(a: Activity) = list(a).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    /**
     * Hidden views and blank texts drop out, so a row's size separates a delayed departure (5
     * texts) from an on-time one (4).
     */
    private fun texts(a: Activity) = rows(a).map { AppStart.shownTexts(it) }

    /**
     * Takes the first row containing the exact text and throws NoSuchElementException when none is
     * shown.
     */
    private fun row(a: Activity, text: String) = rows(a).first { text in AppStart.shownTexts(it) }

    /**
     * Finds the row showing the later string and taps the button inside that row.
     */
    private fun loadMore(a: Activity) = tap(a, row(a, app.getString(R.string.later)).findViewById(R.id.load_more_button))

    /**
     * A tab's label is the joined shown texts of its tab view, so icons without text add nothing.
     */
    private fun tabs(a: Activity, id: Int) = a.findViewById<TabLayout>(id).let { t -> (0 until t.tabCount).map { AppStart.shownTexts(t.getTabAt(it)!!.view).joinToString(" ") } }

    private fun selectTab(a: Activity, id: Int, position: Int) = a.findViewById<TabLayout>(id).getTabAt(position)!!.select().also { loaded(a) }

    /**
     * Null when the view is hidden, which lets a test tell an absent panel from an empty text.
     */
    private fun shown(a: Activity, id: Int) = a.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    @Test
    fun boardShowsDeparturesPerTypeTabRemembersTheTabLoadsMoreRefreshesAndTicks() {
        var a = open(hbf, UBAHN, BUS)
        assertEquals(listOf("Stadtbahn", "Bus"), tabs(a, R.id.station_type_tab_layout))
        // line, destination, platform, time, and the estimated time where it differs (a delay)
        val departure = Regex("U14,(Stöckach|Marienplatz),Gl [12],\\d\\d:\\d\\d(,\\d\\d:\\d\\d)?")
        // Only the first 20 rows are departures; the load-more row and the footer follow them.
        assertTrue(texts(a).take(20).all { departure.matches(it.joinToString(",")) })
        // At least one departure must carry a differing estimated time.
        assertTrue(texts(a).any { it.size == 5 })
        selectTab(a, R.id.station_type_tab_layout, 1)
        assertEquals("44", texts(a)[0][0])
        // Bad Cannstatt: the R-Bahn tab holds none of the S-Bahn tab's lines.
        val cannstatt = open("de:08111:6205", SBAHN, REGIO)
        // Departure rows hold at least four texts; the single-text footer is filtered out.
        val lines = { texts(cannstatt).filter { it.size >= 4 }.map { it[0] }.toSet() }
        assertEquals(setOf("S1"), lines())
        selectTab(cannstatt, R.id.station_type_tab_layout, 1)
        assertEquals(setOf("MEX 16"), lines())
        // A new activity for the same stop opens on the Bus tab chosen earlier, so the type tab
        // choice outlives the activity.
        a = open(hbf, UBAHN, BUS)
        assertEquals(1, a.findViewById<TabLayout>(R.id.station_type_tab_layout).selectedTabPosition)
        assertEquals("44", texts(a)[0][0])

        // The footer is the last row and holds exactly one text.
        val footer = { texts(a).last().single() }
        assertEquals(app.getString(R.string.time_passed, 0), footer())
        // Sets the value directly, so the test need not wait a real minute.
        ViewModelProvider(a)[DepartureViewModel::class.java].elapsedTime.value = 2 // what the minute timer posts
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.time_passed, 2), footer())
        // A refresh resets the elapsed minutes to 0 and keeps the Bus tab.
        click(a, R.id.refresh_button)
        assertEquals(app.getString(R.string.time_passed, 0), footer())
        assertEquals("44", texts(a)[0][0])
        assertEquals(22, list(a).adapter!!.itemCount) // 20 departures, "load more" and the footer
        loadMore(a)
        // One more page of 20 departures: 22 + 20 = 42.
        assertEquals(42, list(a).adapter!!.itemCount)
    }

    @Test
    fun directionTabsSplitAStopByItsPlatformAndARefreshKeepsTheChosenTab() {
        val a = open("de:08111:6118", SBAHN, platform = "Gleis 1") // Hauptbahnhof (tief), S1
        // Direction tabs are named after the platforms.
        assertEquals(listOf("Gleis 1", "Gleis 2"), tabs(a, R.id.direction_tab_layout))
        assertEquals("Schwabstraße", texts(a)[0][1])
        selectTab(a, R.id.direction_tab_layout, 1)
        assertEquals("Bad Cannstatt", texts(a)[0][1])
        // A refresh must keep direction tab 1 and its destination.
        click(a, R.id.refresh_button)
        assertEquals(1, a.findViewById<TabLayout>(R.id.direction_tab_layout).selectedTabPosition)
        assertEquals("Bad Cannstatt", texts(a)[0][1])
    }

    @Test
    fun errorsShowTheirPanelsAndAMultiTypeStopWhoseTypesFailShowsItsTabs() {
        // A stop with no departures shows the departures error.
        assertEquals(app.getString(R.string.error_departures), shown(open("de:08111:9999", UBAHN), R.id.error_message))
        // Even when loading fails, a stop with two types still shows both type tabs.
        val multi = open("de:08111:9999", UBAHN, BUS)
        assertEquals(listOf("Stadtbahn", "Bus"), tabs(multi, R.id.station_type_tab_layout))
        val a = open(hbf, UBAHN)
        // With the server stopped, the request fails at the connection, giving the network error
        // rather than the departures one.
        server.stop()
        click(a, R.id.refresh_button)
        assertEquals(app.getString(R.string.error_network), shown(a, R.id.error_message))
    }

    @Test
    fun stopsWithoutAKnownTypeShowTheirDepartures() {
        // A stop opened with no types still lists its departures.
        assertEquals("U14", texts(open("de:08111:6072"))[0][0]) // Staatsgalerie
        // A QR code for Linientaxi 71 at Degerloch: its demand-taxi departures give the board no type.
        val taxi = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://qr.vvs.de/mng/#!/XSLT_DM_REQUEST@lines?name_dm=de:08111:6019&line=vvs:35071:_:H&qr")))
        assertEquals("LT 71", texts(taxi)[0][0])
    }

    @Test
    fun aTappedDepartureShowsItsTripWithTimeTabsAndATappedStopOpensItsBoard() {
        val a = open(hbf, UBAHN)
        // Loads a second page first, so the one-page count after opening Staatsgalerie shows that
        // paging was reset.
        loadMore(a)
        tap(a, rows(a)[0])
        assertEquals("U14", shown(a, R.id.line_name))
        val current = row(a, "Hauptbahnhof (Arnulf-Klett-Platz)")
        // The stop the trip was opened from is drawn with the selected-stop drawable.
        assertEquals(R.drawable.stop_selected, shadowOf(current.findViewById<ImageView>(R.id.pearl_image).drawable).createdFromResId)
        // The second shown text is the stop's time, kept to compare after switching the time tab.
        val time = AppStart.shownTexts(current)[1]
        // The realtime icon marks a stop with a realtime estimate, and only such a stop.
        val trip = list(a).adapter as TripAdapter
        assertTrue(current.findViewById<View>(R.id.realtime_icon).isShown)
        // Clearing every estimated time in the adapter must hide the realtime icon.
        trip.dataSet = trip.dataSet.map { it.copy(estimatedTime = null) }
        trip.notifyDataSetChanged()
        loaded(a)
        assertEquals(View.GONE, row(a, "Hauptbahnhof (Arnulf-Klett-Platz)").findViewById<View>(R.id.realtime_icon).visibility)
        // The second trip tab shows another time for the same stop.
        selectTab(a, R.id.trip_tab_layout, 1)
        assertNotEquals(time, AppStart.shownTexts(row(a, "Hauptbahnhof (Arnulf-Klett-Platz)"))[1])

        // Back from a trip returns to the board instead of finishing the activity.
        a.onBackPressed()
        loaded(a)
        assertFalse(a.isFinishing)
        assertEquals("Halt", shown(a, R.id.stop_name))
        assertEquals("U14", texts(a)[0][0])

        tap(a, rows(a)[0])
        // A tapped stop opens its own board in the same activity.
        tap(a, row(a, "Staatsgalerie"))
        assertEquals("Staatsgalerie", shown(a, R.id.stop_name))
        assertEquals("U14", texts(a)[0][0])
        assertEquals(22, list(a).adapter!!.itemCount) // a new stop starts again at one page

        tap(a, rows(a)[0])
        // With the server down, the trip tab switch fails; the refresh button showing again means
        // the spinner ended.
        server.stop()
        selectTab(a, R.id.trip_tab_layout, 1) // the trip fails to load: the spinner stops
        assertTrue(a.findViewById<View>(R.id.refresh_button).isShown)
    }

    @Test
    fun vonAndNachOpenTheTripPlannerFromAndToTheStopInABrowser() {
        val a = open(hbf, UBAHN)
        // Each button must start a VIEW intent whose decoded URL carries the stop ref under orig
        // or dest.
        for ((button, field) in listOf(R.id.von_button to "orig", R.id.nach_button to "dest")) {
            a.findViewById<View>(button).performClick()
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertTrue(Uri.decode(intent.dataString).contains("\"$field\":\"$hbf\""))
        }
    }

    @Test
    fun anExternalQRLinkOpensItsStopsBoardAndAnEmptyLookupShowsTheError() {
        val link = "https://qr.vvs.de/mng/#!/XSLT_DM_REQUEST@lines?name_dm=%s&line=vvs:20014:_:H&qr"
        // The link's name_dm parameter picks the stop; an unknown ref leads to the departures
        // error.
        val empty = open(Intent(Intent.ACTION_VIEW, Uri.parse(link.format("de:08111:9999"))))
        assertEquals(app.getString(R.string.error_departures), shown(empty, R.id.error_message))

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.format(hbf)))
        // The manifest routes such links to DepartureActivity.
        assertEquals(DepartureActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val a = open(intent)
        assertEquals("Hauptbahnhof (Arnulf-Klett-Platz)", shown(a, R.id.stop_name))
        // First row: line, destination and platform.
        assertEquals(listOf("U14", "Stöckach", "Gl 1"), texts(a)[0].take(3))
        tap(a, rows(a)[0])
        a.onBackPressed()
        loaded(a)
        assertEquals("Hauptbahnhof (Arnulf-Klett-Platz)", shown(a, R.id.stop_name)) // still named after a trip
        server.stop()
        click(a, R.id.refresh_button)
        assertEquals(app.getString(R.string.error_network), shown(a, R.id.error_message))
    }

    @Test
    fun poiFilterShowsTheStoredChoicesOkStoresThemAndCloseDiscardsChanges() {
        val preferences = app.getSharedPreferences("VVSAPP", 0)
        // Only FOOD is stored; the other keys are unset and read with true as the default.
        preferences.edit().putBoolean("FOOD", false).commit()
        val a = open(hbf, UBAHN)
        val switch = { name: Int ->
            a.findViewById<RecyclerView>(R.id.filter_recycler_view).let { r -> (0 until r.childCount).map { r.getChildAt(it).findViewById<SwitchCompat>(R.id.poi_type_switch) } }
                .first { it.text.toString() == app.getString(name) }
        }
        click(a, R.id.filter_button)
        // The switches show the stored state: food off, and leisure on by default.
        assertEquals(listOf(false, true), listOf(R.string.filter_poi_food, R.string.filter_poi_leisure).map { switch(it).isChecked })
        switch(R.string.filter_poi_leisure).performClick()
        // Close hides the panel and discards the leisure toggle, so after reopening it is still
        // checked.
        click(a, R.id.close_button)
        assertFalse(a.findViewById<View>(R.id.filter_container).isShown)
        click(a, R.id.filter_button)
        assertTrue(switch(R.string.filter_poi_leisure).isChecked)

        switch(R.string.filter_poi_culture).performClick()
        // OK stores every switch: food off, leisure on, culture now off, and sights and bicycle on
        // by default.
        click(a, R.id.ok_button)
        assertFalse(a.findViewById<View>(R.id.filter_container).isShown)
        assertEquals(listOf(false, true, false, true, true), listOf("FOOD", "LEISURE", "CULTURE", "SIGHTS", "BICYCLE").map { preferences.getBoolean(it, true) })
    }
}
