package `is`.zigzag.VVSHaltestelle.extension

import android.content.res.Resources
import `is`.zigzag.VVSHaltestelle.data.POIType
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionsTest {

    @Test
    fun fmodStaysInRange() {
        // Results stay in [0, 360) for negative input too, unlike Kotlin's %, which gives -1.0
        // here.
        assertEquals(359.0, -1.0 fmod 360.0, 0.0)
        assertEquals(10.0, 370.0 fmod 360.0, 0.0)
        assertEquals(0.0, 360.0 fmod 360.0, 0.0)
    }

    @Test
    fun unitConversionsFollowTheDisplayDensity() {
        val metrics = Resources.getSystem().displayMetrics
        metrics.density = 1.5f
        metrics.scaledDensity = 2f
        // 3 × 1.5 = 4.5 gives 4, so Int values are cut, not rounded. SP uses scaledDensity: 14 × 2
        // = 28.
        assertEquals(4, 3.toPx)
        assertEquals(12f, 8f.toPx, 0f)
        assertEquals(28, 14.SPtoPX)
    }

    @Test
    fun appResourcesComeFromTheResourceApk() {
        assertEquals("Essen und Trinken", RuntimeEnvironment.getApplication().getString(POIType.FOOD.getTextResource()))
    }
}
