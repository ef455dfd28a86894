/*
 * Types a stop name into TextSearchActivity against AppStart's server, waits for results and taps
 * one. The started intent must open DepartureActivity with that stop's ref, and the stop must
 * appear in the last-used list read through HomePageTest's stops.
 */
package `is`.zigzag.VVSHaltestelle.textsearch

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import `is`.zigzag.VVSHaltestelle.AppStart
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.activity.TextSearchActivity
import `is`.zigzag.VVSHaltestelle.homepage.HomePageTest.Companion.names
import `is`.zigzag.VVSHaltestelle.homepage.HomePageTest.Companion.stops
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextSearchTest {
    private val server = AppStart.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aPickedStopOpensItsDepartures() {
        val activity = Robolectric.buildActivity(TextSearchActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.locations_recycler_view)
        activity.findViewById<EditText>(R.id.location_search_edit_text).setText("Charlottenplatz")
        // idleUntil pumps until names are listed, and the first name must be the exact text typed.
        AppStart.idleUntil { names(list).isNotEmpty() }
        assertEquals("Charlottenplatz", names(list).first())

        // Clicking an entry both starts the departures screen and records the stop as used.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val departures = shadowOf(activity).nextStartedActivity
        assertEquals(DepartureActivity::class.java.name, departures.component!!.className)
        assertEquals("de:08111:6075", departures.getStringExtra(DepartureActivity.STATION_REF))
        // After this one tap, the last-used list must hold Charlottenplatz and nothing else.
        assertEquals(listOf("Charlottenplatz"), stops.getLastUsedStations().map { it.stationName })
    }
}
