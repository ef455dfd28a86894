/*
 * Hosts the legal information pages in one frame. It starts either on a list whose item clicks add
 * detail pages on top or, when launched with the data-usage flag, directly on detail page 1. Back
 * presses pop the fragment back stack while it holds more than one entry and finish the activity
 * otherwise. This is why the list is added with its own back stack entry and the direct detail
 * page is not.
 */
package `is`.zigzag.VVSHaltestelle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.module.legalinfo.LegalInfoDetailFragment
import `is`.zigzag.VVSHaltestelle.module.legalinfo.LegalInfoFragment

import javax.inject.Inject

class LegalInfoActivity : AppCompatActivity(), HasSupportFragmentInjector,
    LegalInfoFragment.Listener {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> =
        dispatchingAndroidInjector


    /**
     * Fails with a null-pointer error when the intent has no extras; createIntent always puts the
     * flag, so intents built there always have extras.
     */
    private val startDataUsagePage get() = intent.extras!!.getBoolean(START_DATA_USAGE_KEY, false)

    companion object {
        private const val START_DATA_USAGE_KEY = "DATA_USAGE"

        @JvmStatic
        fun createIntent(context: Context, startDataUsagePage: Boolean = false): Intent {
            return Intent(context, LegalInfoActivity::class.java)
                .putExtra(START_DATA_USAGE_KEY, startDataUsagePage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal_info)
        // A recreation gets its pages and back stack back from the fragment manager.
        if (savedInstanceState != null) return

        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // With the flag set, the back stack stays empty, so the first back press finishes the
        // activity.
        if (startDataUsagePage) {
            fragmentTransaction.add(
                    R.id.frame_layout,
                    LegalInfoDetailFragment.newInstance(1))
        } else {
            val legalInfoFragment = LegalInfoFragment()
            // The "base" entry makes the count 1 with only the list shown, so back then finishes
            // rather than popping to an empty frame.
            fragmentTransaction.addToBackStack("base")
            fragmentTransaction.add(R.id.frame_layout, legalInfoFragment)
        }
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    override fun onItemClicked(position: Int) {
        if (position == 3) {
            // Position 3 restarts the onboarding
            startActivity(
                OnboardingActivity.createIntent(this, false)
            )
        } else {
            // add keeps the list beneath the detail page; with one detail open the count is 2, so
            // back pops to the list.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.addToBackStack(position.toString())
            fragmentTransaction.add(R.id.frame_layout, LegalInfoDetailFragment.newInstance(position))
            fragmentTransaction.commit()
        }
    }
}
