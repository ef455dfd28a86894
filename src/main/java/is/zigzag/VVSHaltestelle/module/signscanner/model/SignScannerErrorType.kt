/*
 * Lists seven error kinds and turns a string back into one of them, with NO_LOCATION as the
 * fallback for anything that matches none.
 */
package `is`.zigzag.VVSHaltestelle.module.signscanner.model

enum class SignScannerErrorType {
    NETWORK_ERROR,
    NO_LOCATION,
    TEXT_READ_FAILED,
    MULTIPLE_LOCATIONS,
    CAMERA_PERMISSION,
    QR_CODE_FAILED,
    NO_STATION;

    companion object {
        /**
         * Compares name with each constant's name exactly and case-sensitively, so null, an
         * unknown string or a different case such as "network_error" falls to the else branch and
         * yields NO_LOCATION.
         */
        fun getTypeFromName(name: String?): SignScannerErrorType {
            return when (name) {
                MULTIPLE_LOCATIONS.name -> {
                    MULTIPLE_LOCATIONS
                }
                NO_LOCATION.name -> {
                    NO_LOCATION
                }
                NETWORK_ERROR.name -> {
                    NETWORK_ERROR
                }
                QR_CODE_FAILED.name -> {
                    QR_CODE_FAILED
                }
                TEXT_READ_FAILED.name -> {
                    TEXT_READ_FAILED
                }
                CAMERA_PERMISSION.name -> {
                    CAMERA_PERMISSION
                }
                NO_STATION.name -> {
                    NO_STATION
                }
                else -> NO_LOCATION
            }
        }
    }
}
