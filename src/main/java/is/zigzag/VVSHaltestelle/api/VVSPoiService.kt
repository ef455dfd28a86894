/*
 * Retrofit service for the points of interest between two corner strings. encoded = true stops
 * Retrofit from encoding them again, so the percent signs are sent as they are.
 */
package `is`.zigzag.VVSHaltestelle.api

import retrofit2.http.GET
import retrofit2.http.Query

interface VVSPoiService {
    /**
     * The corners come already percent-encoded ("lng:lat:WGS84%5Bdd.ddddd%5D").
     */
    @GET("XML_COORD_REQUEST")
    suspend fun getPOIs(
        @Query("boundingBoxLU", encoded = true) boundingBoxLU: String,
        @Query("boundingBoxRL", encoded = true) boundingBoxRL: String
    ): POIResponse
}
