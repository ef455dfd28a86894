/*
 * Hands out one injected executor that runs each submitted task on Android's main thread.
 */
package `is`.zigzag.VVSHaltestelle

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppExecutors @Inject constructor() {
    /**
     * Each task is posted through a new Handler on the main looper, so it runs later even when
     * submitted from the main thread.
     */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    fun mainThread(): Executor = mainThread
}
