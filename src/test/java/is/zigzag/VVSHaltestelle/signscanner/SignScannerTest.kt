/*
 * Drives the sign scanner from the app's home page against a server started by AppStart, with
 * pictures passed to CameraPictures.holdBeforeCamera as camera input. scanner() marks onboarding
 * as done, clicks start, builds ARActivity from the intent the home page fired and sends one
 * steady accelerometer reading. runUntil then pumps the main looper until a condition holds, and
 * opened returns the next started intent that names a component. The tests cover a QR code, signs
 * matching one, several or no stops, a denied camera permission, a network failure with retry, and
 * a lookup that never answers.
 */
package `is`.zigzag.VVSHaltestelle.signscanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `is`.zigzag.VVSHaltestelle.AppStart
import `is`.zigzag.VVSHaltestelle.CameraPictures
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.ARActivity
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import java.awt.image.BufferedImage
import java.io.File
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class SignScannerTest {
    private val server = AppStart.startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        // Clearing camera.frames keeps one test's pictures from feeding the next test.
        System.clearProperty("camera.frames")
    }

    private fun camera(upright: BufferedImage?) = CameraPictures.holdBeforeCamera(upright)

    /**
     * The URL carries the stop in name_dm and a fixed line, and the first test expects
     * vvs:31044:_:H back as the JOURNEY_REF extra.
     */
    private fun qrCode(stop: String) = CameraPictures.qrCode("https://qr.vvs.de/mng/#!/XSLT_DM_REQUEST@lines?name_dm=$stop&line=vvs:31044:_:H&qr")

    // Opens the scanner with the home page's scan button; the camera is steady (one accelerometer reading).
    private fun scanner(): ActivityController<ARActivity> {
        // Onboarding is marked done before launch because the home page's start button is clicked
        // right afterwards.
        app.getSharedPreferences("VVSAPP", 0).edit().putBoolean("ONBOARDING_COMPLETED", true).commit()
        val home = AppStart.launch()
        home.findViewById<View>(R.id.start_button).performClick()
        // ARActivity is built from the very intent the click started, so any extras the home page
        // set reach the scanner.
        val scanner = Robolectric.buildActivity(ARActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // The shadow delivers the event to listeners registered at this moment, which is why it is
        // sent after setup.
        shadowOf(app.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), floatArrayOf(0f, 0f, 9.8f)).build())
        return scanner
    }

    // Lets the camera stand-in run (a frame every 500 ms) until the condition holds.
    private fun runUntil(condition: () -> Boolean) {
        // Runs at most 300 rounds of 50 ms real sleep plus 100 ms of looper time, about 15 s real
        // and 30 s of main-thread time, or roughly five rounds per frame. It returns whether or
        // not the condition held, so callers check the result themselves.
        repeat(300) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun opened(activity: Activity): Intent? {
        var next: Intent? = null
        // Drains started intents in order until the sequence yields null, skips those without a
        // component and keeps the first one that has a component. Skipped intents are consumed. If
        // nothing matches before runUntil gives up, null is returned and the callers' !! fails.
        runUntil { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }?.also { next = it } != null }
        return next
    }

    private fun shown(parent: Activity, id: Int) = shown(parent.window.decorView, id)
    /**
     * The Activity overload searches the whole window's decor view for the TextView.
     */
    private fun shown(parent: View, id: Int) = parent.findViewById<TextView>(id).text.toString()

    @Test
    fun aQrCodeOpensItsStopsDeparturesAndIsLoggedWithConsent() {
        // With DATA_USAGE_ACCEPTED set, the scan is expected to be logged to
        // firebase-database.json under the key that is passed as LOG_KEY.
        app.getSharedPreferences("VVSAPP", 0).edit().putBoolean("DATA_USAGE_ACCEPTED", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera(qrCode("de:08111:6112"))
        val departures = opened(scanner().get())!!
        assertEquals(DepartureActivity::class.java.name, departures.component!!.className)
        assertEquals(listOf("de:08111:6112", "vvs:31044:_:H"), listOf(departures.getStringExtra(DepartureActivity.STATION_REF), departures.getStringExtra(DepartureActivity.JOURNEY_REF)))
        val log = File(app.filesDir, "firebase-database.json").readText()
        // The log must contain the LOG_KEY value in quotes, as a JSON key or value, and the word
        // QRCODE.
        assertTrue(log.contains("\"${departures.getStringExtra(DepartureActivity.LOG_KEY)}\"") && log.contains("QRCODE"))
    }

    @Test
    fun aSignWithAUniqueStopNameOpensItUnloggedWithoutConsent() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera(CameraPictures.sign("Marienplatz"))
        val departures = opened(scanner().get())!!
        // Without consent, the LOG_KEY extra is the empty string and no log file is written.
        assertEquals(listOf("de:08111:6002", ""), listOf(departures.getStringExtra(DepartureActivity.STATION_REF), departures.getStringExtra(DepartureActivity.LOG_KEY)))
        assertFalse(File(app.filesDir, "firebase-database.json").exists())
    }

    @Test
    fun aSignOfSeveralStopsShowsTheCandidatesAndATapOpensOne() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera(CameraPictures.sign("Hauptbahnhof"))
        val scanner = scanner().get()
        // Elvis binds tighter than the comparison, so a missing recycler counts as zero rows and
        // the wait goes on.
        runUntil { scanner.findViewById<RecyclerView>(R.id.possible_locations_recycler_view)?.childCount ?: 0 > 0 }
        assertEquals(app.getString(R.string.error_not_confident_location), shown(scanner, R.id.error_message))
        val rows = scanner.findViewById<RecyclerView>(R.id.possible_locations_recycler_view)
        // Rows are read in child order, and the second row, Hauptbahnhof (tief), is the one tapped
        // next.
        assertEquals(listOf("Hauptbahnhof (oben)", "Hauptbahnhof (tief)"), (0 until rows.childCount).map { shown(rows.getChildAt(it), R.id.station_name) })
        rows.getChildAt(1).performClick()
        assertEquals("de:08111:6118", opened(scanner)!!.getStringExtra(DepartureActivity.STATION_REF))
    }

    @Test
    fun aSignOfNoKnownStopShowsNoStopFound() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera(CameraPictures.sign("Zugspitze"))
        val scanner = scanner().get()
        // isShown is true only when the view and all of its ancestors are visible.
        runUntil { scanner.findViewById<View>(R.id.error_message)?.isShown == true }
        assertEquals(app.getString(R.string.error_not_find_station), shown(scanner, R.id.error_message))
    }

    @Test
    fun aDeniedCameraOffersTheAppSettings() {
        // Only location is granted, and camera(null) holds no picture before the camera.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        camera(null)
        val controller = scanner()
        val scanner = controller.get()
        // During setup, the scanner must have asked for the camera permission alone.
        val request = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Delivers the denial the way the system would, then idles so the UI updates posted by the
        // handler run.
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.error_camera_permission), shown(scanner, R.id.error_message))
        assertEquals(app.getString(R.string.open_settings), shown(scanner, R.id.try_again))
        // try_again now leads to this package's app details settings.
        scanner.findViewById<View>(R.id.try_again).performClick()
        val settings = shadowOf(scanner).nextStartedActivity
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:${app.packageName}"), listOf(settings.action, settings.dataString))
        // Back from the settings with access granted, the scanner takes over again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Going through pause and resume, as on returning from settings, must hide the error frame
        // now that the camera is granted.
        controller.pause().resume()
        assertFalse(scanner.findViewById<View>(R.id.error_frame_layout).isShown)
    }

    @Test
    fun afterANetworkErrorTryAgainRetriesTheLastCode() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera(qrCode("de:08111:6112"))
        // Reads the port from trias.url so the server can be restarted there and the app's URL
        // stays valid.
        val port = URI(System.getProperty("trias.url")).port
        server.stop()
        val scanner = scanner().get()
        // The QR code is read, its lookup fails, and the retry button appears.
        runUntil { scanner.findViewById<View>(R.id.try_again)?.isShown == true }
        assertEquals(app.getString(R.string.error_network), shown(scanner, R.id.error_message))
        // The code is gone from the camera: only a retry of the last one can find the stop.
        camera(null)
        server.start(port)
        scanner.findViewById<View>(R.id.try_again).performClick()
        assertEquals("de:08111:6112", opened(scanner)!!.getStringExtra(DepartureActivity.STATION_REF))
    }

    @Test
    fun signIsReadStaysPastTheTenSecondHintWhileAResultLoads() {
        // ServerSocket(0) binds a free port and is closed when the use block ends.
        ServerSocket(0).use { silent ->
            // A server that never answers: the lookup keeps loading.
            System.setProperty("trias.url", "http://127.0.0.1:${silent.localPort}/")
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            camera(qrCode("de:08111:6112"))
            val scanner = scanner().get()
            // A visible loading bar means the code was read and its lookup has started.
            runUntil { scanner.findViewById<View>(R.id.loading_progress_bar).isShown }
            // Advances 10 s of main-looper time, past the hint the test is named after, and the
            // info text must still read sign_is_read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertEquals(app.getString(R.string.sign_is_read), shown(scanner, R.id.info_text_view))
        }
    }
}
