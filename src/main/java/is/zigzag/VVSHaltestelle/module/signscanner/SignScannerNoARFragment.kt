/*
 * Scans station signs and QR codes through the back camera without AR, and hands every lookup
 * result to the host through SignScannerFragment.Listener. CameraX preview and image analysis are
 * bound on resume. Each analyzed frame goes to text recognition when the view model judges the
 * latest accelerometer reading steady, and to a QR scan at most once every few seconds. Results
 * come back as LiveData that pauses the camera and forwards a station, a list of candidates or an
 * error. Location permission, when granted, feeds the view model a last known location plus up to
 * three fresh fixes.
 */
package `is`.zigzag.VVSHaltestelle.module.signscanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.CapturedSignFrame
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.di.Injectable
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationModel
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.SignScannerErrorType
import `is`.zigzag.VVSHaltestelle.vo.Resource
import `is`.zigzag.VVSHaltestelle.vo.Status
import javax.inject.Inject

class SignScannerNoARFragment : Fragment(), Injectable, SensorEventListener {

    companion object {
        private const val TAG = "SignScannerNoAR"
        /**
         * Seconds between QR scans, compared against whole-second timestamps with a strict
         * greater-than: after a scan at second 100, the next can start at second 104, since 104 -
         * 100 = 4 > 3.
         */
        private const val CAMERA_POSITION_DURATION_THRESHOLD = 3f
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and built by the injected factory, which must be set before the
     * first access in onViewCreated.
     */
    private val signScannerViewModel: SignScannerViewModel by viewModels { viewModelFactory }

    /**
     * Latest accelerometer axes, -1 until the first sensor event; written on the main thread by
     * onSensorChanged and read by the analyzer for the stability check.
     */
    private var cameraPosX: Float = -1f
    private var cameraPosY: Float = -1f
    private var cameraPosZ: Float = -1f

    /**
     * Epoch seconds of the last QR scan; starting at 0 makes the first analyzed frame always
     * trigger a QR scan.
     */
    private var lastQRCodeCheckedTime = 0L

    private lateinit var preview: Preview
    private lateinit var imageAnalysis: ImageAnalysis

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    /**
     * Set once the user declines, so onResume stops asking again on every resume.
     */
    private var isLocationPermissionDenied = false
    private var isCameraPermissionDenied = false

    /**
     * Keeps location setup to one run per fragment instance, although onResume runs many times.
     */
    private var isLocationRequestCreated = false
    /**
     * True when the last network error came from a sign lookup and false after a QR network error;
     * retryLastScan uses it to pick which lookup to resend.
     */
    private var isNetworkErrorForAR = false
    private var sensorManager: SensorManager? = null

    private var listener: SignScannerFragment.Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sign_scanner_no_ar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signScannerViewModel.isARSupported = false

        // Sign lookups and their retries share one handler, as do QR lookups and their retries
        // below.
        signScannerViewModel.possibleLocations.observe(viewLifecycleOwner, Observer {
            updateUIForARResults(it)
        })

        signScannerViewModel.locationsAfterNetworkError.observe(viewLifecycleOwner, Observer {
            updateUIForARResults(it)
        })

        signScannerViewModel.qrCodeLocations.observe(viewLifecycleOwner, Observer {
            updateUIForQRResults(it)
        })
        signScannerViewModel.qrLocationsAfterNetworkError.observe(viewLifecycleOwner, Observer {
            updateUIForQRResults(it)
        })

        // Stays null if the fragment has no activity; onResume then registers no sensor and the
        // positions stay at -1.
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement the listener.
        listener = context as SignScannerFragment.Listener
    }

