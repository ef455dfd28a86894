package `is`.zigzag.VVSHaltestelle.api

import retrofit2.Response
import java.io.IOException

/**
 * The result of a call: a body, an empty body or an error message. A server that can't be reached
 * gives the message NETWORK_ERROR, which the screens tell apart from other errors.
 */
sealed class ApiResponse<T> {
    companion object {
        const val NETWORK_ERROR = "NETWORK_ERROR"

        /**
         * Any IOException becomes NETWORK_ERROR; another throwable gives its message, or its
         * toString() when the message is null.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(if (error is IOException) NETWORK_ERROR else error.message ?: error.toString())

        fun <T> create(response: Response<T>): ApiResponse<T> {
            if (!response.isSuccessful) {
                val message = response.errorBody()?.string()
                // An empty error body falls back to the HTTP status message.
                return ApiErrorResponse(if (message.isNullOrEmpty()) response.message() else message)
            }
            val body = response.body()
            // A 204 counts as empty even if a body was produced.
            return if (body == null || response.code() == 204) ApiEmptyResponse() else ApiSuccessResponse(body)
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
