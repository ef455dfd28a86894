/*
 * Retrofit service for the current weather at a coordinate. Units and app id go with every call,
 * and the reply arrives through LiveDataCallAdapterFactory.
 */
package `is`.zigzag.VVSHaltestelle.api

import androidx.lifecycle.LiveData
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {
    @GET("data/2.5/weather")
    fun getWeather(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("units") units: String,
        @Query("appid") appId: String
    ): LiveData<ApiResponse<WeatherResponse>>
}
