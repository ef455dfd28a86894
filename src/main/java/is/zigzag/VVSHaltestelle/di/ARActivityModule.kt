/*
 * Dagger module that gives each of the six listed activities a field injector. AppInjector uses
 * these injectors when it injects an activity during creation. Because each injector also installs
 * FragmentBuildersModule, a fragment can be injected whichever of these activities hosts it. An
 * activity that is not listed here has no injector.
 */
package `is`.zigzag.VVSHaltestelle.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import `is`.zigzag.VVSHaltestelle.activity.ARActivity
import `is`.zigzag.VVSHaltestelle.activity.DepartureActivity
import `is`.zigzag.VVSHaltestelle.activity.IntroductionActivity
import `is`.zigzag.VVSHaltestelle.activity.LegalInfoActivity
import `is`.zigzag.VVSHaltestelle.activity.OnboardingActivity
import `is`.zigzag.VVSHaltestelle.activity.TextSearchActivity

/**
 * One injector subcomponent per activity (the generated ARActivityModule_Contribute* classes).
 * Every activity gets all the fragment injectors of FragmentBuildersModule.
 */
@Suppress("unused")
@Module
abstract class ARActivityModule {
    /**
     * The abstract method is only a declaration: its return type picks the activity, and its body
     * is never run.
     */
    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeARActivity(): ARActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeDepartureActivity(): DepartureActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeIntroductionActivity(): IntroductionActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeLegalInfoActivity(): LegalInfoActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeOnboardingActivity(): OnboardingActivity

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeTextSearchActivity(): TextSearchActivity
}
