/*
 * Shows a search box above a list of matching stations. Each text edit is passed to the view
 * model's search. Each state the view model posts (loading, success or error) replaces the list's
 * adapter with a new one. Tapping a row saves and logs the station through the view model, then
 * reports it to the hosting activity. That activity must implement Listener, because onAttach
 * casts the context to it. viewModelFactory is lateinit, so it has to be injected before
 * textSearchViewModel is first read in onViewCreated.
 */
package `is`.zigzag.VVSHaltestelle.module.textsearch

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.di.Injectable
import `is`.zigzag.VVSHaltestelle.module.homepage.adapter.HomePageLocationAdapter
import `is`.zigzag.VVSHaltestelle.vo.Status
import javax.inject.Inject

class TextSearchFragment : Fragment(), Injectable, HomePageLocationAdapter.ItemClickListener {

    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Never updated in place: a new adapter is assigned for every state the view model posts.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val textSearchViewModel: TextSearchViewModel by viewModels { viewModelFactory }

    private var listener: Listener? = null
    /**
     * Only gates the listener callback; saving and logging in onItemClicked happen whether it is
     * true or not.
     */
    private var isClickable = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_text_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.locations_recycler_view).apply {
            layoutManager = viewManager
        }

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed, while the
        // view model and its last posted state live on.
        textSearchViewModel.locationList.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    Log.d("TextSearch", "Success ${it.data}")
                    // A success without data is shown as an empty list rather than skipped.
                    viewAdapter = HomePageLocationAdapter(it.data ?: emptyList(), this, false, true, 0)
                }
                // On error an empty list replaces the loading rows.
                Status.ERROR -> {
                    Log.d("TextSearch", "Error ${it.message}")
                    viewAdapter = HomePageLocationAdapter(emptyList(), this, false, true, 0)
                }
                Status.LOADING -> {
                    Log.d("TextSearch", "Loading")
                    viewAdapter = HomePageLocationAdapter(emptyList(), this, true, true, 0)
                }
            }
            // The RecyclerView is looked up again on each state and given the fresh adapter, so
            // the whole list redraws.
            requireView().findViewById<RecyclerView>(R.id.locations_recycler_view).apply {
                adapter = viewAdapter
            }
        })

        requireView().findViewById<AppCompatEditText>(R.id.location_search_edit_text).addTextChangedListener(object :
            TextWatcher {
            // Runs after every edit, including clearing the box; the view model cancels the
            // previous search each time, so typing quickly does not keep earlier requests running.
            override fun afterTextChanged(editable: Editable?) {
                Log.d("TextSearch", "Updated Text $editable")
                textSearchViewModel.searchLocation(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach time if the host does not implement Listener.
        listener = context as Listener
    }

    override fun onItemClicked(predefinedStation: PredefinedStation) {
        Log.d("TextSearch", "Item Clicked :: $predefinedStation")
        textSearchViewModel.saveStation(predefinedStation)
        textSearchViewModel.logStation(predefinedStation)
        // The station is saved and logged before the listener is called.
        if (isClickable) listener?.onStationClicked(predefinedStation)
    }

    override fun onRefreshClicked() {
        Log.d("TextSearch", "OnRefresh")
    }

    interface Listener {
        fun onStationClicked(predefinedStation: PredefinedStation)
    }
}
