/*
 * Lists four kinds of home page error: network failure, missing permission, no location and
 * location turned off.
 */
package `is`.zigzag.VVSHaltestelle.module.homepage

enum class HomePageError {
    NETWORK_ERROR,
    NO_PERMISSION,
    NO_LOCATION,
    LOCATION_OFF
}
