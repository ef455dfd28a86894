/*
 * Shows one legal-information entry picked by an index stored in the fragment's arguments.
 * `onAttach` reads the index, and `onViewCreated` uses it twice: to take the title from the
 * `legal_info_items` array, and to fill the WebView. Indices 0 and 1 load remote pages, and index
 * 2 loads a bundled HTML asset. `newInstance` builds the fragment with that argument bundle so the
 * index is there before `onAttach` runs.
 */
package `is`.zigzag.VVSHaltestelle.module.legalinfo

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.di.Injectable

class LegalInfoDetailFragment : Fragment(), Injectable {

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_legal_info_detail, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val backBnt = requireView().findViewById<ImageButton>(R.id.back_button)
		backBnt!!.setOnClickListener { activity?.onBackPressed() }
		val strings = resources.getStringArray(R.array.legal_info_items)
		// Throws if `position` is outside the array; showing index 2 needs at least three entries.
		var title = strings.get(position)
		requireView().findViewById<TextView>(R.id.title_text_view).text = title
		requireView().findViewById<WebView>(R.id.content_web_view).settings.loadWithOverviewMode = true
		requireView().findViewById<WebView>(R.id.content_web_view).settings.useWideViewPort = true
		requireView().findViewById<WebView>(R.id.content_web_view).settings.defaultFontSize = resources.getDimension(R.dimen.web_view_text_size).toInt()
		requireView().findViewById<WebView>(R.id.content_web_view).settings.cacheMode = WebSettings.LOAD_DEFAULT
		// Any index other than 0, 1 or 2 sets only the title and leaves the WebView empty.
		when (position) {
			0 -> requireView().findViewById<WebView>(R.id.content_web_view).loadUrl("https://app.legal-host.example/apps/android/impressum2.html")
			1 -> requireView().findViewById<WebView>(R.id.content_web_view).loadUrl("https://app.legal-host.example/apps/android/datenschutz.html")
			2 -> {
				// Third entry is shipped as a local HTML asset named after its title
				try {
					// The asset name is the localized title plus ".html", so changing the array
					// entry means renaming the asset too.
					val inputStream = requireContext().assets?.open("$title.html")
					val data = inputStream?.bufferedReader().use { it?.readText() }
					requireView().findViewById<WebView>(R.id.content_web_view).loadData(data.toString(), "text/html", "UTF-8");
				} catch (e: Exception) {
					// A failure to open or read the asset is only logged, and the WebView stays
					// blank.
					Log.d("LegalInfo", "Exception ${e.message}")
				}
			}
		}
	}

	/**
	 * Stays 0 when no arguments were given, so the first entry is shown by default.
	 */
	private var position: Int = 0

	override fun onAttach(context: Context) {
		super.onAttach(context)
		arguments?.let {
			// `getInt` returns 0 when the key is absent.
			position = it.getInt(POSITION_KEY)
		}
	}

	companion object {
		private const val POSITION_KEY = "POSITION"
		@JvmStatic
		fun newInstance(pos: Int) = LegalInfoDetailFragment().apply {
			arguments = Bundle().apply {
				putInt(POSITION_KEY, pos)
			}
		}
	}
}
