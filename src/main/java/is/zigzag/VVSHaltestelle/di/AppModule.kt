/*
 * Dagger module that provides the shared preferences and every HTTP service. Server addresses and
 * keys come from setting. Each service gets its own Retrofit from retrofit, and all of them share
 * the LiveData call adapter. The TRIAS service parses XML and goes through the host selection
 * interceptor, while the other services parse JSON with Gson. Every provider is @Singleton, so
 * each Retrofit is built at most once per component.
 */
package `is`.zigzag.VVSHaltestelle.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import `is`.zigzag.VVSHaltestelle.api.HostSelectionInterceptor
import `is`.zigzag.VVSHaltestelle.api.LiveDataCallAdapterFactory
import `is`.zigzag.VVSHaltestelle.api.VVSLineService
import `is`.zigzag.VVSHaltestelle.api.VVSPathService
import `is`.zigzag.VVSHaltestelle.api.VVSPoiService
import `is`.zigzag.VVSHaltestelle.api.VVSService
import `is`.zigzag.VVSHaltestelle.api.WeatherService
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import javax.inject.Singleton

@Module
class AppModule {
    companion object {
        /**
         * The servers' addresses and keys: Java system properties of these names, else these defaults.
         */
        private val defaults = mapOf(
            "trias.url" to "https://trias.transit-host.example/",
            "trias.staging.url" to "https://trias-staging.transit-host.example/",
            "trias.requestor" to "",
            "efa.url" to "https://efa.transit-host.example/",
            "weather.url" to "https://api.openweathermap.org/",
            "weather.appid" to ""
        )

        /**
         * A system property of the same name wins, even when it is empty. getValue throws
         * NoSuchElementException for any name not in defaults, so only those six names may be
         * asked for.
         */
        fun setting(name: String): String = System.getProperty(name) ?: defaults.getValue(name)
    }

    /**
     * Takes a setting name rather than a URL and resolves it here. Retrofit's baseUrl needs a
     * trailing slash, as every default has. Without a client argument, each call builds its own
     * OkHttpClient.
     */
    private fun retrofit(url: String, converter: Converter.Factory, client: OkHttpClient = OkHttpClient()) =
        Retrofit.Builder().baseUrl(setting(url)).client(client).addConverterFactory(converter)
            .addCallAdapterFactory(LiveDataCallAdapterFactory()).build()

    @Singleton
    @Provides
    fun provideSharedPreferences(app: Application): SharedPreferences = app.getSharedPreferences("VVSAPP", Context.MODE_PRIVATE)

    @Singleton
    @Provides
    fun provideHostSelectionInterceptor(preferences: SharedPreferences) = HostSelectionInterceptor(preferences)

    /**
     * The suppression covers the deprecated SimpleXmlConverterFactory.
     */
    @Suppress("DEPRECATION")
    @Singleton
    @Provides
    fun provideVVSService(interceptor: HostSelectionInterceptor): VVSService =
        retrofit("trias.url", SimpleXmlConverterFactory.create(), OkHttpClient.Builder().addInterceptor(interceptor).build())
            .create(VVSService::class.java)

    /**
     * The line, path and POI services share the EFA base URL, but each has its own Retrofit and
     * client.
     */
    @Singleton
    @Provides
    fun provideVVSLineService(): VVSLineService = retrofit("efa.url", GsonConverterFactory.create()).create(VVSLineService::class.java)

    @Singleton
    @Provides
    fun provideVVSPathService(): VVSPathService = retrofit("efa.url", GsonConverterFactory.create()).create(VVSPathService::class.java)

    @Singleton
    @Provides
    fun provideVVSPoiService(): VVSPoiService = retrofit("efa.url", GsonConverterFactory.create()).create(VVSPoiService::class.java)

    @Singleton
    @Provides
    fun provideWeatherService(): WeatherService = retrofit("weather.url", GsonConverterFactory.create()).create(WeatherService::class.java)
}
