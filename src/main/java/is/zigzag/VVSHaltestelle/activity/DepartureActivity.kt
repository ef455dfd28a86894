/*
 * Shows departures for one station: a board fragment sits in a draggable bottom sheet over a map
 * fragment, and both are set up from intent extras. The two createIntent overloads in the
 * companion write these extras, and the read-only properties read them back. onCreate configures
 * the sheet, the back button and window-inset handling. Sheet state changes push bottom padding
 * into the map fragment, and the board's Listener callbacks forward station data to the map. Back
 * navigation goes through the board fragment before the activity itself.
 */
package `is`.zigzag.VVSHaltestelle.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.Station
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.extension.toPx
import `is`.zigzag.VVSHaltestelle.module.departure.board.DepartureBoardFragment
import `is`.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationItem

import javax.inject.Inject

import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_departure.*

class DepartureActivity : AppCompatActivity(), HasSupportFragmentInjector, DepartureBoardFragment.Listener {

  // Returned by supportFragmentInjector so that fragments of this activity can be injected.
  @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

  // Read only for the "STAGING" flag in updateStagingLabel.
  @Inject lateinit var preferences: SharedPreferences

  // Assigned in setBottomSheetBehavior during onCreate; as a lateinit, reading it before then
  // throws.
  private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

  // Each property reads the current intent on every access. It is null when the intent has no
  // extras or lacks the key.
  val stationRef: String?
    get() = intent.extras?.getString(STATION_REF)

  val stationName: String?
    get() = intent.extras?.getString(STATION_NAME)

  val stationType: String?
    get() = intent.extras?.getString(STATION_TYPE)

  val stationTypeList: Array<String>?
    get() = intent.extras?.getStringArray(STATION_TYPES_LIST)

  val textArray: Array<String>?
    get() = intent.extras?.getStringArray(TEXT_LIST)

  val journeyRef: String?
    get() = intent.extras?.getString(JOURNEY_REF)

  val logKey: String?
    get() = intent.extras?.getString(LOG_KEY)

  // getDouble returns 0.0 for a missing key, so this is null only when there are no extras at all,
  // never when just the key is absent.
  val stationLatitude: Double?
    get() = intent.extras?.getDouble(LATITUDE)

  val stationLongitude: Double?
    get() = intent.extras?.getDouble(LONGITUDE)

  val platform: String?
    get() = intent.extras?.getString(PLATFORM)

  // Falls back to false both when the key is absent and when there are no extras.
  val isPredefinedStation: Boolean
    get() = intent.extras?.getBoolean(PREDEFINEDSTATION, false) ?: false

  val locality: String?
    get() = intent.extras?.getString(LOCALITY)

  val isFromTextSearch: Boolean
    get() = intent.extras?.getBoolean(IS_FROM_TEXT_SEARCH, false) ?: false

