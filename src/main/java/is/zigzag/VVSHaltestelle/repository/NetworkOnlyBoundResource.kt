/*
 * Wraps a single network call in LiveData of Resource with no local cache. It starts in loading,
 * then turns the call's success, empty or error response into a success or error Resource that
 * observers of asLiveData receive.
 */
package `is`.zigzag.VVSHaltestelle.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import `is`.zigzag.VVSHaltestelle.AppExecutors
import `is`.zigzag.VVSHaltestelle.api.ApiEmptyResponse
import `is`.zigzag.VVSHaltestelle.api.ApiErrorResponse
import `is`.zigzag.VVSHaltestelle.api.ApiResponse
import `is`.zigzag.VVSHaltestelle.api.ApiSuccessResponse
import `is`.zigzag.VVSHaltestelle.vo.Resource

/**
 * A generic class that can provide a resource backed by the server only.
 */
abstract class NetworkOnlyBoundResource<ResultType, RequestType>
constructor(private val appExecutors: AppExecutors) {
    private val result = MediatorLiveData<Resource<RequestType>>()

    init {
        result.value = Resource.loading(null)

        // createCall runs while the base class is being built, so it must not rely on subclass
        // properties, which are not yet initialized.
        @Suppress("LeakingThis")
        val apiResponse = createCall()
        result.addSource(apiResponse) { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    // The success value is set through the main-thread executor; the asLiveData
                    // call's return value is discarded.
                    appExecutors.mainThread()
                        .execute {
                            result.value = Resource.success(response.body)
                            asLiveData()
                        }
                }
                is ApiEmptyResponse -> {
                    appExecutors.mainThread().execute {
                        // An empty response still counts as success, with a null body.
                        result.value = Resource.success(null)
                        asLiveData()
                    }
                }
                is ApiErrorResponse -> {
                    // Errors are set directly inside the source callback and carry no data.
                    result.value = Resource.error(response.errorMessage, null)
                    onFetchFailed()
                }
            }
        }
    }

    protected fun onFetchFailed() {}

    fun asLiveData(): LiveData<Resource<RequestType>> {
        return result
    }

    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
