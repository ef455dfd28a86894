/*
 * Fetches weather for a coordinate from the network only, in metric units, and returns the
 * LiveData that a NetworkOnlyBoundResource built around that call exposes.
 */
package `is`.zigzag.VVSHaltestelle.repository

import androidx.lifecycle.LiveData
import `is`.zigzag.VVSHaltestelle.AppExecutors
import `is`.zigzag.VVSHaltestelle.api.WeatherResponse
import `is`.zigzag.VVSHaltestelle.api.WeatherService
import `is`.zigzag.VVSHaltestelle.di.AppModule
import `is`.zigzag.VVSHaltestelle.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeatherRepository @Inject constructor(private val weatherService: WeatherService, private val appExecutors: AppExecutors) {

    fun loadWeatherInfo(lat: Double, lng: Double): LiveData<Resource<WeatherResponse>> =
        object : NetworkOnlyBoundResource<WeatherResponse, WeatherResponse>(appExecutors) {
            // The app id is read from the app settings each time createCall runs, not once when
            // the repository is built.
            override fun createCall() = weatherService.getWeather(lat, lng, "metric", AppModule.setting("weather.appid"))
        }.asLiveData()
}
