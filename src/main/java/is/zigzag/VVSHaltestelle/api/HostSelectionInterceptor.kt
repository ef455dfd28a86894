/*
 * OkHttp interceptor that, while the STAGING preference is true, sends each request to the staging
 * server by swapping its scheme, host and port. Path, query and body stay as they are.
 */
package `is`.zigzag.VVSHaltestelle.api

import android.content.SharedPreferences
import `is`.zigzag.VVSHaltestelle.di.AppModule
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * While the "STAGING" preference is on, TRIAS requests go to the staging host instead.
 */
class HostSelectionInterceptor @Inject constructor(private val preferences: SharedPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The flag is read on every request, so toggling it affects the next call without
        // rebuilding the client.
        if (!preferences.getBoolean("STAGING", false)) return chain.proceed(request)
        val staging = HttpUrl.get(AppModule.setting("trias.staging.url"))
        // Only scheme, host and port are taken from the staging URL, so any path in that setting
        // is not used.
        val url = request.url().newBuilder().scheme(staging.scheme()).host(staging.host()).port(staging.port()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
