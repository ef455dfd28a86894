/*
 * Acts as the app's entry screen and as the listener for HomePageFragment, turning each of its
 * callbacks into the start of another activity. onCreate first sends the user to onboarding when
 * the repository reports it unfinished. When the launching intent carries station extras written
 * by createIntent(context, predefinedStation), it then rebuilds that PredefinedStation from them,
 * logs it and opens the departures screen. Each onResume shows or hides the staging label from the
 * "STAGING" preference. The @Inject fields must be set before onCreate, which reads two of them,
 * and the extra keys written in the companion must match those read in onCreate.
 */
package `is`.zigzag.VVSHaltestelle.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.homepage.HomePageFragment
import `is`.zigzag.VVSHaltestelle.repository.DataRepository
import `is`.zigzag.VVSHaltestelle.repository.FirebaseLogRepository

import javax.inject.Inject

class IntroductionActivity : AppCompatActivity(), HasSupportFragmentInjector,
        HomePageFragment.Listener {

    @Inject lateinit var firebaseLogRepository: FirebaseLogRepository
    @Inject lateinit var preferences: SharedPreferences
    @Inject lateinit var dataRepository: DataRepository
    /**
     * Returned by supportFragmentInjector so fragments hosted by this activity can be given their
     * dependencies.
     */
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    companion object {
        const val TAG = "Introduction"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, IntroductionActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK starts this screen as the root of a fresh task,
                // finishing any activities already in it; NEW_TASK also allows a start from a
                // context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        @JvmStatic
        fun createIntentClearTop(context: Context): Intent {
            return Intent(context, IntroductionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        // Flattens the station into primitive and string extras; enum values travel as their names
        // and are turned back with StationType.from in onCreate.
        fun createIntent(context: Context, predefinedStation: PredefinedStation): Intent {
            return Intent(context, IntroductionActivity::class.java).apply {
                putExtra("STATION_REF", predefinedStation.stationRef)
                putExtra("STATION_NAME", predefinedStation.stationName)
                putExtra("STATION_TYPE", predefinedStation.type.name)
                putExtra("TEXT_LIST", predefinedStation.textList.toTypedArray())
                putExtra("LATITUDE", predefinedStation.latitude)
                putExtra("LONGITUDE", predefinedStation.longitude)
                putExtra("PLATFORM", predefinedStation.platform)
                putExtra("PREDEFINED_STATION", true)
                putExtra("LOCALITY", predefinedStation.locality)
                // Keeps the order of types, so a station with two types yields a two-element array
                // of their names.
                putExtra("STATION_TYPES_LIST", ArrayList<String>().apply {
                    predefinedStation.types.forEach { add(it.name) }
                }.toTypedArray())
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_introduction)

        // startActivity does not end onCreate, so a station extra below is still handled in the
        // same pass.
        if (!dataRepository.isOnboardingCompleted()) {
            startActivity(
                    OnboardingActivity.createIntent(this))
        }

        // A STATION_REF extra marks a launch for a given station; without it, or on a recreation,
        // the home page simply shows.
        if (intent.hasExtra("STATION_REF") && savedInstanceState == null) {
            Log.d("IntroductionActivity", "Intent with Station Ref")
            // Missing strings fall back to empty strings, missing arrays to empty lists and
            // missing coordinates to 0.0, while platform stays nullable.
            val stationName = intent.getStringExtra("STATION_NAME") ?: ""
            val stationType = StationType.from(intent.getStringExtra("STATION_TYPE") ?: "")
            val stationTypes = intent.getStringArrayExtra("STATION_TYPES_LIST")?.map {
                StationType.from(it)
            } ?: emptyList()
            val platform = intent.getStringExtra("PLATFORM")
            val textList = intent.getStringArrayExtra("TEXT_LIST")?.toList() ?: emptyList()
            val stationRef = intent.getStringExtra("STATION_REF") ?: ""
            val latitude = intent.getDoubleExtra("LATITUDE", 0.0)
            val longitude = intent.getDoubleExtra("LONGITUDE", 0.0)
            val locality = intent.getStringExtra("LOCALITY") ?: ""

            val predefinedStation = PredefinedStation(stationName, stationType, stationTypes,
                    platform, textList, stationRef, latitude, longitude, locality, 0L)

            // The station is logged before the departures screen opens, once per fresh launch.
            firebaseLogRepository.logFirebaseWidgetStation(predefinedStation)

            // Passes false where onStationClicked passes the listener's isFromTextSearch flag.
            startActivity(DepartureActivity.createIntent(this, predefinedStation, false))
        }
    }

    override fun onResume() {
        super.onResume()

        // Read on every resume, not only on creation, so a changed preference shows when the user
        // returns to this screen.
        updateStagingLabel()
    }

    private fun updateStagingLabel() {
        // An absent preference counts as false and hides the label with GONE, which also frees its
        // layout space.
        val showStagingLabel = preferences.getBoolean("STAGING", false)
        if (showStagingLabel) {
            findViewById<TextView>(R.id.staging_label).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.staging_label).visibility = View.GONE
        }
    }

    /**
     * Each callback from here on only starts the matching activity and keeps no state of its own.
     */
    override fun onStationClicked(predefinedStation: PredefinedStation, isFromTextSearch: Boolean) {
        startActivity(DepartureActivity.createIntent(this, predefinedStation, isFromTextSearch))
    }

    override fun onScanClicked() {
        startActivity(
                ARActivity.createIntent(
                        this))
    }

    override fun onInfoClicked() {
        startActivity(
                LegalInfoActivity.createIntent(
                        this))
    }

    override fun onTextSearchClicked() {
        Log.d("IntroductionActivity", "Start Text Search")
        startActivity(
                TextSearchActivity.createIntent(
                        this))
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }
}
