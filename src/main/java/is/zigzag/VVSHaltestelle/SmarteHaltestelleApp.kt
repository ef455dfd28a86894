/*
 * Android application class that sets up app-wide dependency injection when it starts and gives
 * Dagger the injector it uses to fill in activities.
 */
package `is`.zigzag.VVSHaltestelle

import android.app.Activity
import android.app.Application
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import `is`.zigzag.VVSHaltestelle.di.AppInjector
import javax.inject.Inject

class SmarteHaltestelleApp : Application(), HasActivityInjector {

    /**
     * Lateinit: reading it before injection has filled it throws.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()

        // Called after super.onCreate so that the application is fully set up before injection
        // starts.
        AppInjector.init(this)
    }
}
