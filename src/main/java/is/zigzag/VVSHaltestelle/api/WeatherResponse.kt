/*
 * Gson-mapped weather reply; main and weather are null when the reply lacks them.
 */
package `is`.zigzag.VVSHaltestelle.api

class WeatherResponse(val main: Main?, val weather: List<Weather>?) {
    class Weather(val icon: String)
}
