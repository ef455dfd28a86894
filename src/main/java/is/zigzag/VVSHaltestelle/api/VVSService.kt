package `is`.zigzag.VVSHaltestelle.api

import androidx.lifecycle.LiveData
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * TRIAS: every request is an XML document sent by POST to the one endpoint (see VVSRepository).
 */
interface VVSService {
    /**
     * The call runs when the LiveData is first observed, through LiveDataCallAdapterFactory.
     */
    @POST("trias")
    fun getLocations(@Body request: RequestBody): LiveData<ApiResponse<LocationResponse>>

    /**
     * A plain suspend Response: a connection failure throws IOException, which loadStationsByName
     * catches.
     */
    @POST("trias")
    suspend fun getLocationsByName(@Body request: RequestBody): Response<LocationResponse>

    @POST("trias")
    fun getDepartures(@Body request: RequestBody): LiveData<ApiResponse<DepartureResponse>>

    @POST("trias")
    fun getTripInfo(@Body request: RequestBody): LiveData<ApiResponse<TripResponse>>
}
