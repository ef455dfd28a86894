/*
 * Shows one scanner error screen, chosen by errorType, with an icon, a message, a retry button and
 * an optional list of possible locations. The host activity must implement Listener, and errorType
 * and possibleLocations must be set before the view is created, because onViewCreated reads them
 * only once. For a camera permission error the button opens the app's settings instead. When the
 * fragment resumes with the camera granted, it reports a retry to the host. Taps on location rows
 * pass through onItemClicked to the same listener.
 */
package `is`.zigzag.VVSHaltestelle.module.signscanner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.module.signscanner.adapter.PossibleLocationsAdapter
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationItem
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.SignScannerErrorType

class SignScannerErrorFragment : Fragment(),
    PossibleLocationsAdapter.ItemClickListener {
    interface Listener {
        /**
         * isRetryNeeded is true only when the button is pressed on a NETWORK_ERROR screen. The
         * resume path after a camera grant passes false.
         */
        fun onTryAgainClicked(isRetryNeeded: Boolean)
        fun onLocationClicked(locationModel: LocationItem)
    }

    private var listener: Listener? = null
    /**
     * If the caller never sets a type, the NO_LOCATION screen is shown.
     */
    var errorType: SignScannerErrorType = SignScannerErrorType.NO_LOCATION
    /**
     * Null hides the list. An empty list still makes the RecyclerView visible, with no rows.
     */
    var possibleLocations: List<LocationItem>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sign_scanner_error, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the hosting context does not implement Listener.
        listener = context as Listener
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // This builds a package URI for this app, so the settings screen opens on this app's
        // details page, where the camera permission can be granted.
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings with the camera granted: the scanner takes over again.
        if (errorType == SignScannerErrorType.CAMERA_PERMISSION && activity?.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // False is passed because this path only runs for CAMERA_PERMISSION, which is not a
            // network error.
            listener?.onTryAgainClicked(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler reads errorType when it is clicked, not when it is set up. The label
        // chosen below, however, is fixed when the view is created.
        requireView().findViewById<Button>(R.id.try_again).setOnClickListener {_ ->
            if (errorType == SignScannerErrorType.CAMERA_PERMISSION) {
                openSettings()
            } else {
                // For example, NETWORK_ERROR sends true, while TEXT_READ_FAILED or NO_STATION
                // sends false.
                listener?.onTryAgainClicked(errorType == SignScannerErrorType.NETWORK_ERROR)
            }
        }
        if (errorType == SignScannerErrorType.CAMERA_PERMISSION) {
            requireView().findViewById<Button>(R.id.try_again).text = getString(R.string.open_settings)
        } else {
            requireView().findViewById<Button>(R.id.try_again).text = getString(R.string.try_again)
        }
        // Each type selects an icon and a message. MULTIPLE_LOCATIONS and NO_STATION share the
        // same icon but show different text.
        when (errorType) {
            SignScannerErrorType.NO_LOCATION -> {
                requireView().findViewById<ImageView>(R.id.error_icon).setBackgroundResource(R.drawable.error_station_icon)
                requireView().findViewById<TextView>(R.id.error_message).text = getString(
                    R.string.error_not_find_station
                )
            }
            SignScannerErrorType.TEXT_READ_FAILED -> {
                requireView().findViewById<ImageView>(R.id.error_icon).setBackgroundResource(R.drawable.error_read_icon)
                requireView().findViewById<TextView>(R.id.error_message).text = getString(
                    R.string.error_not_read_sign
                )
            }
            SignScannerErrorType.MULTIPLE_LOCATIONS -> {
                requireView().findViewById<ImageView>(R.id.error_icon).setBackgroundResource(R.drawable.error_location_icon)
                requireView().findViewById<TextView>(R.id.error_message).text = getString(
                    R.string.error_not_confident_location
                )
            }
            SignScannerErrorType.QR_CODE_FAILED -> {
                requireView().findViewById<ImageView>(R.id.error_icon).setBackgroundResource(R.drawable.error_no_qr_code)
                requireView().findViewById<TextView>(R.id.error_message).text = getString(
                    R.string.error_qr_code
                )
            }
            SignScannerErrorType.NETWORK_ERROR -> {
                requireView().findViewById<ImageView>(R.id.error_icon).setBackgroundResource(R.drawable.error_network_icon)
                requireView().findViewById<TextView>(R.id.error_message).text = getString(
                    R.string.error_network
                )
            }
            SignScannerErrorType.CAMERA_PERMISSION -> {
                requireView().findViewById<ImageView>(R.id.error_icon).setBackgroundResource(R.drawable.error_camera_permission)
                requireView().findViewById<TextView>(R.id.error_message).text = getString(
                    R.string.error_camera_permission
                )
            }
            SignScannerErrorType.NO_STATION -> {
                requireView().findViewById<ImageView>(R.id.error_icon).setBackgroundResource(R.drawable.error_location_icon)
                requireView().findViewById<TextView>(R.id.error_message).text = getString(
                    R.string.error_no_station
                )
            }
        }
        // The property is copied into a local val so that Kotlin can smart-cast it to non-null
        // inside the else branch.
        val locations = possibleLocations
        if (locations == null) {
            // Button.GONE and Button.VISIBLE are the View visibility constants inherited through
            // Button.
            requireView().findViewById<RecyclerView>(R.id.possible_locations_recycler_view).visibility = Button.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.possible_locations_recycler_view).visibility = Button.VISIBLE
            val layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.possible_locations_recycler_view).layoutManager = layoutManager
            // Passing this fragment as the click listener sends row taps to onItemClicked.
            val adapter = PossibleLocationsAdapter(locations, this)
            requireView().findViewById<RecyclerView>(R.id.possible_locations_recycler_view).adapter = adapter
        }
    }

    /**
     * The tapped item is forwarded to the host unchanged. If the fragment is not attached, the
     * listener is null and nothing happens.
     */
    override fun onItemClicked(locationModel: LocationItem) {
        listener?.onLocationClicked(locationModel)
    }
}
