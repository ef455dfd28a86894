package `is`.zigzag.VVSHaltestelle

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start: runs the app in Robolectric from its manifest (its Application class, then its launcher
 * activity and whatever that opens on top) against the stand-in server, writes a screenshot of the
 * screen it reaches to target/start.png and prints the texts shown on it. See the README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        /**
         * Points the app's server settings at a stand-in server on a free port of 127.0.0.1. The host has no
         * Play Store: ARCore's install service can't be bound, as on a device without it.
         */
        fun startServer(): StubServer {
            shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
            val server = StubServer(File("stubs/server/data"))
            // Port 0 lets the server take any free port, and start returns the port it bound.
            val url = "http://127.0.0.1:${server.start(0)}/"
            // All four services point at the same base URL, so one data folder answers every API.
            listOf("trias.url", "trias.staging.url", "efa.url", "weather.url").forEach { System.setProperty(it, url) }
            return server
        }

        /**
         * Starts the manifest's launcher activity and follows the activities it starts; returns the top one.
         */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            // first throws if the manifest declares no launcher activity.
            val launcher = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.first { info ->
                shadowOf(app.packageManager).getIntentFiltersForActivity(ComponentName(app, info.name)).any { it.hasCategory(Intent.CATEGORY_LAUNCHER) }
            }
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher.name)
            // setup() runs create, start, post-create, resume and visible, so the activity is laid
            // out before it is followed.
            var activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity::class.java), intent).setup().get()
            while (true) {
                // Idling first runs the posted work that may start the next activity.
                shadowOf(Looper.getMainLooper()).idle()
                // Requests to the system (such as permission dialogs) have no component of the app.
                val next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null } ?: return activity
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            }
        }

        /**
         * Runs the main looper until the condition holds, while the app's network calls run on their own threads.
         */
        fun idleUntil(condition: () -> Boolean) {
            // After ten seconds it returns without failing, and the caller's assertions then
            // report what is missing.
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                // The sleep gives the network threads time to post their results before the looper
                // runs them.
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        fun shownTexts(view: View): List<String> = when {
            // A hidden view hides all its children, so the walk stops here.
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            // Blank texts are left out, and the order is depth-first through the view tree.
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    @Test
    fun start() {
        val server = startServer()
        try {
            // With the system property onboarded set to true, the run starts past onboarding.
            if (System.getProperty("onboarded") == "true") {
                RuntimeEnvironment.getApplication().getSharedPreferences("VVSAPP", 0).edit().putBoolean("ONBOARDING_COMPLETED", true).commit()
            }
            val activity = launch()
            val root = activity.window.decorView
            // createBitmap rejects a size of zero, so a window that was never laid out still gives
            // a 1×1 picture.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${activity.javaClass.simpleName} (screenshot: target/start.png)")
            shownTexts(root).forEach { println("  $it") }
        } finally {
            // Stopping in finally frees the port even when launching or drawing throws.
            server.stop()
        }
    }
}
