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
 * Onboarding page asking for camera permission; the graphic is sized to the screen height and
 * changed again when the permission result arrives.
 */
class OnboardingCameraFragment : Fragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_camera_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = DisplayMetrics()
        // If there is no activity, displayMetrics keeps heightPixels at 0 and the resize below is
        // skipped.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Height in px the rest of the page needs; the graphic gets whatever is left above it.
        val minImageContainerHeight = 408.toPx
        val minImageHeigh = 220.toPx
        // Shrink the graphic on small screens so the rest of the layout still fits
        if (displayMetrics.heightPixels != 0 && (displayMetrics.heightPixels
                    - minImageContainerHeight < minImageHeigh)
        ) {
            // Example: with a 600 px screen and a 408 px container, availableHeight is 192 px,
            // below the 220 px minimum, so the graphic becomes 192 x 192. On very short screens
            // it is zero: a negative size would be read as MATCH_PARENT or WRAP_CONTENT.
            val availableHeight =
                (displayMetrics.heightPixels - minImageContainerHeight).coerceAtLeast(0)
            val lp = requireView().findViewById<ImageView>(R.id.camera_permission_graphic).layoutParams
            lp.height = availableHeight
            // Width follows height so the graphic stays square.
            lp.width = availableHeight
            // Setting layoutParams again triggers a layout pass; changing the fields alone would
            // not.
            requireView().findViewById<ImageView>(R.id.camera_permission_graphic).layoutParams = lp
        }
    }

    /**
     * Does nothing while the pager has not created the view yet. Accepted
     * shows the large graphic and the normal text; declined shrinks the graphic and shows the
     * declined text.
     */
    fun permissionStatusChanged(isAccepted: Boolean) {
        if (view?.findViewById<ImageView>(R.id.camera_permission_graphic) != null && view?.findViewById<TextView>(R.id.camera_permission_label_text) != null) {
            if (isAccepted) {
                // Only the height field is changed here and layoutParams is not set again, so the
                // new size may appear only on the next layout pass.
                requireView().findViewById<ImageView>(R.id.camera_permission_graphic).layoutParams.height =
                    resources.getDimensionPixelOffset(R.dimen.onboarding_max_height)
                requireView().findViewById<TextView>(R.id.camera_permission_label_text).text = getString(
                    R.string.onboarding_camera_text
                )
            } else {
                requireView().findViewById<TextView>(R.id.camera_permission_label_text).text = getString(
                    R.string.onboarding_camera_text_declined
                )
                requireView().findViewById<ImageView>(R.id.camera_permission_graphic).layoutParams.height =
                    resources.getDimensionPixelOffset(R.dimen.onboarding_min_height)
            }
        }
    }

}
