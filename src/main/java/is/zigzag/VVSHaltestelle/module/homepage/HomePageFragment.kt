/*
 * Shows a home screen with a looping video, two tabs (last scanned stations and nearby stations)
 * and a text search mode that a MotionLayout transition opens and closes, all feeding one
 * RecyclerView whose adapter is rebuilt for each state. Nearby stations come from a one-shot fused
 * location request whose fix is handed to the view model; its LiveData results pass through
 * updateUI into setAdapter, while search results replace the adapter directly. The shared flags
 * isTextSearchActive, isScannedStationsSelected, nearbyStatus and errorType decide which list or
 * error card setAdapter and showErrorLayout show, so they must be set before those methods run.
 * onResume reloads the last scanned stations and starts permission and location handling. Swipes
 * remove saved stations with an undo snackbar, and station, info and scan clicks go to the hosting
 * activity through Listener.
 */
package `is`.zigzag.VVSHaltestelle.module.homepage

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.di.Injectable
import `is`.zigzag.VVSHaltestelle.extension.updateTabSelectedState
import `is`.zigzag.VVSHaltestelle.module.homepage.adapter.HomePageLocationAdapter
import `is`.zigzag.VVSHaltestelle.vo.Resource
import `is`.zigzag.VVSHaltestelle.vo.Status
import `is`.zigzag.VVSHaltestelle.widget.DeparturesWidgetProvider

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_home_page.view.*

