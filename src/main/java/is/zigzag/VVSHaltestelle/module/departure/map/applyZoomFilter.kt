/*
 * Suspending fragment extension that only delegates to filterAccordingToZoom.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

internal suspend fun DepartureMapFragment.applyZoomFilter() {
    filterAccordingToZoom()
}
