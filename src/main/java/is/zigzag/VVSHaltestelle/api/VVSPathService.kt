/*
 * Retrofit service that fetches a line's path by journey reference; it throws on network failure.
 */
package `is`.zigzag.VVSHaltestelle.api

import retrofit2.http.GET
import retrofit2.http.Query

interface VVSPathService {
    @GET("XML_GEOOBJECT_REQUEST")
    suspend fun getPath(@Query("line") journeyRef: String): PathResponse
}
