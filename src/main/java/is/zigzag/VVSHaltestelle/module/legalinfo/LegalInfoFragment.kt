/*
 * Lists the legal-information titles in a RecyclerView and passes taps on to the hosting activity,
 * which must implement `Listener`. The app's version name and code are shown below the list. A
 * very long press on the version text flips the boolean "STAGING" preference and refreshes a label
 * that shows it. `preferences` must be injected before `onViewCreated`, because
 * `updateStagingLabel` reads it straight away.
 */
package `is`.zigzag.VVSHaltestelle.module.legalinfo

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.di.Injectable
import `is`.zigzag.VVSHaltestelle.extension.setOnVeryLongClickListener
import `is`.zigzag.VVSHaltestelle.module.legalinfo.adapter.LegalInfoAdapter
import `is`.zigzag.VVSHaltestelle.module.legalinfo.adapter.LegalInfoAdapter.ItemClickListener
import javax.inject.Inject

class LegalInfoFragment : Fragment(), Injectable, ItemClickListener {

	@Inject
	lateinit var preferences: SharedPreferences

	/**
	 * Set in `onAttach`; while it is null, `onItemClicked` does nothing.
	 */
	private var listener: Listener? = null
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_legal_info, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val manager = LinearLayoutManager(activity)
		requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
		// Runs on every view creation so the label matches the stored flag, for example after
		// returning to this screen.
		updateStagingLabel()

		val strings = resources.getStringArray(R.array.legal_info_items)
		// Uses the same array that the detail screen indexes, so a tapped position matches the
		// title shown there.
		val adapter = LegalInfoAdapter(strings, this)
		requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
		val backBnt = requireView().findViewById<ImageButton>(R.id.back_button)
		backBnt!!.setOnClickListener { activity?.onBackPressed() }

		context?.let { context ->
			val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
			val version = requireView().findViewById<TextView>(R.id.version)
			val versionFormat = resources.getString(R.string.version_text)
			// The format gets `versionName` first and `versionCode` second, e.g. "1.2" and 12.
			version!!.text = String.format(versionFormat, pInfo.versionName, pInfo.versionCode)
		}

		// A very long press on the version text toggles the staging flag
		val version = requireView().findViewById<TextView>(R.id.version)
		version!!.setOnVeryLongClickListener {
			// A missing key counts as false, so the first toggle stores true.
			val stg = preferences.getBoolean("STAGING", false)
			// `apply` updates the in-memory value at once, so the `updateStagingLabel` call on the
			// next line already sees the new state.
			preferences.edit().putBoolean("STAGING", !stg).apply()
			updateStagingLabel()
		}
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
	 */
	private fun updateStagingLabel() {
		if (preferences.getBoolean("STAGING", false)) {
			requireView().findViewById<TextView>(R.id.staging_label).visibility = View.VISIBLE
		} else {
			requireView().findViewById<TextView>(R.id.staging_label).visibility = View.GONE
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws ClassCastException if the host does not implement `Listener`.
		listener = context as Listener
	}

	interface Listener {
		fun onItemClicked(position: Int)
	}

	/**
	 * Relays the adapter's row index unchanged to the host.
	 */
	override fun onItemClicked(position: Int) {
		listener?.onItemClicked(position)
	}
}
