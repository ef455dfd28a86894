/*
 * Turns camera input into candidate transit stops for the sign scanner screen, either by reading a
 * sign's text or by decoding a QR code, then looking the result up through the station repository.
 * Each path is a LiveData chain: a trigger value (a captured frame or a QR image) is pushed in,
 * switchMap hands it to text extraction and then to a station request, and the response is mapped
 * into a Resource of a LocationModel. Sign results are ranked by probability, narrowed, and
 * reordered by distance from the current location, while QR results are used as returned. When a
 * station request fails, the failing input is kept so a retry method can push it into a second,
 * parallel chain. Two stability checks, one for AR poses and one for plain coordinates, decide
 * when a new frame is worth scanning, and they share the stored camera positions.
 */
package `is`.zigzag.VVSHaltestelle.module.signscanner

import android.graphics.Bitmap
import android.location.Location
import android.media.Image
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.ar.core.Pose
import com.google.ar.sceneform.FrameTime
import `is`.zigzag.VVSHaltestelle.api.LocationResponse
import `is`.zigzag.VVSHaltestelle.data.CapturedSignFrame
import `is`.zigzag.VVSHaltestelle.data.ProcessedSignFrame
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationItem
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationModel
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.SignScannerErrorType
import `is`.zigzag.VVSHaltestelle.repository.FirebaseLogRepository
import `is`.zigzag.VVSHaltestelle.repository.TextRepository
import `is`.zigzag.VVSHaltestelle.repository.VVSRepository
import `is`.zigzag.VVSHaltestelle.vo.Resource
import `is`.zigzag.VVSHaltestelle.vo.Status
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min

