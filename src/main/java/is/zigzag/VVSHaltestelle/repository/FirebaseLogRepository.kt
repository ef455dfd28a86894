/*
 * Builds analytics records describing how a station was identified (sign scan, QR code, widget,
 * nearby, last used or text search) and writes them to the Firebase Realtime Database. Each log
 * method assembles a FirebaseLog with device data, the shared isARSupported and location values,
 * and the chosen station and candidates, then hands it to sendData. sendData stores the record
 * under "entries" and the encoded image under "images", both keyed by the same millisecond
 * timestamp string, and returns that key. Callers pass the key back to logDepartures, which writes
 * the shown departures under "departures" with that key and stamps the matching entry. Every write
 * is skipped when dataRepository reports that data usage is not accepted.
 */
package `is`.zigzag.VVSHaltestelle.repository

import android.graphics.Bitmap
import android.location.Location
import android.os.Build
import android.util.Base64
import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import `is`.zigzag.VVSHaltestelle.BuildConfig
import `is`.zigzag.VVSHaltestelle.data.FirebaseDepartureItemLog
import `is`.zigzag.VVSHaltestelle.data.FirebaseDepartureLog
import `is`.zigzag.VVSHaltestelle.data.FirebaseImageLog
import `is`.zigzag.VVSHaltestelle.data.FirebaseLog
import `is`.zigzag.VVSHaltestelle.data.FirebaseLogCaptureStatus
import `is`.zigzag.VVSHaltestelle.data.FirebaseLogResultStatus
import `is`.zigzag.VVSHaltestelle.data.FirebaseLogStation
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.data.ProcessedSignFrame
import `is`.zigzag.VVSHaltestelle.data.StationType
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureItem
import `is`.zigzag.VVSHaltestelle.module.departure.board.model.DepartureModel
import `is`.zigzag.VVSHaltestelle.module.signscanner.model.LocationItem

import java.io.ByteArrayOutputStream

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so isARSupported and location set by one caller are read by every later log
 * call.
 */
@Singleton
class FirebaseLogRepository @Inject constructor(private val dataRepository: DataRepository) {

    private val databaseReference: DatabaseReference = FirebaseDatabase.getInstance().reference
    /**
     * Assigned only inside loginAnonymously after consent is checked, and read only there after
     * assignment.
     */
    private lateinit var auth: FirebaseAuth

    /**
     * Copied into every FirebaseLog; it stays true until a caller sets it.
     */
    var isARSupported: Boolean = true
    /**
     * Last known position; when null, every log stores null latitude and longitude.
     */
    var location: Location? = null

    /**
     * Does nothing without data-usage consent. Sign-in starts only when there is no current user,
     * so repeated calls reuse the existing anonymous user; the returned task is not awaited, so
     * this returns before sign-in finishes.
     */
    fun loginAnonymously() {
        if (!dataRepository.isDataUsageAccepted()) {
            return
        }
        auth = FirebaseAuth.getInstance()
        if (auth.currentUser == null) {
            auth.signInAnonymously()
        }
    }

    /**
     * The initial list supplies up to five candidates, while the sorted list decides the result:
     * exactly one entry gives FOUND with that station, and zero or several give MULTIPLE with no
     * station. Returns the key from sendData, or an empty string without consent.
     */
    fun logFirebase(
        processedSignFrame: ProcessedSignFrame, referenceImage: String,
        initialLocationModelList: List<LocationItem>,
        sortedLocationModelList: List<LocationItem>,
        scanningStartTime: Long, signFoundTime: Long
    ): String {
        // Nullable because the converter returns a nullable station; nulls are dropped by
        // filterNotNull when the log is built.
        val firebaseStationList = mutableListOf<FirebaseLogStation?>()
        // Keeps at most the first five entries. For example, 10 items give indices 0..4 and 3
        // items give indices 0..2.
        initialLocationModelList.subList(
            0, 5.coerceAtMost(initialLocationModelList.size)
        ).let { inputList ->
            inputList.forEach { stationModel ->
                firebaseStationList.add(convertLocationModelToFirebaseStation(stationModel))
            }
        }

        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 50 is ignored. With a null bitmap nothing is
        // written, the stream stays empty and the encoded image is an empty string.
        processedSignFrame.imageBitmap?.compress(Bitmap.CompressFormat.PNG, 50, baos)
        val encodedImageBase64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)

