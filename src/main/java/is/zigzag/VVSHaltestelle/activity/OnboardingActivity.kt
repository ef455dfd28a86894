/*
 * Runs a three-page onboarding pager: camera permission, location permission, then data-usage
 * consent. The skip, next and permission buttons act on the pager's current index. updateButtons
 * re-reads the real permission state and the denial flags, then refreshes the labels and the page
 * fragments. It runs on every page change, on resume and after each permission result. A denial
 * flag, together with shouldShowRequestPermissionRationale, decides whether the permission button
 * asks again or opens the app settings. Accepting or declining on the last page stores onboarding
 * completion and the data-usage choice in the repository, then starts IntroductionActivity.
 */
package `is`.zigzag.VVSHaltestelle.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.module.onboarding.OnboardingCameraFragment
import `is`.zigzag.VVSHaltestelle.module.onboarding.OnboardingDataConsentFragment
import `is`.zigzag.VVSHaltestelle.module.onboarding.OnboardingLocationFragment
import `is`.zigzag.VVSHaltestelle.repository.DataRepository

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_onboarding.*

class OnboardingActivity : AppCompatActivity(), HasSupportFragmentInjector,
        OnboardingDataConsentFragment.Listener {

    companion object {

        /**
         * These codes let onRequestPermissionsResult tell which dialog answered, so they only need
         * to be distinct from each other.
         */
        private const val CAMERA_REQUEST_CODE = 101
        private const val LOCATION_REQUEST_CODE = 102

        /**
         * Static method to create an intent to launch this activity from outside.
         *
         * @param context     context in which the intent should be created
         * @param clearStack  if true the back stack will be cleared to create a fresh one
         */
        @JvmStatic fun createIntent(context: Context, clearStack: Boolean = true) = Intent(context, OnboardingActivity::class.java).apply {
            // With clearStack (the default), CLEAR_TASK together with NEW_TASK starts this
            // activity as the only one in a fresh task, so back cannot return to earlier screens;
            // CLEAR_TASK has no effect without NEW_TASK.
            if (clearStack)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    // --------------------------------------------------------------------------------------------

    @Inject lateinit var dataRepository: DataRepository
    // Returned by supportFragmentInjector so that the onboarding fragments hosted here can be
    // injected by Dagger.
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    // --------------------------------------------------------------------------------------------

    // Replaced in instantiateItem by the pages the pager restored after a recreation.
    private var cameraFragment = OnboardingCameraFragment()
    private var locationFragment = OnboardingLocationFragment()

    // Set to true once a camera request came back not granted, and never reset here.
    // shouldShowRequestPermissionRationale is false both before the first request and after a
    // permanent denial, so this flag is what tells the two cases apart.
    private var isCameraDenied = false
    private var isLocationDenied = false

    // --------------------------------------------------------------------------------------------

    override fun supportFragmentInjector() = dispatchingAndroidInjector

    // --------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // Listener
        skip_button.setOnClickListener {
            // Jumps straight to the consent page (index 2); the page change listener then calls
            // updateButtons.
            view_pager.currentItem = 2
        }
        next_button.setOnClickListener {
            // On the consent page this button acts as decline (its label is set in updateButtons);
            // on the other pages it moves forward.
            if (view_pager.currentItem == 2) { // DataUsage screen

                // user declined on the data usage screen, so data usage is disabled

                dataRepository.setOnboardingCompleted()
                // Completion is stored before the introduction starts. This activity is not
                // finished here, so it stays on the back stack.
                dataRepository.setDataUsageStatus(false)

                // redirect to introduction
                startActivity(IntroductionActivity.createIntent(this))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                // This only ever moves from 0 to 1 or from 1 to 2, because index 2 takes the
                // branch above.
                view_pager.currentItem += 1
            }
        }

        // Permission button: asks for the permission of the current page or accepts data usage
        // on the last page.

        permission_button.setOnClickListener {

            // The indices match the adapter's positions: 0 camera, 1 location, 2 consent.
            when (view_pager.currentItem) {

                // camera permission listener
                0 -> {

                    // If the permission is already granted, a tap does nothing; updateButtons
                    // already shows the tick.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {

                        // On the first tap isCameraDenied is false, so the system dialog is always
                        // requested. After a denial, if no rationale is offered, the system will
                        // not show the dialog again, so the user is sent to the settings instead.
                        if (isCameraDenied && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            openSettings()
                        }
                        else {

                            // You can directly ask for the permission. The requestPermissions
                            // function will show the native Android dialogue box. The result of the
                            // user's choice is received through onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
                        }
                    }
                }

                // location permission listener
                1 -> {

                    // Same flow as the camera branch: request while a dialog can still appear,
                    // otherwise open the app settings.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                        if (isLocationDenied && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            openSettings()
                        }
                        else {
                            // ask only location permission
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST_CODE)
                        }
                    }
                }
                // Accept on the consent page: marks onboarding done with data usage enabled,
                // mirroring the decline path of next_button.
                2 -> {
                    dataRepository.setOnboardingCompleted()
                    dataRepository.setDataUsageStatus(true)

                    // When the user have done all stuff then redirect to introduction activity.
                    startActivity(IntroductionActivity.createIntent(this))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }

        // Setup ViewPager
        // pager adapter, which provides the pages to the view pager widget.
        val adapter = ScreenSlidePagerAdapter(supportFragmentManager)
        view_pager.adapter = adapter
        // The tab indicator follows the pager's pages and selection.
        tab_layout.setupWithViewPager(view_pager)

        // OnPageChangeListener
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Page changes, including those from skip and next, refresh the buttons for the newly
            // shown page.
            override fun onPageSelected(position: Int) {
                updateButtons()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on return from the settings screen opened by openSettings, where the user may
        // have granted a permission.
        updateButtons()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        when (requestCode) {

            CAMERA_REQUEST_CODE -> {
                // An empty result array, which occurs when the request is interrupted, counts as a
                // denial. Only the first entry is checked because each request asks for exactly
                // one permission.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    isCameraDenied = true
                }
            }
            LOCATION_REQUEST_CODE -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    isLocationDenied = true
                }
            }
        }

        // Updates the labels and the fragment for the answer just received.
        updateButtons()
    }

    // --------------------------------------------------------------------------------------------

    /**
     * called when the access is denied multiple times by user. Its just an intent which open the
     * settings for our app and can enable the permissions by user.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Builds a "package:<packageName>" URI so the settings screen opens on this app's details
        // page, where permissions can be toggled.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Update our UI if permissions are already allowed. This method updates the UI according to
     * the tab of our {@link #ScreenSlidePagerAdapter}
     */
    private fun updateButtons() {

        // Each page sets every view it uses, so returning from page 2 to page 0 or 1 shows skip
        // again and resets the next label.
        when (view_pager.currentItem) {

            0 -> {
                skip_button.visibility = View.VISIBLE
                next_button.text = getString(R.string.next)

                // Camera permission
                when (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {

                    PackageManager.PERMISSION_GRANTED -> {
                        permission_text.text = getString(R.string.camera_permission_granted)
                        permission_tick.visibility = View.VISIBLE
                        // Tells the camera page fragment that access is available.
                        cameraFragment.permissionStatusChanged(true)
                    }

                    PackageManager.PERMISSION_DENIED -> {
                        permission_tick.visibility = View.GONE
                        if (isCameraDenied && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            permission_text.text = getString(R.string.open_settings)
                            // The fragment is told false only when asking again is blocked. A
                            // plain denial leaves it uninformed, and the button keeps offering the
                            // request.
                            cameraFragment.permissionStatusChanged(false)
                        }
                        else {
                            permission_text.text = getString(R.string.camera_permission)
                        }
                    }
                }
            }

            1 -> {
                skip_button.visibility = View.VISIBLE
                next_button.text = getString(R.string.next)

                // Location permission
                when (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                    PackageManager.PERMISSION_GRANTED -> {
                        permission_text.text = getString(R.string.location_permission_granted)
                        permission_tick.visibility = View.VISIBLE
                        locationFragment.permissionStatusChanged(true)
                    }

                    PackageManager.PERMISSION_DENIED -> {
                        permission_tick.visibility = View.GONE
                        if (isLocationDenied && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            permission_text.text = getString(R.string.open_settings)
                            // As on the camera page, false is only passed once the dialog can no
                            // longer be shown.
                            locationFragment.permissionStatusChanged(false)
                        }
                        else {
                            permission_text.text = getString(R.string.location_permission)
                        }
                    }
                }
            }

            // On the last page the permission button becomes accept and next becomes decline. Skip
            // is hidden because there is no page left to skip to.
            2 -> {
                permission_tick.visibility = View.GONE
                skip_button.visibility = View.GONE
                next_button.text = getString(R.string.onboarding_decline)
                permission_text.text = getString(R.string.onboarding_accept)
            }
        }
    }
    
    // --------------------------------------------------------------------------------------------

    override fun onTextClicked() {
        // Called by the consent fragment through its Listener interface; opens LegalInfoActivity
        // on top of onboarding.
        startActivity(LegalInfoActivity.createIntent(this, true))
    }

    // --------------------------------------------------------------------------------------------
    // Page adapter
    // --------------------------------------------------------------------------------------------

    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * The three positions must stay in step with the index branches in onCreate, updateButtons
         * and getItem.
         */
        override fun getCount() = 3

        /**
         * Called only when the fragment manager holds no saved fragment for the position.
         * Positions 0 and 1 hand out the activity's own instances so that updateButtons can reach
         * them, while the consent page gets a new instance.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> cameraFragment
                1 -> locationFragment
                else -> OnboardingDataConsentFragment()
            }
        }

        /**
         * After a recreation the pager restores its saved fragments instead of calling getItem.
         * Re-pointing the fields here makes permissionStatusChanged reach the fragments that are
         * actually shown, not the unattached defaults.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                if (it is OnboardingCameraFragment) cameraFragment = it
                if (it is OnboardingLocationFragment) locationFragment = it
            }
        }
    }
}
