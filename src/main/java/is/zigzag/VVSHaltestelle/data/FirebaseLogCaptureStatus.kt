/*
 * Ways a station lookup was started, stored in FirebaseLog.captureType.
 */
package `is`.zigzag.VVSHaltestelle.data

enum class FirebaseLogCaptureStatus {
    AR, BACKGROUND, QRCODE, QRCODE_EXTERNAL, NEARBY, LAST_SCANNED, WIDGET, TEXT_SEARCH
}