        // An empty reference image marks a background capture; any other value marks an AR
        // capture.
        val captureStatus =
            if (referenceImage.isEmpty()) FirebaseLogCaptureStatus.BACKGROUND else FirebaseLogCaptureStatus.AR

        // Example: a sorted list of size 1 gives FOUND with its only item; sizes 0 or 3 both give
        // MULTIPLE with a null station.
        val (resultStatus, firebaseStation) = when (sortedLocationModelList.size) {
            1 -> FirebaseLogResultStatus.FOUND to sortedLocationModelList[0]
            else -> FirebaseLogResultStatus.MULTIPLE to null
        }
        Log.d("FirebaseRepo", "Location ${location?.latitude}")

        // Arguments are positional, so their order must match the FirebaseLog constructor. Start
        // and found times are stored as millisecond strings.
        val firebaseLog = FirebaseLog(
            "Android",
            true,
            Build.VERSION.SDK_INT,
            isARSupported,
            BuildConfig.VERSION_CODE,
            Build.MANUFACTURER + " " + Build.MODEL,
            processedSignFrame.type,
            resultStatus,
            processedSignFrame.textList,
            processedSignFrame.clearedTextArrayForPosition,
            processedSignFrame.name,
            convertLocationModelToFirebaseStation(firebaseStation),
            firebaseStationList.filterNotNull(),
            captureStatus,
            location?.latitude,
            location?.longitude,
            referenceImage,
            scanningStartedTime = scanningStartTime.toString(),
            stationFoundTime = signFoundTime.toString()
        )

