/*
 * Scans the AR camera feed for station signs and QR codes and reports the matched station to the
 * hosting screen. Each frame passes through onUpdate, which sends frames to SignScannerViewModel
 * in three ways: once when an ARCore augmented image from the asset database is tracked, whenever
 * the view model judges the camera stable, and at a fixed interval for QR scanning. The view
 * model's four result streams come back through updateUIForARResults or updateUIForQRResults,
 * which pause the scene and call the Listener the host context is cast to. Fused location updates
 * are written to the view model while scanning, and resumeARSession either restarts the scene or
 * retries the last failed request.
 */
package `is`.zigzag.VVSHaltestelle.module.signscanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.core.exceptions.NotYetAvailableException
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.ux.ArFragment
import `is`.zigzag.VVSHaltestelle.data.CapturedSignFrame
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.di.Injectable
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationItem
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationModel
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.SignScannerErrorType
import `is`.zigzag.VVSHaltestelle.vo.Resource
import `is`.zigzag.VVSHaltestelle.vo.Status
import java.io.IOException
import javax.inject.Inject

class SignScannerFragment : ArFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then;
     * otherwise the lateinit read throws.
     */
    private val signScannerViewModel: SignScannerViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Set after the first tracked augmented image is sent for recognition and not reset in this
     * class, so the image path runs at most once per fragment instance; it also decides whether
     * non-network AR errors reach the listener.
     */
    private var isSignFound = false
    private var isLocationRequestCreated = false
    /**
     * Records which path last failed with a network error: true for the AR path, false for the QR
     * path, so resumeARSession repeats the right request.
     */
    private var isNetworkErrorForAR = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    private var listener: Listener? = null
    /**
     * Frame time in seconds of the last QR scan attempt, compared with
     * CAMERA_POSITION_DURATION_THRESHOLD in onUpdate.
     */
    private var lastQRCodeCheckedTime = 0f

    /**
     * A retry only asks the view model to resend the last request and leaves the scene paused; the
     * new result resumes nothing either, it goes back through the observers. Without a retry the
     * scene resumes and the scanning timer restarts.
     */
    fun resumeARSession(isRetryNeeded: Boolean) {
        if (isRetryNeeded) {
            if (isNetworkErrorForAR) {
                signScannerViewModel.retryLastCapturedSign()
            } else {
                signScannerViewModel.retryLastQRCode()
            }
        } else {
            arSceneView.resume()
            signScannerViewModel.scanningStartedTime = System.currentTimeMillis()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val frameLayout = super.onCreateView(inflater, container, savedInstanceState)
        // The default plane-finding hint and plane rendering of ArFragment are switched off,
        // leaving only the camera feed visible.
        planeDiscoveryController.hide()
        planeDiscoveryController.setInstructionView(null)
        arSceneView.planeRenderer.isEnabled = false
        return frameLayout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement Listener.
        listener = context as Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First results and retry results of each path share one handler, so the listener cannot
        // tell a retry from a first attempt.
        signScannerViewModel.possibleLocations.observe(this.viewLifecycleOwner) {
            updateUIForARResults(it)
        }
        signScannerViewModel.locationsAfterNetworkError.observe(this.viewLifecycleOwner) {
            updateUIForARResults(it)
        }
        signScannerViewModel.qrCodeLocations.observe(this.viewLifecycleOwner) {
            updateUIForQRResults(it)
        }
        signScannerViewModel.qrLocationsAfterNetworkError.observe(this.viewLifecycleOwner) {
            updateUIForQRResults(it)
        }
    }

    /**
     * On success a list of exactly one item reports the station; any other size, including an
     * empty list, is reported as MULTIPLE_LOCATIONS with the list. Errors always pause the scene,
     * unlike the AR handler.
     */
    private fun updateUIForQRResults(it: Resource<LocationModel>) {
        when (it.status) {
            Status.SUCCESS -> {
                listener?.updateLoadingState(false)
                if (it.data != null) {
                    arSceneView.pause()
                    if (it.data.locationModelList.size == 1) {
                        listener?.onStationFound(it.data.locationModelList[0], it.data.logKey)
                    } else {
                        listener?.onError(
                            SignScannerErrorType.MULTIPLE_LOCATIONS,
                            it.data.locationModelList
                        )
                    }
                }
            }
            Status.ERROR -> {
                listener?.updateLoadingState(false)
                arSceneView.pause()
                val errorType = SignScannerErrorType.getTypeFromName(it.message)
                if (it.message == SignScannerErrorType.NETWORK_ERROR.name) {
                    // Marks the QR path as the one resumeARSession should retry.
                    isNetworkErrorForAR = false
                }
                listener?.onError(errorType, null)
            }
            Status.LOADING -> {
                arSceneView.pause()
                listener?.updateLoadingState(true)
            }

        }

    }

    /**
     * Success with null data does nothing, not even clearing the loading state. A non-network
     * error is only reported once isSignFound is true; before that the scene keeps running, so
     * failed stable-frame recognitions are dropped and scanning continues.
     */
    private fun updateUIForARResults(it: Resource<LocationModel>) {
        when (it.status) {
            Status.SUCCESS -> {
                if (it.data != null) {
                    listener?.updateLoadingState(false)
                    arSceneView.pause()
                    if (it.data.locationModelList.size == 1) {
                        listener?.onStationFound(it.data.locationModelList[0], it.data.logKey)
                    } else {
                        listener?.onError(
                            SignScannerErrorType.MULTIPLE_LOCATIONS,
                            it.data.locationModelList
                        )
                    }
                }
            }
            Status.ERROR -> {
                listener?.updateLoadingState(false)
                if (it.message == SignScannerErrorType.NETWORK_ERROR.name) {
                    arSceneView.pause()
                    isNetworkErrorForAR = true
                    listener?.onError(SignScannerErrorType.NETWORK_ERROR, null)
                } else {
                    if (isSignFound) {
                        arSceneView.pause()
                        val errorType = SignScannerErrorType.getTypeFromName(it.message)
                        listener?.onError(errorType, null)
                    }
                }
            }
            Status.LOADING -> {
                arSceneView.pause()
                listener?.updateLoadingState(true)
            }
        }
    }

    override fun getAdditionalPermissions(): Array<String> {
        // Requested by ArFragment together with the camera permission.
        return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts on every resume, while location setup happens once per fragment, on
        // the first resume where the permission is already granted.
        signScannerViewModel.scanningStartedTime = System.currentTimeMillis()
        if (activity?.checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && !isLocationRequestCreated
        ) {
            isLocationRequestCreated = true
            setupLocationRequest()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Updates still to come would keep this fragment.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun setupLocationRequest() {
        // Called from onResume, where the fragment is attached, so the non-null assertion on
        // activity holds there.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.activity!!)
        // The last known location can be null and is stored as is; any later update from the
        // callback replaces it.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                signScannerViewModel.location = location
            }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult == null) {
                    return
                }
                // Only the first reported location is used
                locationResult.locations.firstOrNull()?.let { location ->
                    signScannerViewModel.location = location
                }
            }
        }
        startLocationUpdates()
    }

    private fun startLocationUpdates() {
        val request = createLocationRequest()
        fusedLocationClient.requestLocationUpdates(
            request, locationCallback, Looper.getMainLooper()
        )
    }

    /**
     * Runs for every rendered frame; without an ARCore frame nothing is scanned.
     */
    override fun onUpdate(frameTime: FrameTime?) {
        val frame = arSceneView.arFrame ?: return

        val updatedAugmentedImages =
            frame.getUpdatedTrackables(AugmentedImage::class.java)
        for (augmentedImage in updatedAugmentedImages) {
            if (augmentedImage.trackingState == TrackingState.TRACKING) {
                val sign = augmentedImage.name
                if (!isSignFound) {

                    // Matching on the image name ignores case and checks ubahn first, so a name
                    // such as Bus_Ubahn gives UBAHN.
                    val stationType: StationType = when {
                        sign.toLowerCase().contains("ubahn") -> StationType.UBAHN
                        sign.toLowerCase().contains("bus") -> StationType.BUS
                        else -> StationType.UNKNOWN
                    }

                    // Without a camera image on this frame, the sign is tried again on a later one.
                    val image = try {
                        frame.acquireCameraImage()
                    } catch (e: NotYetAvailableException) {
                        // Skips only this image; isSignFound stays false, so the same sign is
                        // tried on a later frame.
                        continue
                    }

                    signScannerViewModel.startTextRecognition(
                        CapturedSignFrame(image, stationType, sign)
                    )
                    // ARCore limits how many camera images can be held at once, so each one is
                    // closed right after it is handed off.
                    image.close()
                    // Set only after a frame was actually sent, never when the image was missing.
                    isSignFound = true
                }
            }
        }

        // Without frame time neither the stability check nor the QR timer can run.
        frameTime?.let { time ->
            val cameraPose = frame.camera.displayOrientedPose

            if (signScannerViewModel.checkIfCameraFrameStable(time, cameraPose)) {
                try {
                    val image = frame.acquireCameraImage()

                    // The whole frame is recognised with no known station type or sign name.
                    signScannerViewModel.startTextRecognition(
                        CapturedSignFrame(image, StationType.UNKNOWN, "")
                    )
                    image.close()

                } catch (e: Exception) {
                    Log.d(TAG, "Exception: ${e.localizedMessage}")
                }
            }

            // With a threshold of 1.5 and frames at 1.0, 1.6, 3.0 and 3.2 seconds, scans happen at
            // 1.6 (1.6 - 0 > 1.5) and 3.2 (3.2 - 1.6 > 1.5), but not at 3.0 (1.4).
            if ((time.startSeconds - lastQRCodeCheckedTime) > CAMERA_POSITION_DURATION_THRESHOLD) {
                // Updated before acquiring the image, so a failed acquisition also waits a full
                // interval before the next try.
                lastQRCodeCheckedTime = time.startSeconds

                try {
                    val image = frame.acquireCameraImage()

                    signScannerViewModel.startQRCodeScan(image)
                    image.close()
                } catch (e: Exception) {
                    Log.d(TAG, "Exception: ${e.localizedMessage}")
                }
            }
        }
    }

    override fun getSessionConfiguration(session: Session): Config? {
        val config = super.getSessionConfiguration(session)

        // Auto focus keeps the camera refocusing as the distance to a sign changes.
        config.focusMode = Config.FocusMode.AUTO

        // Images to be detected by ARCore
        if (!setupAugmentedImageDatabase(config, session)) {
            Log.d("TAG", "Unable to setup database")
        }
        return config
    }

    private fun createLocationRequest(): LocationRequest? {
        // At most three updates, about every 10 seconds and never faster than every 5, at high
        // accuracy.
        return LocationRequest.create()?.apply {
            numUpdates = 3
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * Returns true only when the image database was read and set on the config; use closes the
     * asset stream on success and on failure.
     */
    private fun setupAugmentedImageDatabase(config: Config, session: Session): Boolean {
        val assetManager = context?.assets
        if (assetManager == null) {
            Log.d("TAG", "Context is null, cannot initialize image database.")
            return false
        }

        try {
            context!!.assets.open(IMAGE_DB).use { inputStream -> config.augmentedImageDatabase = AugmentedImageDatabase.deserialize(session, inputStream) }
            return true
        } catch (e: IOException) {
            Log.d("TAG", "IO exception loading augmented image database. " + e.localizedMessage)
        }
        return false

    }

    /**
     * Implemented by the host context; updateLoadingState is called with true when a request
     * starts and false when its result arrives.
     */
    interface Listener {
        fun onStationFound(locationModel: LocationItem, logKey: String)

        fun onError(type: SignScannerErrorType, possibleLocations: List<LocationItem>?)

        fun updateLoadingState(isVisible: Boolean)
    }

    companion object {
        private const val TAG = "SignScannerTag"
        private const val IMAGE_DB = "vvsarimages.imgdb"
        /**
         * Seconds, compared with FrameTime.startSeconds to space out QR scans.
         */
        private const val CAMERA_POSITION_DURATION_THRESHOLD = 1.5f
    }
}
