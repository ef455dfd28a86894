/*
 * Retrofit call adapter for service methods declared as LiveData<ApiResponse<T>>. The factory
 * checks the declared type and extracts T. The adapter returns a LiveData that enqueues the call
 * once, and posts either outcome as an ApiResponse.
 */
package `is`.zigzag.VVSHaltestelle.api

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets the services return LiveData<ApiResponse<T>>: the call runs once, when the LiveData first
 * becomes active.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapters for methods that do not return
        // LiveData.
        if (getRawType(returnType) != LiveData::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        // A LiveData of any other type, or of a raw ApiResponse, throws IllegalArgumentException.
        require(getRawType(responseType) == ApiResponse::class.java && responseType is ParameterizedType) { "type must be LiveData<ApiResponse<T>>" }
        // The inner T is the type the converter reads the body into; for example,
        // LiveData<ApiResponse<DepartureResponse>> yields DepartureResponse.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, responseType))
    }
}

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {
    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = object : LiveData<ApiResponse<R>>() {
        private val started = AtomicBoolean(false)

        override fun onActive() {
            // compareAndSet lets only the first activation enqueue the call. Later activations get
            // the last posted value and no retry.
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<R> {
                    // Both success and failure arrive as an ApiResponse, so observers never
                    // receive an exception.
                    override fun onResponse(call: Call<R>, response: Response<R>) = postValue(ApiResponse.create(response))

                    override fun onFailure(call: Call<R>, throwable: Throwable) = postValue(ApiResponse.create(throwable))
                })
            }
        }
    }
}
