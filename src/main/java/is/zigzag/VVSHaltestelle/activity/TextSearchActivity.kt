/*
 * Hosts the station text search screen from its layout and serves as the search fragment's
 * listener. When a station is picked, DepartureActivity is opened for it. It also supplies the
 * Dagger injector for its fragments.
 */
package `is`.zigzag.VVSHaltestelle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.data.PredefinedStation
import `is`.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment

import javax.inject.Inject

class TextSearchActivity : AppCompatActivity(), HasSupportFragmentInjector, TextSearchFragment.Listener {

    companion object {

        /**
         * Static method to create an intent to launch this activity from outside.
         *
         * @param context     context in which the intent should be created
         */
        @JvmStatic fun createIntent(context: Context) = Intent(context, TextSearchActivity::class.java)
    }

    // --------------------------------------------------------------------------------------------

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    // --------------------------------------------------------------------------------------------

    override fun supportFragmentInjector() = dispatchingAndroidInjector

    // --------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_textsearch)
    }

    /**
     * This activity is not finished, so pressing back on the departures screen returns to the
     * search.
     */
    override fun onStationClicked(predefinedStation: PredefinedStation) {
        // redirect to DepartureActivity
        startActivity(DepartureActivity.createIntent(this, predefinedStation, true))
    }
}