        return sendData(firebaseLog, encodedImageBase64)
    }


    /**
     * Uses one list both as the result and as the candidates, with the same one-means-FOUND rule.
     * There is no sign text, so the type is UNKNOWN and the text fields are null.
     */
    fun logFirebaseQRCode(
        locationModels: List<LocationItem>,
        image: Bitmap,
        scanningStartTime: Long, signFoundTime: Long
    ): String {
        val (resultStatus, firebaseStation) = when (locationModels.size) {
            1 -> FirebaseLogResultStatus.FOUND to locationModels[0]
            else -> FirebaseLogResultStatus.MULTIPLE to null
        }

        val firebaseStationList = mutableListOf<FirebaseLogStation?>()
        // Same bound as the scan log: at most the first five entries. For example, 4 models give
        // indices 0..3.
        locationModels.subList(0, 5.coerceAtMost(locationModels.size)).let { inputList ->
            inputList.forEach { stationModel ->
                firebaseStationList.add(convertLocationModelToFirebaseStation(stationModel))
            }
        }
        val baos = ByteArrayOutputStream()
        // The bitmap is non-null here, so an image is always encoded.
        image.compress(Bitmap.CompressFormat.PNG, 50, baos)
        val encodedImageBase64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)

        val firebaseLog = FirebaseLog(
            "Android",
            true,
            Build.VERSION.SDK_INT,
            isARSupported,
            BuildConfig.VERSION_CODE,
            Build.MANUFACTURER + " " + Build.MODEL,
            StationType.UNKNOWN,
            resultStatus,
            null,
            null,
            null,
            convertLocationModelToFirebaseStation(firebaseStation),
            firebaseStationList.filterNotNull(),
            FirebaseLogCaptureStatus.QRCODE,
            location?.latitude,
            location?.longitude,
            null,
            scanningStartedTime = scanningStartTime.toString(),
            stationFoundTime = signFoundTime.toString()
        )
        return sendData(firebaseLog, encodedImageBase64)
    }

    /**
     * Records a QR code handled outside the scanner. No image and no timing values are passed, and
     * sendData still writes an images node containing an empty string.
     */
    fun logFirebaseQRCodeExternal(locationModels: List<LocationItem>): String {
        val (resultStatus, firebaseStation) = when (locationModels.size) {
            1 -> FirebaseLogResultStatus.FOUND to locationModels[0]
            else -> FirebaseLogResultStatus.MULTIPLE to null
        }

        val firebaseStationList = mutableListOf<FirebaseLogStation?>()
        // Same bound as the other station lists: up to the first five entries.
        locationModels.subList(0, 5.coerceAtMost(locationModels.size)).let { inputList ->
            inputList.forEach { stationModel ->
                firebaseStationList.add(convertLocationModelToFirebaseStation(stationModel))
            }
        }
        val firebaseLog = FirebaseLog(
            "Android",
            true,
            Build.VERSION.SDK_INT,
            isARSupported,
            BuildConfig.VERSION_CODE,
            Build.MANUFACTURER + " " + Build.MODEL,
            StationType.UNKNOWN,
            resultStatus,
            null,
            null,
            null,
            convertLocationModelToFirebaseStation(firebaseStation),
            firebaseStationList.filterNotNull(),
            FirebaseLogCaptureStatus.QRCODE_EXTERNAL,
            location?.latitude,
            location?.longitude,
            null
        )
        return sendData(firebaseLog, "")
    }

    /**
     * A null bitmap leaves the encoded image empty. The result is NO_STATION with no station and
     * an empty candidate list.
     */
    fun logFirebaseQRCodeErrorCase(image: Bitmap?): String {
        var encodedImageBase64 = ""
        image?.let {
            val baos = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.PNG, 50, baos)
            encodedImageBase64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
        }

        val firebaseLog = FirebaseLog(
            "Android",
            true,
            Build.VERSION.SDK_INT,
            isARSupported,
            BuildConfig.VERSION_CODE,
            Build.MANUFACTURER + " " + Build.MODEL,
            StationType.UNKNOWN,
            FirebaseLogResultStatus.NO_STATION,
            null,
            null,
            null,
            null,
            listOf(),
            FirebaseLogCaptureStatus.QRCODE,
            location?.latitude,
            location?.longitude,
            null
        )
        return sendData(firebaseLog, encodedImageBase64)
    }

    /**
     * Records a sign scan that matched no station. It keeps the frame's type, text lists and name,
     * and chooses the capture status by the same reference-image rule as logFirebase.
     */
    fun logFirebaseErrorCase(
        processedSignFrame: ProcessedSignFrame,
        referenceImage: String
    ): String {
        val baos = ByteArrayOutputStream()
        processedSignFrame.imageBitmap?.compress(Bitmap.CompressFormat.PNG, 50, baos)
        val captureStatus =
            if (referenceImage.isEmpty()) FirebaseLogCaptureStatus.BACKGROUND else FirebaseLogCaptureStatus.AR
        val encodedImageBase64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
        val firebaseLog = FirebaseLog(
            "Android",
            true,
            Build.VERSION.SDK_INT,
            isARSupported,
            BuildConfig.VERSION_CODE,
            Build.MANUFACTURER + " " + Build.MODEL,
            processedSignFrame.type,
            FirebaseLogResultStatus.NO_STATION,
            processedSignFrame.textList,
            processedSignFrame.clearedTextArrayForPosition,
            processedSignFrame.name,
            null,
            listOf(),
            captureStatus,
            location?.latitude,
            location?.longitude,
            referenceImage
        )
        return sendData(firebaseLog, encodedImageBase64)
    }


    fun logFirebaseWidgetStation(predefinedStation: PredefinedStation): String {
        // The station is known directly, so its probability is fixed at 1 and the result is FOUND.
        val firebaseStation = FirebaseLogStation(
            predefinedStation.stationName,
            predefinedStation.stationRef,
            predefinedStation.locality,
            predefinedStation.latitude,
            predefinedStation.longitude,
            1f
        )

        // No candidate list is sent and the text list is empty, because nothing was scanned.
        val firebaseLog = FirebaseLog(
            "Android",
            true,
            Build.VERSION.SDK_INT,
            isARSupported,
            BuildConfig.VERSION_CODE,
            Build.MANUFACTURER + " " + Build.MODEL,
            predefinedStation.type,
            FirebaseLogResultStatus.FOUND,
            listOf(),
            null,
            predefinedStation.stationName,
            firebaseStation,
            listOf(),
            FirebaseLogCaptureStatus.WIDGET,
            location?.latitude,
            location?.longitude,
            null
        )
        return sendData(firebaseLog, "")
    }

    fun logFirebasePredefinedStation(
        predefinedStation: PredefinedStation,
        isLastUsed: Boolean,
        isTextSearch: Boolean
    ): String {
        // Text search wins over last used; for example, both flags true give TEXT_SEARCH, and both
        // false give NEARBY.
        val captureStatus = when {
            isTextSearch -> FirebaseLogCaptureStatus.TEXT_SEARCH
            isLastUsed -> FirebaseLogCaptureStatus.LAST_SCANNED
            else -> FirebaseLogCaptureStatus.NEARBY
        }
        val firebaseStation = FirebaseLogStation(
            predefinedStation.stationName,
            predefinedStation.stationRef,
            predefinedStation.locality,
            predefinedStation.latitude,
            predefinedStation.longitude,
            1f
        )

        val firebaseLog = FirebaseLog(
            "Android",
            true,
            Build.VERSION.SDK_INT,
            isARSupported,
            BuildConfig.VERSION_CODE,
            Build.MANUFACTURER + " " + Build.MODEL,
            predefinedStation.type,
            FirebaseLogResultStatus.FOUND,
            listOf(),
            null,
            predefinedStation.stationName,
            firebaseStation,
            listOf(),
            captureStatus,
            location?.latitude,
            location?.longitude,
            null
        )
        return sendData(firebaseLog, "")
    }

    /**
     * logKey is the key returned by one of the log methods, which links these departures to that
     * entry. Does nothing without consent.
     */
    fun logDepartures(departureModel: DepartureModel, logKey: String) {
        if (!dataRepository.isDataUsageAccepted()) {
            return
        }
        val firebaseDepartureList = mutableListOf<FirebaseDepartureItemLog>()
        val firebaseTrainDepartureList = mutableListOf<FirebaseDepartureItemLog>()

        // With more than one station type, every list is flattened into the general list and the
        // train list stays empty. With a single type and exactly two lists, the first fills the
        // general list and the second fills the train list; otherwise only the first list is used,
        // and none when there are no lists.
        if (departureModel.types.size > 1) {
            departureModel.stationTypesDepartureList.forEach { departureList ->
                departureList.forEach { departure ->
                    firebaseDepartureList.add(convertDepartureModelToFirebaseDepartureItem(departure))
                }
            }
        } else if (departureModel.stationTypesDepartureList.size == 2) {
            departureModel.stationTypesDepartureList.first().forEach { departure ->
                firebaseDepartureList.add(convertDepartureModelToFirebaseDepartureItem(departure))
            }

            departureModel.stationTypesDepartureList[1].forEach { departure ->
                firebaseTrainDepartureList.add(convertDepartureModelToFirebaseDepartureItem(departure))
            }
        } else if (departureModel.stationTypesDepartureList.isNotEmpty()) {
            departureModel.stationTypesDepartureList.first().forEach { departure ->
                firebaseDepartureList.add(convertDepartureModelToFirebaseDepartureItem(departure))
            }
        }

        val firebaseLog = FirebaseDepartureLog(firebaseDepartureList, firebaseTrainDepartureList)
        databaseReference.child("departures").child(logKey).setValue(firebaseLog)
        // Adds the display time as a millisecond string to the existing entry under the same key.
        databaseReference.child("entries").child(logKey).child("departuresDisplayedTime")
            .setValue(System.currentTimeMillis().toString())
    }

    /**
     * The key is the current time in milliseconds as a string. Without consent it returns an empty
     * string and writes nothing.
     */
    private fun sendData(firebaseLog: FirebaseLog, capturedImage: String): String {
        if (!dataRepository.isDataUsageAccepted()) {
            return ""
        }
        val timeStampString = System.currentTimeMillis().toString()

        // The entry and its image are kept in separate trees and are linked only by the shared
        // key.
        databaseReference.child("entries").child(timeStampString).setValue(firebaseLog)
        val imageLog = FirebaseImageLog(capturedImage)
        databaseReference.child("images").child(timeStampString).setValue(imageLog)

        return timeStampString
    }

    private fun convertDepartureModelToFirebaseDepartureItem(departureItem: DepartureItem): FirebaseDepartureItemLog {
        return FirebaseDepartureItemLog(
            departureItem.destination,
            departureItem.lineName,
            departureItem.platform
        )
    }


    /**
     * A null input gives null, which is how MULTIPLE and error logs store no station. Otherwise
     * fields are mapped one-to-one, keeping the match probability.
     */
    private fun convertLocationModelToFirebaseStation(locationModel: LocationItem?): FirebaseLogStation? {
        return if (locationModel == null) {
            null
        } else locationModel.let { model ->
            FirebaseLogStation(
                model.name,
                model.stationRef,
                model.locationName,
                model.latitude,
                model.longitude,
                model.probability
            )
        }
    }
}
