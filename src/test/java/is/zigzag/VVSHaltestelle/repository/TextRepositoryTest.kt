/*
 * Runs TextRepository's sign reading, QR-code reading and direction filter, with the first two
 * working on frames delivered through CameraX under Robolectric. cameraFrame places a picture with
 * CameraPictures, binds an image analysis use case to a throwaway activity, and idles so that a
 * frame arrives. It then unbinds and returns that frame's Image. The extract calls return holders
 * whose value is read after another idle.
 */
package `is`.zigzag.VVSHaltestelle.repository

import android.app.Application
import android.media.Image
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import `is`.zigzag.VVSHaltestelle.CameraPictures
import `is`.zigzag.VVSHaltestelle.data.CapturedSignFrame
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureItem
import `is`.zigzag.VVSHaltestelle.vo.Status
import java.awt.image.BufferedImage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextRepositoryTest {

    private val repository = TextRepository()

    // The frame the camera stand-in delivers for a picture.
    private fun cameraFrame(upright: BufferedImage): Image {
        // Set before binding, so the frame the analyzer receives is taken from this picture.
        CameraPictures.holdBeforeCamera(upright)
        var image: Image? = null
        val analysis = ImageAnalysis(ImageAnalysisConfig.Builder().build())
        // Keeps only the Image of the last frame delivered.
        analysis.analyzer = ImageAnalysis.Analyzer { proxy, _ -> image = proxy.image }
        // A throwaway activity serves as the lifecycle owner; unbindAll after one idle stops any
        // further frames.
        CameraX.bindToLifecycle(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), analysis)
        idle()
        CameraX.unbindAll()
        // Throws if no frame arrived during the idle.
        return image!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun readsTheStopNameFromASign() {
        // "Strabe" is how the recognizer often reads "Straße"
        for ((text, name) in listOf("Hauptbahnhof" to "hauptbahnhof", "Hauptstätter Strabe" to "hauptstätter straße")) {
            // The type passed in is UNKNOWN, yet BUS comes back for both signs, and names come
            // back in lower case with "Strabe" read as "straße".
            val frame = repository.extractStopName(CapturedSignFrame(cameraFrame(CameraPictures.sign(text)), StationType.UNKNOWN, ""))
            idle()
            assertEquals(name, frame.value!!.name)
            assertEquals(StationType.BUS, frame.value!!.type)
        }
    }

    @Test
    fun readsStopAndLineFromAQrCode() {
        val url = "https://qr.vvs.de/mng/#!/XSLT_DM_REQUEST@lines?name_dm=de:08111:6118&line=vvs:20014:_:H&qr"
        val references = repository.extractReferencesFromQRCode(cameraFrame(CameraPictures.qrCode(url)))
        idle()

        assertEquals(Status.SUCCESS, references.value!!.status)
        // The stop comes from the URL's name_dm parameter and the line from its line parameter,
        // returned as a pair.
        assertEquals("de:08111:6118" to "vvs:20014:_:H", references.value!!.data!!.run { first to second })
    }

    @Test
    fun similarityComparesTheLastCharacterAndTakesEmptyStrings() {
        fun departure(destination: String) =
            DepartureItem("", destination, null, null, "U14", null, null, "", "", "", stationType = StationType.UBAHN)
        // With threshold 1f only an exact match counts: Vaihingex differs only in its last
        // character and goes to the other list, and so does the empty destination, which is
        // compared without error.
        val (matching, other) = repository.filterDeparturesByDirection(
            listOf(departure("Vaihingen"), departure("Vaihingex"), departure("")), listOf("Vaihingen"), 1f
        )
        assertEquals(listOf("Vaihingen"), matching.map { it.destination })
        assertEquals(listOf("Vaihingex", ""), other.map { it.destination })
    }
}
