/*
 * Dagger module that declares field injectors for twelve fragments. Every activity injector in
 * ARActivityModule installs it, so each of these fragments can be injected in any of those
 * activities. AppInjector only injects fragments that implement Injectable. Injecting one that has
 * no entry here makes AndroidSupportInjection throw. A new injectable fragment therefore needs a
 * method of this shape.
 */
package `is`.zigzag.VVSHaltestelle.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import `is`.zigzag.VVSHaltestelle.module.departure.board.DepartureBoardFragment
import `is`.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment
import `is`.zigzag.VVSHaltestelle.module.departure.poifilter.POIFilterFragment
import `is`.zigzag.VVSHaltestelle.module.homepage.HomePageFragment
import `is`.zigzag.VVSHaltestelle.module.legalinfo.LegalInfoDetailFragment
import `is`.zigzag.VVSHaltestelle.module.legalinfo.LegalInfoFragment
import `is`.zigzag.VVSHaltestelle.module.onboarding.OnboardingCameraFragment
import `is`.zigzag.VVSHaltestelle.module.onboarding.OnboardingDataConsentFragment
import `is`.zigzag.VVSHaltestelle.module.onboarding.OnboardingLocationFragment
import `is`.zigzag.VVSHaltestelle.module.signscanner.SignScannerFragment
import `is`.zigzag.VVSHaltestelle.module.signscanner.SignScannerNoARFragment
import `is`.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment

/**
 * One injector subcomponent per fragment (the generated FragmentBuildersModule_Contribute*
 * classes), installed in every activity subcomponent.
 */
@Suppress("unused")
@Module
abstract class FragmentBuildersModule {
    /**
     * As in every method here, the return type selects the fragment and the body is never run.
     */
    @ContributesAndroidInjector
    abstract fun contributeDepartureBoardFragment(): DepartureBoardFragment

    @ContributesAndroidInjector
    abstract fun contributeDepartureMapFragment(): DepartureMapFragment

    @ContributesAndroidInjector
    abstract fun contributeHomePageFragment(): HomePageFragment

    @ContributesAndroidInjector
    abstract fun contributeLegalInfoDetailFragment(): LegalInfoDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeLegalInfoFragment(): LegalInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingCameraFragment(): OnboardingCameraFragment

    /**
     * This fragment's only injected field is its ViewModelProvider.Factory, which ViewModelModule
     * binds to VVSViewModelFactory.
     */
    @ContributesAndroidInjector
    abstract fun contributeOnboardingDataConsentFragment(): OnboardingDataConsentFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingLocationFragment(): OnboardingLocationFragment

    @ContributesAndroidInjector
    abstract fun contributePOIFilterFragment(): POIFilterFragment

    /**
     * The AR and non-AR scanner fragments are separate types, so each needs its own entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeSignScannerFragment(): SignScannerFragment

    @ContributesAndroidInjector
    abstract fun contributeSignScannerNoARFragment(): SignScannerNoARFragment

    @ContributesAndroidInjector
    abstract fun contributeTextSearchFragment(): TextSearchFragment
}
