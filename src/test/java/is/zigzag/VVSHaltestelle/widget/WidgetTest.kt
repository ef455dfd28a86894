/*
 * Checks the DeparturesWidgetProvider widget through Robolectric's AppWidgetManager shadow,
 * seeding used stops with HomePageTest helpers. The first test seeds four stops and expects the
 * three most recent with their mode icons and the day background. It then taps a stop on the home
 * page and expects the widget to list that stop first. A tap on the widget's first entry starts
 * IntroductionActivity, which goes on to DepartureActivity for that stop. The second test runs
 * with the night qualifier and expects the night background and title colour.
 */
package `is`.zigzag.VVSHaltestelle.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.activity.IntroductionActivity
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.homepage.HomePageTest.Companion.app
import `is`.zigzag.VVSHaltestelle.homepage.HomePageTest.Companion.idleFor
import `is`.zigzag.VVSHaltestelle.homepage.HomePageTest.Companion.stop
import `is`.zigzag.VVSHaltestelle.homepage.HomePageTest.Companion.used
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class WidgetTest {
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Reads the three departure rows in order, top to bottom.
     */
    private fun texts(widget: View) = listOf(R.id.departure_1, R.id.departure_2, R.id.departure_3).map { widget.findViewById<TextView>(it).text.toString() }

    @Test
    fun showsTheLastThreeStopsRefreshesFromTheHomePageAndOpensTheTappedStop() {
        // Stops are seeded oldest first, and the widget lists them newest first, so Schlossplatz,
        // the oldest, falls outside the three rows.
        used(stop("Schlossplatz", "de:08111:6071", StationType.UBAHN), stop("Degerloch", "de:08111:6019", StationType.FUNICULAR),
            stop("Bad Cannstatt", "de:08111:6205", StationType.SBAHN, StationType.REGIO), stop("Westbahnhof", "de:08111:6026", StationType.BUS))
        val id = widgets.createWidget(DeparturesWidgetProvider::class.java, R.layout.widget)
        var widget = widgets.getViewFor(id)
        assertEquals(listOf("Westbahnhof", "Bad Cannstatt", "Degerloch"), texts(widget))
        // Row one is Westbahnhof, a bus-only stop, so of these four icons only the bus icon is
        // visible.
        assertEquals(listOf(true, false, false, false), listOf(R.id.bus_icon_1, R.id.sbahn_icon_1, R.id.funicular_icon_1, R.id.ubahn_icon_1).map { widget.shown(it) })
        // Row two, Bad Cannstatt, has two types, so both its sbahn and regio icons show.
        assertEquals(listOf(true, true, false), listOf(R.id.sbahn_icon_2, R.id.regio_icon_2, R.id.bus_icon_2).map { widget.shown(it) })
        assertTrue(widget.shown(R.id.funicular_icon_3))
        assertTrue(widget.shown(R.id.day_theme_background) && !widget.shown(R.id.night_theme_background))

        app.getSharedPreferences("VVSAPP", 0).edit().putBoolean("ONBOARDING_COMPLETED", true).commit()
        val home = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        // Tapping the home page entry at position 4 must move Schlossplatz to the front of the
        // widget, as the listing read back below shows.
        home.findViewById<RecyclerView>(R.id.locations_recycler_view).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idleFor(500)
        // The view is fetched again, since the reference taken earlier still shows the old rows.
        widget = widgets.getViewFor(id)
        assertEquals(listOf("Schlossplatz", "Westbahnhof", "Bad Cannstatt"), texts(widget))

        // Empties the queue of started activities, including the departures opened from the home
        // page, so the next read belongs to the widget tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        widget.findViewById<View>(R.id.departure_1_container).performClick()
        // The widget opens IntroductionActivity rather than going straight to the departures.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(IntroductionActivity::class.java.name, opened.component!!.className)
        val intro = Robolectric.buildActivity(IntroductionActivity::class.java, opened).setup().get()
        // The home page behind it also asks for the location permission.
        val departures = generateSequence { shadowOf(intro).nextStartedActivity }.first { it.component != null }
        assertEquals(DepartureActivity::class.java.name, departures.component!!.className)
        assertEquals("de:08111:6071", departures.getStringExtra(DepartureActivity.STATION_REF))
    }

    @Test
    @Config(qualifiers = "night")
    fun atNightTheWidgetUsesItsNightStyle() {
        used(stop("Schlossplatz", "de:08111:6071", StationType.UBAHN))
        val widget = widgets.getViewFor(widgets.createWidget(DeparturesWidgetProvider::class.java, R.layout.widget))
        assertTrue(widget.shown(R.id.night_theme_background))
        assertFalse(widget.shown(R.id.day_theme_background))
        // The title colour must match the text_night resource.
        assertEquals(app.getColor(R.color.text_night), widget.findViewById<TextView>(R.id.title).currentTextColor)
    }
}