class SignScannerViewModel @Inject constructor(
    private val textRepository: TextRepository,
    private val vvsRepository: VVSRepository,
    private val firebaseLogRepository: FirebaseLogRepository
) : ViewModel() {

    companion object {
        private const val TAG = "SignScannerViewModel"

        /**
         * The AR threshold is compared against ARCore pose translations, which are in metres; the
         * larger NO_AR threshold applies to the coordinate overload, whose units come from its
         * caller.
         */
        private const val CAMERA_POSITION_THRESHOLD = 0.08
        private const val CAMERA_POSITION_THRESHOLD_NO_AR = 0.5
        private const val CAMERA_POSITION_DURATION_THRESHOLD = 1.5f //Seconds the camera has to stay in place
    }

    /**
     * Position at which the current stillness window began; it is updated only when the camera
     * moves past the threshold during a window.
     */
    private var lastCameraTx = 0f
    private var lastCameraTy = 0f
    private var lastCameraTz = 0f

    /**
     * Position at the last accepted scan; because these start at zero, the first scan needs a
     * position more than the threshold away from the origin on at least one axis.
     */
    private var lastScannedCameraTx = 0f
    private var lastScannedCameraTy = 0f
    private var lastScannedCameraTz = 0f

    /**
     * Each assignment is also copied to the log repository, so logged entries see the same
     * location used for distance sorting.
     */
    var location: Location? = null
        set(value) {
            Log.d("FirebaseRepo", "view model set location")
            firebaseLogRepository.location = value
            field = value
        }

    var scanningStartedTime = 0L

    /**
     * Set when a stop name or QR reference is found, and passed with scanningStartedTime into
     * every success log; the retry chains do not update it.
     */
    private var signFoundTime = 0L

    /**
     * Input of the last sign lookup that ended in ERROR, waiting for retryLastCapturedSign; it is
     * cleared once a retry sends it.
     */
    private var temporaryProcessedSignFrame: ProcessedSignFrame? = null
    /**
     * The QR triple whose station lookup failed, waiting for retryLastQRCode.
     */
    private var temporaryQRCodeData: Triple<String, String, Bitmap>? = null

    /**
     * -1 means no stillness window has started yet; the seconds field serves the AR overload and
     * the millis field the coordinate overload, so the two timers never mix.
     */
    private var cameraPositionCheckStartSeconds = -1f
    private var cameraPositionCheckStartMillis = -1L

    private val capturedSignFrame = MutableLiveData<CapturedSignFrame>()

    private val qrCodeImage = MutableLiveData<Image>()

    private val arNetworkErrorLiveData = MutableLiveData<ProcessedSignFrame>()
    private val qrCodeNetworkErrorLiveData = MutableLiveData<Triple<String, String, Bitmap>>()

    /**
     * Reference image of the last frame whose text was extracted, kept because the sign retry
     * chain receives only the processed frame and still has to log the image.
     */
    private var temporaryReferenceImage: String = ""

    /**
     * Mirrors the value into the log repository on every set.
     */
    var isARSupported: Boolean = true
        set(value) {
            field = value
            firebaseLogRepository.isARSupported = value
        }

    /**
     * Retry chain for signs: fed only by retryLastCapturedSign, it repeats the station lookup for
     * the stored frame with the same ranking as possibleLocations. Like every LiveData
     * transformation, it runs only while something observes it.
     */
    val locationsAfterNetworkError: LiveData<Resource<LocationModel>> = Transformations.switchMap(arNetworkErrorLiveData) { processedSignFrame: ProcessedSignFrame ->
        Transformations.map(vvsRepository.loadStations(processedSignFrame.name)) { locationResponse ->
            when (locationResponse.status) {
                Status.SUCCESS -> {
                    val unsorted = createLocationModel(locationResponse.data, processedSignFrame)
                    val sorted = unsorted.sortedByDescending { it.probability }
                    val filteredForSameNames = filterForHighestProbability(sorted)
                    val arrangeLocationModelsByDistance = arrangeLocationModelsByDistance(filteredForSameNames)

                    val firebaseLogFile = firebaseLogRepository.logFirebase(
                        processedSignFrame,
                        temporaryReferenceImage,
                        sorted,
                        arrangeLocationModelsByDistance,
                        scanningStartedTime,
                        signFoundTime
                    )

                    Resource.success(LocationModel(arrangeLocationModelsByDistance, firebaseLogFile))
                }
                Status.ERROR -> {
                    // A second failure stores the frame again, so the user can keep retrying.
                    temporaryProcessedSignFrame = processedSignFrame
                    Resource.error(SignScannerErrorType.NETWORK_ERROR.name, null)
                }
                Status.LOADING -> {
                    Resource.loading(null)
                }
            }
        }
    }

    /**
     * Retry chain for QR codes: it repeats the reference lookup for the stored triple. Unlike the
     * first attempt, every ERROR here is reported as NETWORK_ERROR, without the NO_STATION case.
     */
    val qrLocationsAfterNetworkError: LiveData<Resource<LocationModel>> = Transformations.switchMap(qrCodeNetworkErrorLiveData) { referenceQRCodeTriple ->
        Transformations.map(vvsRepository.loadStationsForReference(referenceQRCodeTriple.first)) { locationResponse ->
            when (locationResponse.status) {
                Status.SUCCESS -> {
                    val unsorted = createLocationModel(
                        locationResponse.data,
                        ProcessedSignFrame("", emptyList(), StationType.UNKNOWN, null),
                        referenceQRCodeTriple.second
                    )

                    val firebaseLogFile = firebaseLogRepository.logFirebaseQRCode(
                        unsorted,
                        referenceQRCodeTriple.third,
                        scanningStartedTime,
                        signFoundTime
                    )

                    Resource.success(LocationModel(unsorted, firebaseLogFile))
                }
                Status.ERROR -> {
                    temporaryQRCodeData = referenceQRCodeTriple
                    Resource.error(SignScannerErrorType.NETWORK_ERROR.name, null)
                }
                Status.LOADING -> {
                    Resource.loading(null)
                }
            }
        }
    }

    /**
     * Main sign chain: every new captured frame restarts text extraction, and every extraction
     * result restarts the station lookup, so only the latest frame's answer reaches observers.
     */
    val possibleLocations: LiveData<Resource<LocationModel>> = Transformations.switchMap(capturedSignFrame) { capturedSignFrame: CapturedSignFrame ->
        Transformations.switchMap(textRepository.extractStopName(capturedSignFrame)) { processedSignFrame ->
            temporaryReferenceImage = capturedSignFrame.referenceImage

            //If did not find anything exit here
            return@switchMap if (processedSignFrame.name.isEmpty()) {
                //only logging this if something was potentially read
                if (capturedSignFrame.type != StationType.UNKNOWN) {
                    // Frames of UNKNOWN type are not logged, so the error log only records frames
                    // where something may have been read.
                    firebaseLogRepository.logFirebaseErrorCase(processedSignFrame, capturedSignFrame.referenceImage)
                }
                MutableLiveData(
                    Resource.error(SignScannerErrorType.TEXT_READ_FAILED.name, null)
                )
            } else {
                // Stamped only once a name exists, so the logged gap from scanningStartedTime
                // covers the search up to a readable sign.
                signFoundTime = System.currentTimeMillis()

                return@switchMap Transformations.map(vvsRepository.loadStations(processedSignFrame.name)) { locationResponse ->
                    when (locationResponse.status) {
                        Status.SUCCESS -> {
                            // Ranking order: sort by probability descending, keep items near the
                            // top score, then reorder by distance. The log receives both the full
                            // sorted list and the final one.
                            val unsorted = createLocationModel(locationResponse.data, processedSignFrame)
                            val sorted = unsorted.sortedByDescending { it.probability }
                            val filteredForSameNames = filterForHighestProbability(sorted)
                            val arrangeLocationModelsByDistance = arrangeLocationModelsByDistance(filteredForSameNames)

                            val firebaseLogFile = firebaseLogRepository.logFirebase(
                                processedSignFrame,
                                capturedSignFrame.referenceImage,
                                sorted,
                                arrangeLocationModelsByDistance,
                                scanningStartedTime,
                                signFoundTime
                            )

                            Resource.success(LocationModel(arrangeLocationModelsByDistance, firebaseLogFile))
                        }
                        Status.ERROR -> {
                            // Only network-level failures reach this branch; the stored frame is
                            // what retryLastCapturedSign will resend.
                            temporaryProcessedSignFrame = processedSignFrame
                            Resource.error(SignScannerErrorType.NETWORK_ERROR.name, null)
                        }
                        Status.LOADING -> {
                            Resource.loading(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * QR chain: the image is decoded to a Resource of a triple, whose first element is the
     * reference used for the lookup, whose second element becomes each item's journey reference,
     * and whose third element is the bitmap sent to the logs.
     */
    val qrCodeLocations: LiveData<Resource<LocationModel>> = Transformations.switchMap(qrCodeImage) { qrCodeImage: Image ->
        return@switchMap Transformations.switchMap(textRepository.extractReferencesFromQRCode(qrCodeImage)) { triple ->
            when (triple.status) {
                Status.SUCCESS -> {
                    val unwrappedTriple = triple.data
                    // A successful decode with no data still ends the chain, reporting NO_LOCATION
                    // without any network call.
                    unwrappedTriple ?: return@switchMap MutableLiveData(
                        Resource.error(SignScannerErrorType.NO_LOCATION.name, null)
                    )

                    signFoundTime = System.currentTimeMillis()

                    return@switchMap Transformations.map(vvsRepository.loadStationsForReference(unwrappedTriple.first)) { locationResponse ->
                        when (locationResponse.status) {
                            Status.SUCCESS -> {
                                val unsorted = createLocationModel(
                                    locationResponse.data,
                                    ProcessedSignFrame("", emptyList(), StationType.UNKNOWN, null),
                                    unwrappedTriple.second
                                )

                                val firebaseLogFile = firebaseLogRepository.logFirebaseQRCode(
                                    unsorted,
                                    unwrappedTriple.third,
                                    scanningStartedTime,
                                    signFoundTime
                                )

                                Resource.success(LocationModel(unsorted, firebaseLogFile))
                            }
                            Status.ERROR -> {
                                // The triple is stored on every failure, including NO_STATION, so
                                // a later retry asks the same reference again.
                                temporaryQRCodeData = unwrappedTriple
                                if (locationResponse.message == SignScannerErrorType.NETWORK_ERROR.name) {
                                    Resource.error(SignScannerErrorType.NETWORK_ERROR.name, null)
                                } else {
                                    Resource.error(SignScannerErrorType.NO_STATION.name, null)
                                }
                            }
                            Status.LOADING -> {
                                Resource.loading(null)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    // The decode error message is passed on when present; otherwise the generic
                    // QR_CODE_FAILED type is used.
                    firebaseLogRepository.logFirebaseQRCodeErrorCase(triple.data?.third)

                    MutableLiveData(
                        Resource.error(triple.message ?: SignScannerErrorType.QR_CODE_FAILED.name, null)
                    )
                }
                Status.LOADING -> {
                    MutableLiveData(
                        Resource.loading(null)
                    )
                }
            }
        }
    }

    /**
     * Returns true only after the camera has stayed within 0.5 of one spot, on every axis, for
     * more than 1500 ms, and that spot differs by more than 0.5 from the last scanned one.
     * Example: at x=1.0 the in-window branch restarts the timer and stores 1.0; once the camera
     * holds still past 1.5 s, the delta to the last scan (0) is 1.0, so it returns true and stores
     * 1.0. Holding still for another window then gives false.
     */
    fun checkIfCameraFrameStable(cameraPosX: Float, cameraPosY: Float, cameraPosZ: Float): Boolean {
        val now = System.currentTimeMillis()

        // The first call only starts the timer, so that call always falls into the in-window
        // branch.
        if (cameraPositionCheckStartMillis == -1L) {
            cameraPositionCheckStartMillis = now
        }

        //Checking if duration since last check is greater than threshold
        return if ((now - cameraPositionCheckStartMillis) > CAMERA_POSITION_DURATION_THRESHOLD * 1000) {
            // The window restarts whether or not a scan is accepted, so a camera that has not
            // moved is re-checked every 1.5 s.
            cameraPositionCheckStartMillis = now

            val deltaX = abs(cameraPosX - lastScannedCameraTx)
            val deltaY = abs(cameraPosY - lastScannedCameraTy)
            val deltaZ = abs(cameraPosZ - lastScannedCameraTz)

            Log.d(TAG, "Time Passed Distance X $deltaX Y: $deltaY Z: $deltaZ")

            //If passed then save the last camera positions and return true
            if ((deltaX > CAMERA_POSITION_THRESHOLD_NO_AR) || (deltaY > CAMERA_POSITION_THRESHOLD_NO_AR) || (deltaZ > CAMERA_POSITION_THRESHOLD_NO_AR)) {
                Log.d(TAG, "Found stable image start process")
                lastScannedCameraTx = cameraPosX
                lastScannedCameraTy = cameraPosY
                lastScannedCameraTz = cameraPosZ

                true
            } else {
                Log.d(TAG, "Camera in same position no need to start process again")
                false
            }
        } else {
            val deltaX = abs(cameraPosX - lastCameraTx)
            val deltaY = abs(cameraPosY - lastCameraTy)
            val deltaZ = abs(cameraPosZ - lastCameraTz)

            //If the camera moved, restart the timer and remember the new position
            if ((deltaX > CAMERA_POSITION_THRESHOLD_NO_AR) || (deltaY > CAMERA_POSITION_THRESHOLD_NO_AR) || (deltaZ > CAMERA_POSITION_THRESHOLD_NO_AR)) {
                cameraPositionCheckStartMillis = now
                lastCameraTx = cameraPosX
                lastCameraTy = cameraPosY
                lastCameraTz = cameraPosZ
            }

            false
        }
    }

    /**
     * Same rules as the coordinate overload, but time comes from Sceneform frame seconds and
     * movement is measured on the pose translation against the smaller AR threshold (0.08). Both
     * overloads write the same stored positions.
     */
    fun checkIfCameraFrameStable(frameTime: FrameTime, pose: Pose): Boolean {
        //Init starting values
        if (cameraPositionCheckStartSeconds == -1f) {
            cameraPositionCheckStartSeconds = frameTime.startSeconds
        }

        //Checking if duration since last check is greater than threshold
        return if ((frameTime.startSeconds - cameraPositionCheckStartSeconds) > CAMERA_POSITION_DURATION_THRESHOLD) {
            cameraPositionCheckStartSeconds = frameTime.startSeconds

            val deltaX = abs(pose.tx() - lastScannedCameraTx)
            val deltaY = abs(pose.ty() - lastScannedCameraTy)
            val deltaZ = abs(pose.tz() - lastScannedCameraTz)

            //If passed then save the last camera positions and return true
            if ((deltaX > CAMERA_POSITION_THRESHOLD) || (deltaY > CAMERA_POSITION_THRESHOLD) || (deltaZ > CAMERA_POSITION_THRESHOLD)) {
                Log.d(TAG, "Found stable image start process")
                lastScannedCameraTx = pose.tx()
                lastScannedCameraTy = pose.ty()
                lastScannedCameraTz = pose.tz()

                true
            } else {
                Log.d(TAG, "Camera in same position no need to start process again")
                false
            }
        } else {
            val deltaX = abs(pose.tx() - lastCameraTx)
            val deltaY = abs(pose.ty() - lastCameraTy)
            val deltaZ = abs(pose.tz() - lastCameraTz)

            //If the camera moved, restart the timer and remember the new position
            if ((deltaX > CAMERA_POSITION_THRESHOLD) || (deltaY > CAMERA_POSITION_THRESHOLD) || (deltaZ > CAMERA_POSITION_THRESHOLD)) {
                cameraPositionCheckStartSeconds = frameTime.startSeconds
                lastCameraTx = pose.tx()
                lastCameraTy = pose.ty()
                lastCameraTz = pose.tz()
            }

            false
        }
    }

    /**
     * Setting the value restarts possibleLocations; as a LiveData setValue call, it must be made
     * on the main thread.
     */
    fun startTextRecognition(capturedSignFrame: CapturedSignFrame) {
        this.capturedSignFrame.value = capturedSignFrame
    }

    fun startQRCodeScan(image: Image) {
        this.qrCodeImage.value = image
    }

    /**
     * Sends the stored triple into qrLocationsAfterNetworkError and clears it, so calling again
     * does nothing until another lookup fails.
     */
    fun retryLastQRCode() {
        val lastQRData = temporaryQRCodeData

        if (lastQRData != null) {
            qrCodeNetworkErrorLiveData.value = lastQRData
            temporaryQRCodeData = null
        }
    }

    /**
     * Sends the stored frame into locationsAfterNetworkError and clears it; with nothing stored
     * the call does nothing.
     */
    fun retryLastCapturedSign() {
        val lastSignData = temporaryProcessedSignFrame

        if (lastSignData != null) {
            arNetworkErrorLiveData.value = lastSignData
            temporaryProcessedSignFrame = null
        }
    }

    /**
     * Expects a list sorted by descending probability and keeps every item within 0.05 of the
     * first. Example: 0.9, 0.87, 0.8 gives a threshold of about 0.85, which keeps the first two. A
     * top score of exactly 1 keeps only items scored 1.
     */
    private fun filterForHighestProbability(modelList: List<LocationItem>): List<LocationItem> {
        if (modelList.isEmpty()) {
            return modelList
        }

        val topProbability = modelList.first()
        val probabilityThreshold = if (topProbability.probability == 1f) 1f else topProbability.probability - 0.05f

        return modelList.filter { locationItem ->
            locationItem.probability >= probabilityThreshold
        }
    }

    /**
     * Without a location the list comes back whole and unsorted, so the narrowing below happens
     * only when a location is known.
     */
    private fun arrangeLocationModelsByDistance(locationModelList: List<LocationItem>): List<LocationItem> {
        //If location is not set or there is nothing to sort return item
        if (location == null) {
            return locationModelList
        }

        if (locationModelList.isEmpty()) {
            return locationModelList
        }

        // distanceBetween writes the distance in metres to distance[0]; items with missing
        // coordinates were given 0,0, so they are ranked by their distance from that point.
        val sortedList = locationModelList.sortedBy {
            val distance = FloatArray(3)
            Location.distanceBetween(
                location!!.latitude,
                location!!.longitude,
                it.latitude,
                it.longitude,
                distance
            )

            distance[0]
        }

        // The probability test reads the input list's first item, which is the best score because
        // the input keeps its probability order. Example: a top score of 0.7 returns just the
        // nearest stop, while 0.5 returns up to the five nearest.
        val topProbabilityItem = locationModelList.first()
        return if (topProbabilityItem.probability >= 0.6f) {
            sortedList.subList(0, 1)
        } else {
            sortedList.subList(0, min(5, sortedList.size))
        }
    }

    /**
     * Flattens the nested response into LocationItems, one per entry in the same order, defaulting
     * missing fields to empty text, zero coordinates or zero probability. A null or empty response
     * gives an empty list.
     */
    private fun createLocationModel(
        locationResponse: LocationResponse?,
        processedSignFrame: ProcessedSignFrame,
        journeyRef: String? = null
    ): List<LocationItem> {
        val locationList = locationResponse?.serviceDelivery?.deliveryPayload?.locationInformationResponse?.locationList
        val result = mutableListOf<LocationItem>()
        if (!locationList.isNullOrEmpty()) {
            for (locationElement in locationList) {
                val probability = locationElement.probability ?: 0.0f
                val stopName = locationElement.location?.stopPoint?.stopPointName?.text ?: ""
                val locationName = locationElement.location?.locationName?.text ?: ""
                val stopId = locationElement.location?.stopPoint?.stopPointRef ?: ""
                val stopLat = locationElement.location?.geoPosition?.latitude ?: 0.0f
                val stopLong = locationElement.location?.geoPosition?.longitude ?: 0.0f

                // Each item receives its own copy of the frame's text list, so changing one item's
                // list does not affect the others.
                result.add(
                    LocationItem(
                        stopId,
                        stopName,
                        locationName,
                        stopLat.toDouble(),
                        stopLong.toDouble(),
                        probability,
                        processedSignFrame.textList.toMutableList(),
                        processedSignFrame.type,
                        journeyRef
                    )
                )
            }
        }
        return result
    }
}
