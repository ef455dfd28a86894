/*
 * Holds one record of a station lookup. It covers device and app details, how the lookup was
 * started, the text that was read, and the station or candidates that resulted.
 */
package `is`.zigzag.VVSHaltestelle.data

import android.os.Build

/**
 * Platform, release flag and OS level default from the running device. The three timing fields are
 * vars, so they can be set after the record is built.
 */
data class FirebaseLog(
    val platform: String = "Android",
    val isOfficialRelease: Boolean = true,
    val osVersion: Int = Build.VERSION.SDK_INT,
    val isARSupported: Boolean,
    val appVersion: Int,
    val phoneModel: String,
    val stationType: StationType,
    val resultStatus: FirebaseLogResultStatus,
    val readText: List<String>?,
    val clearedTextArrayForPosition: List<String>?,
    val extractedStationName: String?,
    val foundStation: FirebaseLogStation?,
    val possibleStations: List<FirebaseLogStation>,
    val captureType: FirebaseLogCaptureStatus,
    val userLatitude: Double?,
    val userLongitude: Double?,
    val referenceImageId: String?,
    val successStatus: String = "NOT_CHECKED",
    var scanningStartedTime: String = "",
    var stationFoundTime: String = "",
    var departuresDisplayedTime: String = ""
)
