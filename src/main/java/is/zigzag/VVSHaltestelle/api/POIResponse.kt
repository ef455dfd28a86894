/*
 * Gson-mapped reply of the POI query; pois is null when the field is missing.
 */
package `is`.zigzag.VVSHaltestelle.api

import `is`.zigzag.VVSHaltestelle.data.POI

class POIResponse(val pois: List<POI>?)
