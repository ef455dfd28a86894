/*
 * Retrofit interface. getLines issues a GET with a name_sl query and returns LiveData.
 * getVehicleLocation is a suspend GET with a LineID query.
 */
package `is`.zigzag.VVSHaltestelle.api

import androidx.lifecycle.LiveData
import retrofit2.http.GET
import retrofit2.http.Query

interface VVSLineService {

    @GET("XML_SERVINGLINES_REQUEST")
    fun getLines(
        @Query("name_sl") stopPointRef: String
    ): LiveData<ApiResponse<VVSLineResponse>>

    @GET("VELOC")
    suspend fun getVehicleLocation(
        @Query("LineID") journey: String
    ): VVSVehicleLocationResponse
}
