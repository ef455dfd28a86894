/*
 * Shows all POI types as toggles and turns the confirmed selection into a map filter. The adapter
 * is built from every POIType value and the injected preferences, and it holds the pending
 * selection in its filters. OK writes one boolean per type to preferences, keyed by the type's
 * toString, and then passes the filters to the activity-scoped map view model. Close rebuilds the
 * adapter instead. Both buttons then ask the host, if it is a DepartureActivity, to hide the
 * panel.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.poifilter

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.data.POIType
import `is`.zigzag.VVSHaltestelle.di.Injectable
import `is`.zigzag.VVSHaltestelle.module.departure.map.DepartureMapViewModel
import `is`.zigzag.VVSHaltestelle.module.departure.poifilter.adapter.PoiFilterAdapter

import javax.inject.Inject

class POIFilterFragment : Fragment(R.layout.fragment_poi_filter), Injectable,
    PoiFilterAdapter.ItemClickListener {

    lateinit var adapter: PoiFilterAdapter

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the applied filter reaches the view model shared there;
     * viewModelFactory must be injected before the first access.
     */
    private val departureMapViewModel: DepartureMapViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt on each view creation from all POI types and the preferences.
        adapter = PoiFilterAdapter(POIType.values().toList(), this, preferences)

        setupFilter()
        setupClose()
    }

    private fun setupClose() {
        requireView().findViewById<AppCompatImageButton>(R.id.close_button).setOnClickListener {
            // Unconfirmed toggles are dropped: a new adapter shows the stored choices again.
            adapter = PoiFilterAdapter(POIType.values().toList(), this, preferences)
            setupFilter()
            (requireActivity() as? DepartureActivity)?.hidePoiFilter()
        }
        requireView().findViewById<AppCompatImageButton>(R.id.ok_button).setOnClickListener {
            // Every type gets an explicit true or false, so a type that is switched off overwrites
            // a stored true; each write is committed by its own apply().
            for (poiType in POIType.values()) {
                if (adapter.filters.contains(poiType)) {
                    preferences.edit().putBoolean(poiType.toString(), true).apply()
                } else {
                    preferences.edit().putBoolean(poiType.toString(), false).apply()
                }
            }
            // Runs after the preferences are written, so stored and applied filters match.
            departureMapViewModel.applyPoiFilter(adapter.filters)
            (requireActivity() as? DepartureActivity)?.hidePoiFilter()
        }
    }

    private fun setupFilter() {
        requireView().findViewById<RecyclerView>(R.id.filter_recycler_view).adapter = adapter
    }

    /**
     * Toggles need no immediate action here, because the selection is only read when OK is
     * pressed.
     */
    override fun onCheckChanged() {

    }
}