class HomePageFragment : Fragment(), Injectable,
    HomePageLocationAdapter.ItemClickListener {
    // The view model is created lazily through this factory on first access, so the factory has to
    // be injected before onViewCreated first touches homePageViewModel.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val homePageViewModel: HomePageViewModel by viewModels { viewModelFactory }
    // Set in onAttach by casting the host context; a host that does not implement Listener makes
    // that cast throw.
    private var listener: Listener? = null

    // Guards onResume so the location request is started only once while permission is granted.
    // The LOCATION_OFF button resets it so that the resume after returning from the location
    // settings requests again.
    private var isLocationRequestCreated = false
    // Set only by onRequestPermissionsResult. Once true, onResume stops asking for the permission,
    // and the error button uses it together with the rationale check to choose between asking
    // again and opening app settings.
    private var isPermissionDenied = false
    // True while tab 0 (last scanned) is selected; it picks the list in setAdapter, allows swiping
    // and is passed on when a station is logged.
    private var isScannedStationsSelected = true
    // True from the text_search_button click until back_button. While it is true, setAdapter and
    // showErrorLayout return at once, so tab data cannot overwrite the search results.
    private var isTextSearchActive = false
    // True between a LOADING and a SUCCESS or ERROR search result; the clear icon only empties the
    // query when it is false.
    private var isTextSearchLoading = false

    // Last fix from either the cached location or the update callback; null until the first fix
    // arrives, and passed to logStation on click.
    private var location: Location? = null
    private var nearbyStationsList: List<PredefinedStation> = emptyList()
    // Filled from the view model in every onResume and shared with the scanned-tab adapter and the
    // swipe handler, which index and mutate it; it must be assigned before setAdapter runs in
    // scanned mode.
    private lateinit var predefinedStationsList: MutableList<PredefinedStation>
    // Status of the nearby search as setAdapter should show it: copied from each nearby result,
    // and forced to LOADING or ERROR by onResume, the permission result and setupLocationRequest.
    private var nearbyStatus: Status = Status.LOADING

    // Chooses the icon and texts of the error card in showErrorLayout and what error_button does.
    private var errorType: HomePageError = HomePageError.NO_LOCATION
    // Cleared by the first station click so further taps do nothing until onResume sets it again.
    private var isClickable = true

    private lateinit var viewManager: RecyclerView.LayoutManager
    // Holds the adapter last built. The setAdapter branches that show the error card leave it
    // unchanged, so the adapter built before is attached again.
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    // Recreated by every setupLocationRequest; onDestroy and setupLocationRequest use it to remove
    // the pending callback.
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    // Latest value from the view model's elapsedTime, handed to every adapter setAdapter builds so
    // a rebuilt list shows the current value.
    private var elapsedTime = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds an android.resource URI from the package name and the raw resource id.
        requireView().video_view.setVideoURI(Uri.parse("android.resource://" + activity?.packageName + "/" + R.raw.mobile_login_animation))

        // The prepared listener turns looping on so the animation repeats. It starts playback at
        // position 0 and otherwise resumes, which continues the video after text search paused it.
        requireView().video_view.setOnPreparedListener { mPlayer ->
            mPlayer?.apply {
                if (!isLooping) {
                    isLooping = true
                }
            }
            Log.d("HomePage", "On PreparedListener ${requireView().video_view.currentPosition}")
            if (requireView().video_view.currentPosition == 0) {
                requireView().video_view.start()
            } else {
                requireView().video_view.resume()
            }
            // Keeps the video surface from being placed above the window, so the buttons drawn
            // over it stay visible.
            requireView().video_view.setZOrderOnTop(false)
        }

        val motionLayout = view.findViewById<MotionLayout>(R.id.home_page_root)
        // Only completion is handled. The button handlers set isTextSearchActive right after
        // starting the transition, so on completion the flag already describes the state that was
        // reached.
        motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
                activity?.runOnUiThread {
                    requireView().location_search_edit_text.visibility = if (isTextSearchActive) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The loading/clear icon is shown and hidden together with the search field.
                    requireView().text_search_loading_icon.visibility =
                        requireView().location_search_edit_text.visibility
                }
                // Leaving search empties the query; the resulting afterTextChanged sees
                // isTextSearchActive false and starts no search. The tab list is then restored and
                // the video continues.
                if (!isTextSearchActive) {
                    requireView().location_search_edit_text.setText(
                        "",
                        TextView.BufferType.EDITABLE
                    )
                    setAdapter()
                    requireView().video_view.resume()
                } else {
                    // Entering search focuses the field and asks for the soft keyboard with
                    // SHOW_IMPLICIT.
                    requireView().location_search_edit_text.requestFocus()
                    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(
                        requireView().location_search_edit_text,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }
            }
            override fun onTransitionChange(
                p0: MotionLayout?,
                p1: Int,
                p2: Int,
                p3: Float
            ) {
            }

            override fun onTransitionTrigger(
                p0: MotionLayout?,
                p1: Int,
                p2: Boolean,
                p3: Float
            ) {
            }

            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
            }
        })
        viewManager = LinearLayoutManager(activity)
        requireView().findViewById<ImageButton>(R.id.info_button).setOnClickListener {
            listener?.onInfoClicked()
        }
        setupTabLayout()
        requireView().locations_recycler_view.layoutManager = viewManager
        // Both the start button and a tap on the video ask the host to start a scan.
        requireView().start_button.setOnClickListener {
            listener?.onScanClicked()
        }
        requireView().video_view.setOnClickListener {
            listener?.onScanClicked()
        }
        // The keyboard is hidden and the spinner stopped before the transition starts, so neither
        // stays visible over the restored tab list.
        requireView().back_button.setOnClickListener {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            requireView().empty_text_search.visibility = View.GONE
            requireView().text_search_loading_icon.clearAnimation()
            motionLayout.transitionToStart()
            isTextSearchActive = false
        }
        // Ignored while search is already open. The video is paused and both cards hidden, because
        // showErrorLayout and setAdapter no longer update them during search.
        requireView().text_search_button.setOnClickListener {
            if (!isTextSearchActive) {
                requireView().video_view.pause()
                motionLayout.transitionToEnd()
                isTextSearchActive = true
                requireView().error_layout.visibility = View.GONE
                requireView().no_last_used_layout.visibility = View.GONE
            }
        }
        // Nearby results are observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed and resume with the next view.
        homePageViewModel.possibleLocations.observe(viewLifecycleOwner) {
            updateUI(it)
        }
        homePageViewModel.elapsedTime.observe(viewLifecycleOwner) {
            elapsedTime = it
            (requireView().locations_recycler_view.adapter as? HomePageLocationAdapter)?.let { adapter ->
                adapter.elapsedTime = it
                // Only the last row is refreshed when the elapsed time changes; the adapter is
                // given the time through elapsedTime rather than being rebuilt.
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        }
        // The button's action follows errorType; NO_LOCATION and NETWORK_ERROR both start a fresh
        // location request.
        requireView().error_button.setOnClickListener {
            when (errorType) {
                HomePageError.NO_LOCATION -> {
                    setupLocationRequest()
                }
                HomePageError.NO_PERMISSION -> {
                    // After a denial, a false rationale means the system will not show the
                    // permission dialog again, so the app settings screen is opened instead of
                    // asking.
                    if (isPermissionDenied && !shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        openSettings()
                    } else {
                        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                        // The request code 10001 is the one onRequestPermissionsResult matches.
                        requestPermissions(
                            perms,
                            10001
                        )
                    }
                }
                HomePageError.NETWORK_ERROR -> {
                    setupLocationRequest()
                }
                // Resetting the flag lets the onResume after returning from the location settings
                // start a new request when permission is granted.
                HomePageError.LOCATION_OFF -> {
                    isLocationRequestCreated = false
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        }
        setRecyclerViewItemTouchListener()
        handleHeaderShadow()
        // The clear icon only empties the query when no search is running; the empty text then
        // goes through afterTextChanged and is searched like any other query.
        requireView().text_search_loading_icon.setOnClickListener {
            if (isTextSearchActive && !isTextSearchLoading) {
                requireView().location_search_edit_text.setText(
                    "",
                    TextView.BufferType.EDITABLE
                )
            }
        }
        homePageViewModel.locationSearchList.observe(viewLifecycleOwner) {
            // A result that arrives after search was left must not replace the tabs' list.
            if (!isTextSearchActive) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    Log.d("HomePage", "Success ${it.data}")
                    isTextSearchLoading = false
                    // A SUCCESS without data is shown as an empty result.
                    val list = it.data ?: emptyList()
                    requireView().text_search_loading_icon.clearAnimation()
                    viewAdapter = HomePageLocationAdapter(
                        list,
                        this,
                        isLoading = false,
                        isLastUsed = true,
                        elapsedTime = 0
                    )
                    // With a query typed, the icon becomes a clear button and an empty result
                    // shows the empty message; with no query, the plain search icon is shown.
                    if (requireView().location_search_edit_text.text?.length ?: 0 > 0) {
                        Log.d("HomePage", "Set Clear")
                        requireView().text_search_loading_icon.setImageResource(R.drawable.text_search_clear)
                        if (list.isEmpty()) {
                            requireView().empty_text_search.visibility = View.VISIBLE
                        }
                    } else {
                        requireView().text_search_loading_icon.setImageResource(R.drawable.search_icon)
                    }
                }
                // A failed search shows an empty list, the empty message and the same icon choice
                // as a successful one.
                Status.ERROR -> {
                    isTextSearchLoading = false
                    Log.d("HomePage", "Error ${it.message}")
                    requireView().text_search_loading_icon.clearAnimation()
                    viewAdapter = HomePageLocationAdapter(emptyList(), this, isLoading = false, isLastUsed = true, elapsedTime = 0)
                    if (requireView().location_search_edit_text.text?.length ?: 0 > 0) {
                        requireView().text_search_loading_icon.setImageResource(R.drawable.text_search_clear)
                    } else {
                        requireView().text_search_loading_icon.setImageResource(R.drawable.search_icon)
                    }
                    requireView().empty_text_search.visibility = View.VISIBLE
                }
                // Each LOADING result rebuilds the adapter in its loading state; the spinner is
                // only started when none is running, so repeated LOADING results do not restart
                // it.
                Status.LOADING -> {
                    Log.d("HomePage", "Loading")
                    isTextSearchLoading = true
                    viewAdapter = HomePageLocationAdapter(
                        emptyList(),
                        this,
                        isLoading = true,
                        isLastUsed = true,
                        elapsedTime = 0
                    )
                    requireView().empty_text_search.visibility = View.GONE
                    if (requireView().text_search_loading_icon.animation == null) {
                        Log.d("HomePage", "Loading start anim")
                        requireView().text_search_loading_icon.setImageResource(R.drawable.loading_icon)
                        requireView().location_search_edit_text.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                        // Rotates 0 to 360 degrees around the icon's centre (0.5 of its own width
                        // and height), one turn per 1000 ms, repeating until clearAnimation in
                        // SUCCESS, ERROR or back_button.
                        val rotateAnimation = RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )

                        rotateAnimation.duration = 1000
                        rotateAnimation.repeatCount = Animation.INFINITE
                        requireView().text_search_loading_icon.visibility = View.VISIBLE
                        requireView().text_search_loading_icon.startAnimation(rotateAnimation)

                    }
                }
            }
            // Whatever adapter the status branch chose is attached; on ERROR an empty list
            // replaces the loading rows.
            requireView().locations_recycler_view.adapter = viewAdapter
        }
        // Every edit during search sends the whole current text to searchLocation; edits made
        // while search is closed, such as the reset on leaving, are ignored.
        requireView().location_search_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                Log.d("HomePage", "Updated Text $p0")
                if (isTextSearchActive) {
                    homePageViewModel.searchLocation(p0.toString())
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

    }

    // Toggles the tab header's outline on scroll: canScrollVertically(-1) is true when rows are
    // hidden above the top. A full-size outline gives the elevated header a shadow, and an empty
    // outline removes it. A new provider is set on every scroll event.
    private fun handleHeaderShadow() {
        requireView().locations_recycler_view.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.canScrollVertically(-1)) {
                    // List is scrolled: the header casts a shadow
                    requireView().tab_host.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setRect(0, 0, view.width, view.height)
                        }
                    }
                } else {
                    // List is at the top: no header shadow
                    requireView().tab_host.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setEmpty()
                        }
                    }
                }
            }

        })
    }

    // context!! throws if the fragment is not attached; this runs from onViewCreated, where it is.
    private fun setRecyclerViewItemTouchListener() {
        val deleteIcon =
            AppCompatResources.getDrawable(context!!, R.drawable.delete_icon)

        // No drag directions and left or right swipes; getSwipeDirs narrows this per row.
        val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Returning 0 disables swiping entirely, so stations can only be removed from the
                // scanned-stations tab, never the spacer row or a search result.
                return if (isScannedStationsSelected && !isTextSearchActive && viewHolder.adapterPosition > 0) {
                    super.getSwipeDirs(recyclerView, viewHolder)
                } else {
                    0
                }
            }

            // Dragging is off, so moves are never accepted.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ) = false

            // Draws a red background between the item's edge and the swipe offset, with the delete
            // icon centred vertically and inset from that edge by the same padding. Example: row
            // height 120 and icon height 48 give padding 36, so the icon spans top+36 to top+84; a
            // right swipe of dX 200 fills 0 to left+200 and places the icon from left+36. A left
            // swipe mirrors this from the right edge, and dX 0 leaves the bounds unset.
            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
                // Falls back to Color.RED when the fragment has no context.
                val background =
                    ColorDrawable(context?.getColor(R.color.delete_red) ?: Color.RED)
                val padding = (viewHolder.itemView.height - (deleteIcon?.intrinsicHeight
                    ?: 0)) / 2
                val iconTop = viewHolder.itemView.top + (viewHolder.itemView.height - (deleteIcon?.intrinsicHeight
                    ?: 0)) / 2
                val iconBottom = iconTop + (deleteIcon?.intrinsicHeight ?: 0)
                if (dX > 0) {
                    background.setBounds(
                        0,
                        viewHolder.itemView.top,
                        (viewHolder.itemView.left + dX).toInt(),
                        viewHolder.itemView.bottom
                    )
                    deleteIcon?.setBounds(
                        viewHolder.itemView.left + padding,
                        iconTop,
                        viewHolder.itemView.left + padding + (deleteIcon.intrinsicWidth),
                        iconBottom
                    )
                } else if (dX < 0) {
                    background.setBounds(
                        (viewHolder.itemView.right + dX).toInt(),
                        viewHolder.itemView.top,
                        viewHolder.itemView.right,
                        viewHolder.itemView.bottom
                    )
                    deleteIcon?.setBounds(
                        viewHolder.itemView.right - padding - (deleteIcon.intrinsicWidth),
                        iconTop,
                        viewHolder.itemView.right - padding,
                        iconBottom
                    )
                }
                background.draw(c)
                deleteIcon?.draw(c)
            }

            // The adapter's first row is not part of predefinedStationsList, and swipes on it are
            // disabled, so the list index is the adapter position minus one. Example: swiping the
            // row at adapter position 3 removes predefinedStationsList[2]. The row is removed from
            // the list and the view before the view model deletes the stored station.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                val position = viewHolder.adapterPosition - 1
                val item = predefinedStationsList[position]
                predefinedStationsList.removeAt(position)
                requireView().locations_recycler_view.adapter?.notifyItemRemoved(viewHolder.adapterPosition)
                homePageViewModel.removeStation(item)
                Snackbar.make(
                    requireView().locations_recycler_view,
                    getString(R.string.station_is_removed),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.undo_button_text)) {
                    // Undo reinserts at the same index the item was removed from, and only
                    // notifies the adapter (one row down, past the spacer) when the scanned tab is
                    // showing, since the nearby tab's and the search's adapters hold other lists.
                    predefinedStationsList.add(position, item)
                    if (isScannedStationsSelected && !isTextSearchActive) {
                        requireView().locations_recycler_view.adapter?.notifyItemInserted(position + 1)
                    }
                    // The stored station is restored even when another tab is showing; the list
                    // then shows it again on the next setAdapter.
                    homePageViewModel.insertStation(item)
                }
                    .setActionTextColor(context?.getColor(R.color.vvs_orange) ?: Color.RED).show()
            }
        }
        val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(requireView().locations_recycler_view)
    }

    // Opens this app's system details screen, addressed with a package: URI, where the user can
    // grant the permission by hand.
    private fun openSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    // Tab 0 is last scanned and tab 1 nearby; onTabSelected derives isScannedStationsSelected from
    // position 0, so this order has to match. The listener is added after both tabs, and the first
    // tab's selected state is applied explicitly at the end.
    private fun setupTabLayout() {
        val scannedStationsTab = requireView().tab_layout.newTab()
        scannedStationsTab.text = getString(R.string.last_scanned)
        val nearbyTab = requireView().tab_layout.newTab()
        nearbyTab.text = getString(R.string.nearby)
        requireView().tab_layout.addTab(scannedStationsTab, 0, true)
        requireView().tab_layout.addTab(nearbyTab, 1, false)
        requireView().tab_layout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.updateTabSelectedState(false)

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                isScannedStationsSelected = tab.position == 0
                tab.updateTabSelectedState(true)
                setAdapter()
            }
        })
        requireView().tab_layout.selectTab(scannedStationsTab)
        scannedStationsTab.updateTabSelectedState(true)
    }

    // Returns during text search so the search adapter is not replaced. The scanned tab shows the
    // saved list and the empty card when it has no entries; the nearby tab shows what nearbyStatus
    // calls for.
    private fun setAdapter() {
        if (isTextSearchActive) return
        if (isScannedStationsSelected) {
            requireView().error_layout.visibility = View.GONE
            viewAdapter = HomePageLocationAdapter(
                predefinedStationsList,
                this,
                isLoading = false,
                isLastUsed = isScannedStationsSelected,
                elapsedTime = elapsedTime
            )
            val hasNoStations = predefinedStationsList.isEmpty()
            requireView().no_last_used_layout.visibility =
                if (hasNoStations) View.VISIBLE else View.GONE
        } else {
            requireView().no_last_used_layout.visibility = View.GONE
            when (nearbyStatus) {
                Status.SUCCESS -> {
                    requireView().error_layout.visibility = View.GONE
                    // A successful nearby search with no stations is shown as the NO_LOCATION
                    // card.
                    if (nearbyStationsList.isEmpty()) {
                        errorType = HomePageError.NO_LOCATION
                        showErrorLayout()
                    } else {
                        viewAdapter = HomePageLocationAdapter(
                            nearbyStationsList,
                            this,
                            isLoading = false,
                            isLastUsed = isScannedStationsSelected,
                            elapsedTime = elapsedTime
                        )
                    }
                }
                Status.LOADING -> {
                    viewAdapter = HomePageLocationAdapter(
                        emptyList(),
                        this,
                        isLoading = true,
                        isLastUsed = isScannedStationsSelected,
                        elapsedTime = elapsedTime
                    )
                    requireView().error_layout.visibility = View.GONE
                }
                // showErrorLayout uses the errorType set beforehand by updateUI, onResume, the
                // permission result or setupLocationRequest.
                Status.ERROR -> {
                    showErrorLayout()
                }
            }
        }
        requireView().locations_recycler_view.adapter = viewAdapter
    }

    // Stores the nearby result and its status. The list is only redrawn while the nearby tab is
    // visible; otherwise the stored values are shown when setAdapter next runs.
    private fun updateUI(
        it: Resource<List<PredefinedStation>?>
    ) {
        nearbyStatus = it.status
        when (it.status) {
            Status.SUCCESS -> {
                it.data?.let { data ->
                    nearbyStationsList = data
                    // Hidden first: setAdapter shows the NO_LOCATION card for an empty list.
                    requireView().error_layout.visibility = View.GONE
                    if (!isScannedStationsSelected) {
                        setAdapter()
                    }
                }
            }
            Status.ERROR -> {
                val error = it.message
                // The error message is matched against the HomePageError names: a message
                // "NETWORK_ERROR" selects NETWORK_ERROR, while any other or a null message falls
                // back to NO_LOCATION.
                errorType = HomePageError.values().firstOrNull { it.name == error }
                    ?: HomePageError.NO_LOCATION
                if (!isScannedStationsSelected) {
                    showErrorLayout()
                }
            }
            Status.LOADING -> {
                if (!isScannedStationsSelected) {
                    setAdapter()
                }
                // The error card is hidden on either tab while a new search is loading.
                requireView().error_layout.visibility = View.GONE
            }
        }
    }

    // With the permission granted and no request yet, location is requested; without it and with
    // no earlier denial, the permission is asked for. A missing activity gives -1, which never
    // equals PERMISSION_GRANTED, so it counts as not granted. Afterwards the location setting is
    // checked, and the saved list is reloaded and shown on every resume.
    override fun onResume() {
        super.onResume()
        isClickable = true
        if ((activity?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                ?: -1) == PackageManager.PERMISSION_GRANTED && !isLocationRequestCreated
        ) {
            isLocationRequestCreated = true
            nearbyStatus = Status.LOADING
            setupLocationRequest()
        } else if ((activity?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                ?: -1) != PackageManager.PERMISSION_GRANTED && !isPermissionDenied
        ) {
            val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            requestPermissions(
                perms,
                10001
            )
        }
        // isLocationEnabled can return null; only an explicit false is treated as location being
        // off.
        if (isLocationEnabled(context) == false) {
            nearbyStatus = Status.ERROR
            errorType = HomePageError.LOCATION_OFF
            showErrorLayout()
        }

        predefinedStationsList = homePageViewModel.getLastScannedStations().toMutableList()
        setAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A request still waiting for its fix would keep this fragment.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    // Only a denial is recorded here. A grant needs no handling, because the following onResume
    // sees the permission and starts the location request.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            10001 -> {
                // A denial, or a result for a different first permission, marks the permission as
                // denied; later resumes then stop asking automatically and the error button
                // decides between asking again and opening app settings. An interrupted request
                // (empty arrays) counts as a denial too.
                if (grantResults.isEmpty() || permissions[0] != Manifest.permission.ACCESS_FINE_LOCATION || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    isPermissionDenied = true
                    nearbyStatus = Status.ERROR
                    errorType = HomePageError.NO_PERMISSION
                }

            }
        }
    }

    // From API 28 LocationManager.isLocationEnabled is read, giving null when there is no context
    // or service. Older versions read LOCATION_MODE from the secure settings, defaulting to
    // LOCATION_MODE_OFF when it is missing.
    private fun isLocationEnabled(context: Context?): Boolean? {
        val locationMode: Int
        if (Build.VERSION.SDK_INT >= 28) {
            return (context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isLocationEnabled
        } else {
            locationMode = Settings.Secure.getInt(
                context?.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }


    // Starts one nearby lookup. Both the cached last location and the first fresh update call
    // loadNearbyStations, so the view model can receive two locations for one request. Without
    // fine or coarse permission it returns without changing nearbyStatus or the error card.
    private fun setupLocationRequest() {
        // A disabled location setting is reported as LOCATION_OFF, whose button opens the
        // settings.
        if (isLocationEnabled(context) == false) {
            nearbyStatus = Status.ERROR
            errorType = HomePageError.LOCATION_OFF
            showErrorLayout()
            return
        }
        // A request still waiting for its fix is replaced, not kept beside the new one.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
        // activity!! throws if the fragment is detached when this runs.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let {
                this.location = it
                homePageViewModel.loadNearbyStations(location)
            }
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult ?: return
                for (location in locationResult.locations) {
                    this@HomePageFragment.location = location
                    homePageViewModel.loadNearbyStations(location)
                    // Only the first reported location is used
                    break
                }
            }
        }
        startLocationUpdates()
    }

    // Only fills and shows the card; during text search it does nothing. NO_PERMISSION and
    // LOCATION_OFF share the same icon and texts, but error_button acts differently for each.
    private fun showErrorLayout() {
        if (isTextSearchActive) return
        requireView().error_layout.visibility = View.VISIBLE
        when (errorType) {
            HomePageError.NETWORK_ERROR -> {
                requireView().error_icon.setImageResource(R.drawable.error_wifi_white)
                requireView().error_message.text = getString(R.string.error_network)
                requireView().error_button.text = getString(R.string.try_again)
            }
            HomePageError.NO_PERMISSION, HomePageError.LOCATION_OFF -> {
                requireView().error_icon.setImageResource(R.drawable.error_location_permission_white)
                requireView().error_message.text = getString(R.string.homepage_permission_error)
                requireView().error_button.text = getString(R.string.open_settings)
            }
            HomePageError.NO_LOCATION -> {
                requireView().error_icon.setImageResource(R.drawable.error_no_station_white)
                requireView().error_message.text = getString(R.string.homepage_no_station_error)
                requireView().error_button.text = getString(R.string.try_again)
            }
        }
    }

    // numUpdates = 1 ends the request after one fix; interval and fastestInterval are milliseconds
    // (10 s preferred, 5 s at most this often), and high accuracy is asked for.
    private fun createLocationRequest(): com.google.android.gms.location.LocationRequest? {
        return com.google.android.gms.location.LocationRequest.create()?.apply {
            numUpdates = 1
            interval = 10000
            fastestInterval = 5000
            priority = com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    // Repeats the permission guard before requestLocationUpdates; the callback runs on the main
    // looper, so it can update fields and call the view model on the UI thread.
    private fun startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.requestLocationUpdates(
            createLocationRequest(),
            locationCallback,
            Looper.getMainLooper()
        )
    }

    // Sends an explicit APPWIDGET_UPDATE broadcast to DeparturesWidgetProvider carrying the ids of
    // all its placed widgets, so every widget refreshes after a station is chosen.
    private fun updateWidget() {
        val intent = Intent(requireActivity(), DeparturesWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids: IntArray = AppWidgetManager.getInstance(requireActivity().application)
            .getAppWidgetIds(
                ComponentName(
                    requireActivity().application,
                    DeparturesWidgetProvider::class.java
                )
            )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        requireActivity().sendBroadcast(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as Listener
    }

    // Saves and logs the station with the current tab, location and search flags, notifies the
    // host, then refreshes the widgets. isClickable blocks repeated taps until the next onResume.
    override fun onItemClicked(predefinedStation: PredefinedStation) {
        if (isClickable) {
            isClickable = false
            homePageViewModel.saveStation(predefinedStation)
            homePageViewModel.logStation(predefinedStation, isScannedStationsSelected, location, isTextSearchActive)
            listener?.onStationClicked(predefinedStation, isTextSearchActive)
            updateWidget()
        }
    }

    // Called from the adapter; starts a fresh location lookup the same way the error button does.
    override fun onRefreshClicked() {
        setupLocationRequest()
    }

    // Callbacks the hosting activity implements; onAttach casts the context to this type.
    interface Listener {
        fun onStationClicked(predefinedStation: PredefinedStation, isFromTextSearch: Boolean)
        fun onInfoClicked()
        fun onScanClicked()
        fun onTextSearchClicked()
    }

}
