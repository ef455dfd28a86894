package `is`.zigzag.VVSHaltestelle.module.onboarding

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.di.Injectable
import `is`.zigzag.VVSHaltestelle.extension.toPx

import javax.inject.Inject

/**
 * Onboarding page asking for location permission; it does the same screen-height sizing and
 * permission-result handling as the camera page.
 */
class OnboardingLocationFragment : Fragment(), Injectable{
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_location_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = DisplayMetrics()
        // If there is no activity, heightPixels stays 0 and the resize guard below skips the
        // shrink.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val minImageContainerHeight = 408.toPx
        val minImageHeigh = 220.toPx
        // Shrink the graphic on small screens so the rest of the layout still fits
        if (displayMetrics.heightPixels != 0 && (displayMetrics.heightPixels
                    - minImageContainerHeight < minImageHeigh)
        ) {
            // Example: with a 600 px screen, 600 - 408 = 192 px, which is less than 220 px, so the
            // graphic becomes 192 x 192. On very short screens it is zero: a negative size would
            // be read as MATCH_PARENT or WRAP_CONTENT.
            val availableHeight =
                (displayMetrics.heightPixels - minImageContainerHeight).coerceAtLeast(0)
            val lp = requireView().findViewById<ImageView>(R.id.location_permission_graphic).layoutParams
            lp.height = availableHeight
            // Width is set equal to height to keep the graphic square.
            lp.width = availableHeight
            // Setting layoutParams again requests a new layout so the new size takes effect.
            view.findViewById<ImageView>(R.id.location_permission_graphic).layoutParams = lp
        }
    }

    /**
     * Does nothing while the pager has not created the view yet. Accepted selects the
     * maximum graphic height and normal text; declined selects the minimum height and the declined
     * text.
     */
    fun permissionStatusChanged(isAccepted: Boolean) {
        if (view?.findViewById<ImageView>(R.id.location_permission_graphic) != null && view?.findViewById<TextView>(R.id.location_permission_label_text) != null) {
            if (isAccepted) {
                requireView().findViewById<ImageView>(R.id.location_permission_graphic).layoutParams.height =
                    resources.getDimensionPixelOffset(R.dimen.onboarding_max_height)
                requireView().findViewById<TextView>(R.id.location_permission_label_text).text = getString(
                    R.string.onboarding_location_permission_text
                )
            } else {
                requireView().findViewById<TextView>(R.id.location_permission_label_text).text = getString(
                    R.string.onboarding_location_permission_text_declined
                )
                requireView().findViewById<ImageView>(R.id.location_permission_graphic).layoutParams.height =
                    resources.getDimensionPixelOffset(R.dimen.onboarding_min_height)
            }
        }
    }
}