  // Comes from the intent's data URI, not an extra; neither createIntent overload sets it, so it
  // is null for intents built there.
  val externalQRCodeUrl: Uri?
    get() = intent.data

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_departure)
    setBottomSheetBehavior()
    back_button.setOnClickListener {
      // A safe cast, so the click does nothing if the board fragment is not found.
      val fragment = supportFragmentManager.findFragmentById(R.id.departure_board_fragment) as? DepartureBoardFragment
      fragment?.backButtonWasPressed()
    }

    // Runs whenever insets are dispatched, so margins follow status bar changes. The insets are
    // returned unchanged rather than consumed.
    container.setOnApplyWindowInsetsListener { v, insets ->
      setBackButtonPositionForWindow(insets)
      setBottomSheetMarginsForWindow(insets)
      return@setOnApplyWindowInsetsListener insets
    }

    updateStagingLabel()
  }

  private fun updateStagingLabel() {
    // Defaults to false, so the staging label stays hidden unless the preference is set.
    if (preferences.getBoolean("STAGING", false))
      staging_label.visibility = View.VISIBLE
    else
      staging_label.visibility = View.GONE
  }

  private fun setBottomSheetMarginsForWindow(insets: WindowInsets) {
    // For example, a 56 px top-margin dimension plus a 24 px top inset gives the coordinator a top
    // margin of 80 px.
    val spaceFromTopForBottomSheet = (resources.getDimension(R.dimen.bottom_sheet_top_margin) + insets.systemWindowInsetTop).toInt()
    (coordinator.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        (coordinator.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
        spaceFromTopForBottomSheet,
        (coordinator.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
        (coordinator.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    )
    // reassign so the changed margins are applied
    coordinator.layoutParams = coordinator.layoutParams
  }

  // Places the back button 4.toPx below the top inset, keeping its other margins.
  private fun setBackButtonPositionForWindow(insets: WindowInsets) {
    (back_button.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        (back_button.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
        insets.systemWindowInsetTop + 4.toPx,
        (back_button.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
        (back_button.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    )
    // reassign so the changed margins are applied
    back_button.layoutParams = back_button.layoutParams
  }

  // The sheet cannot be hidden. isFitToContents false lets it rest at the half-expanded state,
  // which is also where it starts.
  private fun setBottomSheetBehavior() {
    bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet_view)
    bottomSheetBehavior.isHideable = false
    bottomSheetBehavior.isFitToContents = false
    bottomSheetBehavior.skipCollapsed = true
    bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)
    // calculateHalfExpanded repeats this 0.8 ratio, so the two values must change together.
    bottomSheetBehavior.halfExpandedRatio = 0.8f
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      // keep the map padding in line with the visible part of the sheet
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only settled states update the map padding; dragging and settling leave it as it is. The
        // hard casts throw if the map fragment is missing.
        when (newState) {
          BottomSheetBehavior.STATE_HALF_EXPANDED ->
            (supportFragmentManager.findFragmentById(R.id.departure_map_fragment) as DepartureMapFragment)
                .updatePadding(calculateHalfExpanded())
          // Expanded padding is the full sheet height minus the top margin.
          BottomSheetBehavior.STATE_EXPANDED ->
            (supportFragmentManager.findFragmentById(R.id.departure_map_fragment) as DepartureMapFragment)
                .updatePadding(bottomSheet.height - resources.getDimensionPixelSize(R.dimen.bottom_sheet_top_margin))
          // Collapsed padding is the peek height minus the top margin, e.g. 200 − 56 = 144 px.
          BottomSheetBehavior.STATE_COLLAPSED ->
            (supportFragmentManager.findFragmentById(R.id.departure_map_fragment) as DepartureMapFragment)
                .updatePadding(resources.getDimensionPixelOffset(R.dimen.bottom_sheet_peek_height) - resources.getDimensionPixelOffset(R.dimen.bottom_sheet_top_margin))
        }
      }

      // Left empty, so the padding never changes while the sheet is being dragged.
      override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
  }

  // Estimates the half-expanded sheet height from the display height. For example, 2000 px × 0.8 =
  // 1600, and with a 56 px top margin the result is 1544 px.
  private fun calculateHalfExpanded(): Int {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    return (metrics.heightPixels * 0.8f).roundToInt() - resources.getDimensionPixelSize(R.dimen.bottom_sheet_top_margin)
  }

  // Passes the station type found by the board to the map fragment; the hard cast throws if that
  // fragment is absent.
  override fun onStationTypeExtracted(stationType: StationType) {
    val fragment = supportFragmentManager.findFragmentById(R.id.departure_map_fragment) as DepartureMapFragment
    fragment.stationType = stationType
  }

  // Passes the station found by the board to the map fragment through the same lookup.
  override fun onExternalQRCodeStationExtracted(station: Station) {
    val fragment = supportFragmentManager.findFragmentById(R.id.departure_map_fragment) as DepartureMapFragment
    fragment.externalQRCodeStation = station
  }

  // After a text search, this goes back to IntroductionActivity through a clear-top intent with a
  // slide-right animation. Otherwise it follows the normal back path below.
  override fun onActivityBackPressed() {
    if (isFromTextSearch) {
      this.startActivity(IntroductionActivity.createIntentClearTop(this))
      this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    } else {
      onBackPressed()
    }
  }

  // The board fragment decides first. The activity finishes only if the board allows it; otherwise
  // the press is passed to the board's own back handling.
  override fun onBackPressed() = (supportFragmentManager.findFragmentById(R.id.departure_board_fragment) as DepartureBoardFragment).run {
    if (isAllowedToBackPressed())
      super.onBackPressed()
    else {
      (supportFragmentManager.findFragmentById(R.id.departure_board_fragment) as DepartureBoardFragment).backButtonWasPressed()
    }
  }

  override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = dispatchingAndroidInjector

  companion object {

    /**
     * Extra keys shared by the createIntent overloads and the property getters. Note that
     * PREDEFINEDSTATION maps to "PREDEFINED_STATION".
     */
    const val STATION_REF: String = "STATION_REF"

    const val STATION_NAME: String = "STATION_NAME"

    const val STATION_TYPE: String = "STATION_TYPE"

    const val STATION_TYPES_LIST: String = "STATION_TYPES_LIST"

    const val TEXT_LIST: String = "TEXT_LIST"

    const val JOURNEY_REF: String = "JOURNEY_REF"

    const val LOG_KEY: String = "LOG_KEY"

    const val LATITUDE: String = "LATITUDE"

    const val LONGITUDE: String = "LONGITUDE"

    const val PLATFORM: String = "PLATFORM"

    const val PREDEFINEDSTATION: String = "PREDEFINED_STATION"

    const val LOCALITY: String = "LOCALITY"

    const val IS_FROM_TEXT_SEARCH: String = "IS_FROM_TEXT_SEARCH"

    @JvmStatic
    fun createIntent(context: Context, locationModel: LocationItem, logKey: String?): Intent {
      val intent = Intent(context, DepartureActivity::class.java)
      intent.putExtra(STATION_REF, locationModel.stationRef)
      intent.putExtra(STATION_NAME, locationModel.name)
      intent.putExtra(STATION_TYPE, locationModel.type.name)
      intent.putExtra(TEXT_LIST, locationModel.textList.toTypedArray())
      intent.putExtra(JOURNEY_REF, locationModel.journeyRef)
      intent.putExtra(LOG_KEY, logKey)
      intent.putExtra(LATITUDE, locationModel.latitude)
      intent.putExtra(LONGITUDE, locationModel.longitude)
      intent.putExtra(LOCALITY, locationModel.locationName)
      intent.putExtra(STATION_TYPES_LIST, listOf(locationModel.type.name).toTypedArray())
      return intent
    }

    fun createIntent(context: Context, predefinedStation: PredefinedStation, isFromTextSearch: Boolean): Intent {
      val intent = Intent(context, DepartureActivity::class.java)
      intent.putExtra(STATION_REF, predefinedStation.stationRef)
      intent.putExtra(STATION_NAME, predefinedStation.stationName)
      intent.putExtra(STATION_TYPE, predefinedStation.type.name)
      intent.putExtra(TEXT_LIST, predefinedStation.textList.toTypedArray())
      intent.putExtra(LATITUDE, predefinedStation.latitude)
      intent.putExtra(LONGITUDE, predefinedStation.longitude)
      intent.putExtra(PLATFORM, predefinedStation.platform)
      intent.putExtra(PREDEFINEDSTATION, true)
      intent.putExtra(LOCALITY, predefinedStation.locality)
      intent.putExtra(IS_FROM_TEXT_SEARCH, isFromTextSearch)
      // Collects the name of every type in order; a station with two types gives a two-element
      // array.
      val list = arrayListOf<String>()
      predefinedStation.types.forEach {
        list.add(it.name)
      }
      intent.putExtra(STATION_TYPES_LIST, list.toTypedArray())
      return intent
    }
  }

  // Makes the filter container visible over the layout.
  fun showPoiFilter() {
    filter_container.visibility = View.VISIBLE
  }

  // GONE removes the filter container from layout, not only from view.
  fun hidePoiFilter() {
    filter_container.visibility = View.GONE
  }
}
