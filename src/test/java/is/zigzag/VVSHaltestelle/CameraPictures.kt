package `is`.zigzag.VVSHaltestelle

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

/**
 * Pictures the tests hold before the camera stand-in: a stop sign and a QR code, each drawn here.
 */
object CameraPictures {
    fun sign(name: String) = BufferedImage(1300, 400, BufferedImage.TYPE_INT_RGB).apply {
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

    fun qrCode(url: String) = BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB).apply {
        val bits = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 500, 500)
        // The matrix has the requested 500×500 size, so each pixel maps to one bit. Set bits
        // become black and the rest white.
        for (x in 0 until 500) for (y in 0 until 500) setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
    }

    /**
     * Makes the picture (or none) the camera stand-in's only frame, turned 90° counter-clockwise as
     * the app reads every frame with ROTATION_90.
     */
    fun holdBeforeCamera(upright: BufferedImage?) {
        val folder = Files.createTempDirectory("frames").toFile()
        upright?.let {
            // Width and height swap: a 1300×400 sign becomes 400×1300.
            val turned = BufferedImage(it.height, it.width, BufferedImage.TYPE_INT_RGB)
            // This maps (x, y) to (y, width − x), so the sign's top-right corner (1300, 0) lands
            // at (0, 0).
            turned.createGraphics().drawImage(it, AffineTransform(0.0, -1.0, 1.0, 0.0, 0.0, it.width.toDouble()), null)
            ImageIO.write(turned, "jpg", File(folder, "frame.jpg"))
        }
        // A new folder is made on every call, so with no picture the camera gets no frame and an
        // earlier picture is gone.
        System.setProperty("camera.frames", folder.path)
    }
}
