/*
 * Checks which screen a launch reaches. Without the stored onboarding flag, following the launcher
 * ends on OnboardingActivity. With the flag, it ends on IntroductionActivity, whose two tabs are
 * compared in order. Each test gets its own server from AppStart, which the After method stops.
 */
package `is`.zigzag.VVSHaltestelle

import com.google.android.material.tabs.TabLayout
import `is`.zigzag.VVSHaltestelle.activity.IntroductionActivity
import `is`.zigzag.VVSHaltestelle.activity.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit builds a new instance per test, so every test starts its own server here and stop
     * closes it.
     */
    private val server = AppStart.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun firstRunOpensOnboarding() {
        assertTrue(AppStart.launch() is OnboardingActivity)
    }

    @Test
    fun afterOnboardingTheHomePageShowsItsTabs() {
        RuntimeEnvironment.getApplication().getSharedPreferences("VVSAPP", 0).edit().putBoolean("ONBOARDING_COMPLETED", true).commit()
        val activity = AppStart.launch()
        assertTrue(activity is IntroductionActivity)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Zuletzt gescannt", "In der Nähe"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