    /**
     * Every state pauses the camera except a success without data. On success exactly one location
     * reports the station, while any other count, empty included, is reported as
     * MULTIPLE_LOCATIONS with the list.
     */
    private fun updateUIForQRResults(it: Resource<LocationModel>) {
        when(it.status) {
            Status.LOADING -> {
                pauseCamera()
                listener?.updateLoadingState(true)
            }
            Status.ERROR -> {
                listener?.updateLoadingState(false)
                pauseCamera()
                val type = SignScannerErrorType.getTypeFromName(it.message)
                // Clearing the flag makes a later retryLastScan resend the QR code, not the sign.
                if (type == SignScannerErrorType.NETWORK_ERROR) isNetworkErrorForAR = false
                listener?.onError(type, null)
            }
            Status.SUCCESS -> {
                listener?.updateLoadingState(false)
                it.data?.let { locationModel ->
                    pauseCamera()
                    if (locationModel.locationModelList.size == 1) {
                        listener?.onStationFound(locationModel.locationModelList[0], locationModel.logKey)
                    } else {
                        listener?.onError(
                            SignScannerErrorType.MULTIPLE_LOCATIONS,
                            locationModel.locationModelList
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike the QR path, errors other than a network error only clear the loading state and leave
     * the camera running, so scanning goes on. A success maps one location to a station, several
     * to MULTIPLE_LOCATIONS and none to NO_LOCATION.
     */
    private fun updateUIForARResults(it: Resource<LocationModel>) {
        when (it.status) {
            Status.LOADING -> {
                pauseCamera()
                listener?.updateLoadingState(true)
            }
            Status.ERROR -> {
                listener?.updateLoadingState(false)
                if (it.message == SignScannerErrorType.NETWORK_ERROR.name) {
                    pauseCamera()
                    isNetworkErrorForAR = true
                    listener?.onError(SignScannerErrorType.NETWORK_ERROR, null)
                }
            }
            Status.SUCCESS -> {
                it.data?.let { data ->
                    listener?.updateLoadingState(false)
                    pauseCamera()
                    if (data.locationModelList.size == 1) {
                        listener?.onStationFound(data.locationModelList[0], data.logKey)
                    } else if (data.locationModelList.isNotEmpty()) {
                        listener?.onError(
                            SignScannerErrorType.MULTIPLE_LOCATIONS,
                            data.locationModelList
                        )
                    } else {
                        listener?.onError(SignScannerErrorType.NO_LOCATION, null)
                    }
                }
            }
        }
    }

    /**
     * Resends the sign or QR code whose lookup last failed on the network, as
     * SignScannerFragment.resumeARSession does; its result arrives through the observers above.
     */
    fun retryLastScan() {
        // The flag starts false, so with no sign network error recorded the QR code is retried.
        if (isNetworkErrorForAR) {
            signScannerViewModel.retryLastCapturedSign()
        } else {
            signScannerViewModel.retryLastQRCode()
        }
    }

    /**
     * Targets the display's pixel size for both resolution and aspect ratio, e.g. a 1080×2280
     * display gives Rational(1080, 2280).
     */
    fun startCamera() {
        // Create configuration object for the viewfinder use case
        val metrics = DisplayMetrics()

        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        val size = Size(metrics.widthPixels, metrics.heightPixels)

        val previewConfig =
            PreviewConfig.Builder().setTargetResolution(size).setTargetAspectRatio(
                Rational(size.width, size.height)
            ).setLensFacing(CameraX.LensFacing.BACK).build()

        // Build the viewfinder use case
        preview = Preview(previewConfig)

        preview.onPreviewOutputUpdateListener = Preview.OnPreviewOutputUpdateListener {
            // To update the SurfaceTexture, we have to remove it and re-add it
            val parent = requireView().findViewById<TextureView>(R.id.textureView).parent as ViewGroup
            parent.removeView(requireView().findViewById<TextureView>(R.id.textureView))
            requireView().findViewById<TextureView>(R.id.textureView)!!.setSurfaceTexture(
                it.surfaceTexture)
            // Re-adding at index 0 keeps the preview behind its sibling views.
            parent.addView(requireView().findViewById<TextureView>(R.id.textureView), 0)
        }

        val analysisConfig =
            ImageAnalysisConfig.Builder().setLensFacing(CameraX.LensFacing.BACK).build()
        imageAnalysis = ImageAnalysis(analysisConfig)

        // One frame can go to both text recognition and the QR scan. Exceptions are only logged,
        // so a failing frame does not stop later frames from being analyzed.
        imageAnalysis.analyzer = ImageAnalysis.Analyzer { imageProxy, _ ->
            if (signScannerViewModel.checkIfCameraFrameStable(cameraPosX, cameraPosY, cameraPosZ)) {
                try {
                    imageProxy.image?.let {
                        signScannerViewModel.startTextRecognition(CapturedSignFrame(it, StationType.UNKNOWN, ""))
                    }
                } catch (exp: Exception) {
                    Log.d(TAG, "Exception: " + exp.localizedMessage)
                }
            }
            // Truncating to seconds means the gap is checked at one-second granularity.
            if (System.currentTimeMillis() / 1000 - lastQRCodeCheckedTime > CAMERA_POSITION_DURATION_THRESHOLD) {
                lastQRCodeCheckedTime = System.currentTimeMillis() / 1000
                try {
                    imageProxy.image?.let {
                        signScannerViewModel.startQRCodeScan(it)
                    }
                } catch (exp: Exception) {
                    Log.d(TAG, "Exception: " + exp.localizedMessage)
                }
            }
        }

        // Previously bound use cases should be unbound by calling unbindAll().
        CameraX.unbindAll()
        //bind to lifecycle:
        CameraX.bindToLifecycle(/*LifecycleOwner*/viewLifecycleOwner, preview, imageAnalysis)
    }


    /**
     * Unbinding stops preview and analysis until startCamera binds them again, which happens on
     * the next resume.
     */
    private fun pauseCamera() {
        CameraX.unbindAll()
    }

    override fun onResume() {
        super.onResume()
        // Without permission, the camera is requested with code 10002 unless it was declined
        // earlier. The camera does not start until the next resume.
        if (activity?.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else if (!isCameraPermissionDenied) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 10002)
        }
        // Set on every resume, so the time counts from the latest return to this screen.
        signScannerViewModel.scanningStartedTime = System.currentTimeMillis()

        // Setup runs only on the first resume that has the permission; otherwise the permission is
        // requested with code 10001 unless it was declined earlier.
        if (activity?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && !isLocationRequestCreated) {
            isLocationRequestCreated = true
            setupLocationRequest()
        } else if (activity?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && !isLocationPermissionDenied) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 10001)
        }

        // Get updates from the accelerometer at a constant rate.
        sensorManager?.also { manager ->
            sensorManager?.registerListener(
                this,
                manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // The codes match those in onResume, and each request asks for a single permission, so
        // only the first entry is checked. An empty array, as from a cancelled request, leaves the
        // flags unchanged, so the permission is asked for again on the next resume.
        if (requestCode == 10001 && permissions.isNotEmpty()) {
            if (permissions[0] != Manifest.permission.ACCESS_FINE_LOCATION || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                isLocationPermissionDenied = true
            }
        } else if (requestCode == 10002 && permissions.isNotEmpty()) {
            if (permissions[0] != Manifest.permission.CAMERA || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                isCameraPermissionDenied = true
                listener?.onError(SignScannerErrorType.CAMERA_PERMISSION, null)
            }
        }
    }

    /**
     * Mirrors onResume: the accelerometer and camera stop here and start again there.
     */
    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
        pauseCamera()
    }

    /**
     * The isInitialized check covers instances where location setup never ran because the
     * permission was missing.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Updates still to come would keep this fragment.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Asks for at most three high-accuracy fixes, about 10 s apart and never faster than 5 s,
     * after which updates stop. LocationRequest.create() is a platform type, hence the safe call.
     */
    private fun createLocationRequest() = LocationRequest.create()?.apply {
        numUpdates = 3
        interval = 10000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private fun startLocationUpdates() {
        val locationRequest = createLocationRequest()

        // Callbacks run on the main looper, so the view model's location is written on the main
        // thread.
        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )
    }

    private fun setupLocationRequest() {
        // Called from onResume, when the fragment is attached, so the activity is present there.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        // Gives the view model a value at once; the result can be null when the device has no
        // cached fix, and it is stored as is.
        fusedLocationClient.lastLocation.addOnSuccessListener {
            signScannerViewModel.location = it
        }


        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result is ignored and the previous location is kept.
                locationResult ?: return
                // Only the first reported location is used
                for (location in locationResult.locations) {
                    signScannerViewModel.location = location
                    break
                }
            }
        }
        startLocationUpdates()
    }

    /**
     * The values are the device's x, y and z acceleration, gravity included; only the latest
     * reading is kept.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event?.apply {
            cameraPosX = values[0]
            cameraPosY = values[1]
            cameraPosZ = values[2]
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Do nothing
    }

}
