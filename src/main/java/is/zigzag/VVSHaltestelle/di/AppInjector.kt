package `is`.zigzag.VVSHaltestelle.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import `is`.zigzag.VVSHaltestelle.SmarteHaltestelleApp

/**
 * Builds the graph, injects the application, and from then on injects every activity of the graph
 * when it is created and every Injectable fragment when it attaches.
 */
object AppInjector {
    fun init(app: SmarteHaltestelleApp) {
        // The component is not stored; the app's injected fields keep its bindings reachable.
        DaggerAppComponent.builder().application(app).build().inject(app)
        // Registered only after injection, so later activities find the app's injectors set;
        // activities created before init are not injected.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

            // Only creation matters; the other callbacks do nothing.
            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun handleActivity(activity: Activity) {
        // Only the graph's activities (all of them host injected fragments) are injected; any
        // other activity would make the dispatching injector throw.
        if (activity is HasSupportFragmentInjector) {
            // Runs inside the activity's super.onCreate, so its @Inject fields are set before the
            // rest of its onCreate reads them.
            AndroidInjection.inject(activity)
        }
        // Registered for every FragmentActivity, so Injectable fragments are injected in any such
        // host.
        if (activity is FragmentActivity) {
            // The true flag registers recursively, so child fragments are injected too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    // Right after onAttach and before the fragment's onCreate, so the fields are
                    // set before any later lifecycle method (onViewCreated, lazy view models) reads
                    // them.
                    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                        // Fragments not marked Injectable are left untouched.
                        if (f is Injectable) {
                            AndroidSupportInjection.inject(f)
                        }
                    }
                }, true
            )
        }
    }
}
