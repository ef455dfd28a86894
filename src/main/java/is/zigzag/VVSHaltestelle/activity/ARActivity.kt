/*
 * Full-screen camera screen that picks an AR or a non-AR sign scanner fragment, depending on
 * ARCore support, and reacts to the scanner's callbacks. It places the hint text just under the
 * camera overlay, and after ten seconds swaps it for a scanning hint unless the loading bar is
 * showing. A found station opens DepartureActivity. An error hides the overlay and hint and shows
 * an error fragment; its try-again callback restores them and tells the active scanner to resume,
 * retry or restart the camera. isArSupported is set once in onCreate and decides which of the two
 * lateinit scanner fragments exists.
 */
package `is`.zigzag.VVSHaltestelle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.ar.core.ArCoreApk
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.module.signscanner.SignScannerErrorFragment
import `is`.zigzag.VVSHaltestelle.module.signscanner.SignScannerFragment
import `is`.zigzag.VVSHaltestelle.module.signscanner.SignScannerNoARFragment
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationItem
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.SignScannerErrorType
import `is`.zigzag.VVSHaltestelle.view.CameraOverlay
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class ARActivity : AppCompatActivity(), HasSupportFragmentInjector,
    SignScannerFragment.Listener, SignScannerErrorFragment.Listener {

    /**
     * Returned by supportFragmentInjector; lateinit, so reading it before injection throws.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Only one of the two scanner fragments is ever created, chosen by isArSupported; reading the
     * other throws because it stays uninitialised.
     */
    private lateinit var signScannerFragment: SignScannerFragment
    private lateinit var signScannerNoARFragment: SignScannerNoARFragment
    /**
     * Holds the latest error fragment, so onTryAgainClicked removes the one most recently shown.
     */
    private lateinit var errorFragment: SignScannerErrorFragment

    private var isArSupported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_ar)

        errorFragment = SignScannerErrorFragment()

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Place the info text just below the transparent square of the camera overlay
        val horizontalMargin = resources.getDimension(R.dimen.camera_overlay_transparent_horizontal_margin)
        val squareMarginFromTop = resources.getDimension(R.dimen.camera_overlay_transparent_top_margin)
        // The square is as tall as its width times 1.33, with the width truncated to whole pixels
        // first. Example: a 1080 px screen with 40 px side margins and a 100 px top margin gives
        // 100 + 1000 * 1.33 = 1430 px.
        val squareBottom = squareMarginFromTop +
                (displayMetrics.widthPixels - 2 * horizontalMargin).toInt()*1.33F
        val infoTextViewParams = findViewById<TextView>(R.id.info_text_view).layoutParams as ConstraintLayout.LayoutParams
        infoTextViewParams.topMargin = squareBottom.toInt()
        // Assigning the params back makes the view lay itself out again with the new margin.
        findViewById<TextView>(R.id.info_text_view).layoutParams = infoTextViewParams

        // A result that is not a supported state counts as unsupported here, so the non-AR scanner
        // is used.
        isArSupported = isArSupported()
        if (isArSupported) {
            signScannerFragment = SignScannerFragment()
        } else {
            signScannerNoARFragment = SignScannerNoARFragment()
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The same flag picks the fragment, because only the one created above is initialised.
        val fragment = if (isArSupported) signScannerFragment else signScannerNoARFragment
        fragmentTransaction.add(R.id.fragment_frame_layout, fragment)
        fragmentTransaction.commit()

        // Goes through onBackPressed, so it behaves like the system back button.
        findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            onBackPressed()
        }
    }

    private fun isArSupported() : Boolean {
        return ArCoreApk.getInstance().checkAvailability(this).also {
            Log.d("ARActivity", "AR Available ${it.isSupported}")
        }.isSupported
    }

    override fun onResume() {
        super.onResume()

        setInfoText()
    }

    /**
     * Each call posts a new delayed check, so several can be pending at once. Each one only
     * changes the text if loading is not showing when it fires.
     */
    private fun setInfoText() {
        findViewById<TextView>(R.id.info_text_view).text = resources.getString(R.string.hold_camera_to_sign)
        // Fires after 10 * 1000 ms, which is ten seconds.
        findViewById<TextView>(R.id.info_text_view).postDelayed({
            // Not while a result loads: the loading text ("sign is read") stays.
            if (findViewById<ProgressBar>(R.id.loading_progress_bar)!!.visibility != View.VISIBLE) {
                findViewById<TextView>(R.id.info_text_view).text = getString(R.string.scanning_hint)
            }
        }, 10 * 1000)
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun onStationFound(locationModel: LocationItem, logKey: String) {
        // logKey is passed on to DepartureActivity unchanged.
        startActivity(DepartureActivity.createIntent(this, locationModel, logKey))
    }

    /**
     * Each error gets a new error fragment, which replaces one still shown and is removed again in
     * onTryAgainClicked. The overlay and info text are hidden while it is shown.
     */
    override fun onError(type: SignScannerErrorType, possibleLocations: List<LocationItem>?) {
        findViewById<CameraOverlay>(R.id.camera_overlay).visibility = View.GONE
        findViewById<TextView>(R.id.info_text_view).visibility = View.GONE
        findViewById<FrameLayout>(R.id.error_frame_layout).visibility = View.VISIBLE
        errorFragment = SignScannerErrorFragment()
        // Both values are set on the instance before the transaction adds it.
        errorFragment.possibleLocations = possibleLocations
        errorFragment.errorType = type

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.error_frame_layout, errorFragment)
        fragmentTransaction.commit()
    }

    /**
     * Hiding only removes the bar. The text stays at the loading message until setInfoText or a
     * pending delayed hint changes it.
     */
    override fun updateLoadingState(isVisible: Boolean) {
        if (isVisible) {
            findViewById<ProgressBar>(R.id.loading_progress_bar).visibility = View.VISIBLE
            findViewById<TextView>(R.id.info_text_view).text = resources.getString(R.string.sign_is_read)
        } else {
            findViewById<ProgressBar>(R.id.loading_progress_bar).visibility = View.GONE
        }
    }

    override fun onTryAgainClicked(isRetryNeeded: Boolean) {
        findViewById<CameraOverlay>(R.id.camera_overlay).visibility = View.VISIBLE
        findViewById<TextView>(R.id.info_text_view).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.error_frame_layout).visibility = View.GONE

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Removes the fragment stored by the most recent onError.
        fragmentTransaction.remove(errorFragment)
        fragmentTransaction.commit()

        // Set first, so that a retried lookup's loading text ("sign is read") stays.
        setInfoText()
        // With AR the session resumes, with or without a retry. Without AR a retry repeats the
        // last scan, and otherwise the camera restarts.
        if (isArSupported) {
            signScannerFragment.resumeARSession(isRetryNeeded)
        } else if (isRetryNeeded) {
            signScannerNoARFragment.retryLastScan()
        } else {
            signScannerNoARFragment.startCamera()
        }
    }

    override fun onLocationClicked(locationModel: LocationItem) {
        // Closes the error view and restarts scanning before the departure screen opens; no log
        // key is passed on.
        onTryAgainClicked(false)
        startActivity(DepartureActivity.createIntent(this, locationModel, null))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Carries no extras; the activity needs none.
            return Intent(context, ARActivity::class.java)
        }
    }
}
