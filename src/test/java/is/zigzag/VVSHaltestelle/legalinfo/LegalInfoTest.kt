/*
 * Drives the legal info screen under Robolectric against a local server that is started for each
 * test. Each test marks onboarding as done in shared preferences, launches the home page, and
 * builds legal info from the intent that the home page's info button queued. The first test clicks
 * the first three list entries and reads what each page's web view loaded. It pops each page with
 * its back button, then checks that the fourth entry restarts onboarding and that a recreated
 * screen still closes on back. The second test holds a touch on the version text for three looper
 * seconds and checks that a staging label then appears on legal info, on the home page and on a
 * departure board that loads lines.
 */
package `is`.zigzag.VVSHaltestelle.legalinfo

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import `is`.zigzag.VVSHaltestelle.AppStart
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.activity.LegalInfoActivity
import `is`.zigzag.VVSHaltestelle.activity.OnboardingActivity
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LegalInfoTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server, and
     * stop() shuts it down after the test.
     */
    private val server = AppStart.startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /**
     * Runs the tasks waiting on Robolectric's main looper, so that clicks and fragment
     * transactions have taken effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The home page after onboarding, and legal info opened from its info button. */
    private fun openLegalInfo(): Pair<Activity, AppCompatActivity> {
        // commit() writes synchronously, so the flag is stored before launch reads it; without the
        // flag, the launch lands on onboarding instead of the home page.
        app.getSharedPreferences("VVSAPP", 0).edit().putBoolean("ONBOARDING_COMPLETED", true).commit()
        val home = AppStart.launch()
        home.findViewById<View>(R.id.info_button).performClick()
        // Robolectric only records started intents, so the intent the info button queued is read
        // back and built into a running activity.
        val legal = Robolectric.buildActivity(LegalInfoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        return home to legal
    }

    @Test
    fun eachEntryOpensItsTargetAndBackPopsOnePage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val legal = openLegalInfo().second
        assertEquals("Version 1.3.6 (40)", legal.findViewById<TextView>(R.id.version).text.toString())
        val list = legal.findViewById<RecyclerView>(R.id.recycler_view)
        // For positions 0, 1 and 2, this clicks the entry and takes the page fragment it added on
        // top, keeping that page's web view shadow. It then goes back and checks that only the
        // list fragment is left; each result is the page's URL or its inline data.
        val shown = (0..2).map { position ->
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
            val page = legal.supportFragmentManager.fragments.last().requireView()
            val web = shadowOf(page.findViewById<WebView>(R.id.content_web_view))
            page.findViewById<View>(R.id.back_button).performClick()
            idle()
            assertEquals(1, legal.supportFragmentManager.fragments.size)
            // Two pages load by URL and the licence page loads inline HTML, so whichever source is
            // set is returned.
            web.lastLoadedUrl ?: web.lastLoadData.data
        }
        assertTrue(shown[0], shown[0].endsWith("impressum2.html"))
        assertTrue(shown[1], shown[1].endsWith("datenschutz.html"))
        assertTrue(shown[2], shown[2].contains("<h2>Lizenzen</h2>"))

        // The camera permission was granted at the start of the test, so the onboarding page that
        // this entry starts already reads as allowed.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val restart = shadowOf(legal).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, restart.component!!.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, restart).setup().get()
        assertEquals("Kamera erlaubt", onboarding.findViewById<TextView>(R.id.permission_text).text.toString())

        // A recreation keeps the one list page, so back still closes legal info.
        val again = Robolectric.buildActivity(LegalInfoActivity::class.java, legal.intent).setup().recreate().get()
        assertEquals(1, again.supportFragmentManager.fragments.size)
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun threeSecondPressTurnsStagingOnAndTriasGoesToTheStagingHost() {
        // Points the production endpoint at a port that nothing listens on, so the S1 departures
        // at the end can only come from the staging host.
        System.setProperty("trias.url", "http://127.0.0.1:1/") // production unreachable; staging is the stand-in
        val (home, legal) = openLegalInfo()
        val version = legal.findViewById<View>(R.id.version)
        // Both events share the same down time, and the up event is timed 3000 ms later, matching
        // the three seconds the looper advances between them.
        val now = SystemClock.uptimeMillis()
        version.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        version.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(View.VISIBLE, legal.findViewById<View>(R.id.staging_label).visibility)

        // A fresh home page built from the first one's intent also shows the label, so the setting
        // is not tied to the legal info instance.
        Robolectric.buildActivity(home.javaClass, home.intent).setup().get().let {
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.staging_label).visibility)
        }
        val station = PredefinedStation("Hauptbahnhof (tief)", StationType.SBAHN, listOf(StationType.SBAHN), null, listOf(),
            "de:08111:6118", 48.78339, 9.18023, "Stuttgart", 0L)
        // The board is built from the same intent the app uses, with false as the last argument of
        // createIntent.
        val board = Robolectric.buildActivity(DepartureActivity::class.java, DepartureActivity.createIntent(app, station, false)).setup().get()
        assertEquals(View.VISIBLE, board.findViewById<View>(R.id.staging_label).visibility)
        // Departures arrive asynchronously; the wait and the assertion use the same search for S1
        // text in the board's view tree.
        AppStart.idleUntil { "S1" in AppStart.shownTexts(board.window.decorView) }
        assertTrue("S1" in AppStart.shownTexts(board.window.decorView))
    }
}
