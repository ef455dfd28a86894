/*
 * Walks through the onboarding pages under Robolectric: the permission button asks for the camera,
 * then for location, then for consent to data use, and next moves on to the following page.
 * Permission answers are fed back by hand through answer, which reads the last request from the
 * activity's shadow. Both tests end in assertHomePageFollows, which checks the completion flag and
 * the introduction activity that is started next. The first test grants everything; the second
 * recreates the activity first, denies the camera, and then skips and declines the rest.
 */
package `is`.zigzag.VVSHaltestelle.onboarding

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import `is`.zigzag.VVSHaltestelle.AppStart
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.IntroductionActivity
import `is`.zigzag.VVSHaltestelle.activity.LegalInfoActivity
import `is`.zigzag.VVSHaltestelle.activity.OnboardingActivity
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

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val server = AppStart.startServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("VVSAPP", 0)

    @After
    fun stop() = server.stop()

    /**
     * Every click also idles the main looper, so the page has updated by the time text() reads it.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The system's answer to the permission the page's button asked for. */
    private fun answer(activity: Activity, granted: Boolean) {
        // Robolectric records the request instead of showing a dialog; request is null, and the
        // next line throws, if the page asked for nothing.
        val request = shadowOf(activity).lastRequestedPermission
        // Granting before the callback keeps any later permission check in line with the result
        // passed in.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Sends one result, so it answers a request for exactly one permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    /** Onboarding ended on the home page, which opens no onboarding again. */
    private fun assertHomePageFollows(onboarding: Activity) {
        assertTrue(prefs.getBoolean("ONBOARDING_COMPLETED", false))
        val next = shadowOf(onboarding).nextStartedActivity
        assertEquals(IntroductionActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(IntroductionActivity::class.java, next).setup().get()
        // Reads the intents the home page started until the queue returns null; none may name a
        // component, so the home page opened no other activity.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component != null })
    }

    @Test
    fun firstRunGrantsBothPermissionsAndAcceptsDataUse() {
        // With no completion flag set, launch lands on onboarding; the cast throws otherwise.
        val onboarding = AppStart.launch() as OnboardingActivity
        onboarding.click(R.id.permission_button)
        answer(onboarding, true)
        assertEquals("Kamera erlaubt", onboarding.text(R.id.permission_text))
        onboarding.click(R.id.next_button)
        onboarding.click(R.id.permission_button)
        answer(onboarding, true)
        assertEquals("Standort erlaubt", onboarding.text(R.id.permission_text))
        onboarding.click(R.id.next_button)
        // On the third page the button asks for consent instead of a permission, and one click of
        // it accepts data use.
        assertEquals("Zustimmen", onboarding.text(R.id.permission_text))
        onboarding.click(R.id.permission_button)
        assertTrue(prefs.getBoolean("DATA_USAGE_ACCEPTED", false))
        assertHomePageFollows(onboarding)
    }

    @Test
    fun afterRecreationPermanentDenialOpensSettingsSkipAndDecline() {
        // Recreated before any click, so the whole flow below runs on a restored activity.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().recreate().get()
        onboarding.click(R.id.permission_button)
        answer(onboarding, false)
        // Robolectric reports no rationale to show by default, so this denial counts as permanent
        // and the button switches to opening the app's settings.
        assertEquals(app.getString(R.string.onboarding_camera_text_declined), onboarding.text(R.id.camera_permission_label_text))
        assertEquals("Einstellungen öffnen", onboarding.text(R.id.permission_text))
        onboarding.click(R.id.permission_button)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(onboarding).nextStartedActivity.action)

        onboarding.click(R.id.skip_button)
        // After skipping, the consent text opens legal info on its privacy page.
        onboarding.click(R.id.data_consent_text)
        val legal = Robolectric.buildActivity(LegalInfoActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        assertTrue(shadowOf(legal.findViewById<WebView>(R.id.content_web_view)).lastLoadedUrl.endsWith("datenschutz.html"))

        onboarding.click(R.id.next_button)
        // A stored false is needed here, since the default of true would fail the check.
        assertFalse(prefs.getBoolean("DATA_USAGE_ACCEPTED", true))
        assertHomePageFollows(onboarding)
    }
}
