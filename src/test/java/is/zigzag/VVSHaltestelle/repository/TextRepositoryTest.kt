package `is`.zigzag.VVSHaltestelle.repository

import android.app.Application
import android.media.Image
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import `is`.zigzag.VVSHaltestelle.data.CapturedSignFrame
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureItem
import `is`.zigzag.VVSHaltestelle.vo.Status
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.nio.file.Files
import javax.imageio.ImageIO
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

    // The frame the camera stand-in delivers for a picture: its JPEG turned 90° counter-clockwise,
    // as the app reads every frame with ROTATION_90.
    private fun cameraFrame(upright: BufferedImage): Image {
        val turned = BufferedImage(upright.height, upright.width, BufferedImage.TYPE_INT_RGB)
        turned.createGraphics().drawImage(upright, AffineTransform(0.0, -1.0, 1.0, 0.0, 0.0, upright.width.toDouble()), null)
        val folder = Files.createTempDirectory("frames")
        ImageIO.write(turned, "jpg", folder.resolve("frame.jpg").toFile())
        System.setProperty("camera.frames", folder.toString())
        var image: Image? = null
        val analysis = ImageAnalysis(ImageAnalysisConfig.Builder().build())
        analysis.analyzer = ImageAnalysis.Analyzer { proxy, _ -> image = proxy.image }
        CameraX.bindToLifecycle(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), analysis)
        idle()
        CameraX.unbindAll()
        return image!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun sign(name: String) = BufferedImage(1300, 400, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().run {
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            color = Color.WHITE
            fillRect(0, 0, width, height)
            color = Color.DARK_GRAY
            font = Font(Font.SANS_SERIF, Font.BOLD, 90)
            drawString(name, 40, 150)
            font = Font(Font.SANS_SERIF, Font.PLAIN, 64)
            drawString("Tarifzone 10", 40, 300)
        }
    }

    @Test
    fun readsTheStopNameFromASign() {
        // "Strabe" is how the recognizer often reads "Straße"
        for ((text, name) in listOf("Hauptbahnhof" to "hauptbahnhof", "Hauptstätter Strabe" to "hauptstätter straße")) {
            val frame = repository.extractStopName(CapturedSignFrame(cameraFrame(sign(text)), StationType.UNKNOWN, ""))
            idle()
            assertEquals(name, frame.value!!.name)
            assertEquals(StationType.BUS, frame.value!!.type)
        }
    }

    @Test
    fun readsStopAndLineFromAQrCode() {
        val url = "https://qr.vvs.de/mng/#!/XSLT_DM_REQUEST@lines?name_dm=de:08111:6118&line=vvs:20014:_:H&qr"
        val bits = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 500, 500)
        val code = BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 500) for (y in 0 until 500) code.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)

        val references = repository.extractReferencesFromQRCode(cameraFrame(code))
        idle()

        assertEquals(Status.SUCCESS, references.value!!.status)
        assertEquals("de:08111:6118" to "vvs:20014:_:H", references.value!!.data!!.run { first to second })
    }

    @Test
    fun similarityComparesTheLastCharacterAndTakesEmptyStrings() {
        fun departure(destination: String) =
            DepartureItem("", destination, null, null, "U14", null, null, "", "", "", stationType = StationType.UBAHN)
        val (matching, other) = repository.filterDeparturesByDirection(
            listOf(departure("Vaihingen"), departure("Vaihingex"), departure("")), listOf("Vaihingen"), 1f
        )
        assertEquals(listOf("Vaihingen"), matching.map { it.destination })
        assertEquals(listOf("Vaihingex", ""), other.map { it.destination })
    }
}
