/*
 * Dagger module that fills a map from view model class to view model with five entries, and binds
 * VVSViewModelFactory as the ViewModelProvider.Factory. Each @Binds @IntoMap method adds its
 * parameter under the class named in @ViewModelKey. If the key differs from the bound type, a
 * lookup by that class misses.
 */
package `is`.zigzag.VVSHaltestelle.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import `is`.zigzag.VVSHaltestelle.module.departure.board.DepartureViewModel
import `is`.zigzag.VVSHaltestelle.module.departure.map.DepartureMapViewModel
import `is`.zigzag.VVSHaltestelle.module.homepage.HomePageViewModel
import `is`.zigzag.VVSHaltestelle.module.signscanner.SignScannerViewModel
import `is`.zigzag.VVSHaltestelle.module.textsearch.TextSearchViewModel
import `is`.zigzag.VVSHaltestelle.viewmodel.VVSViewModelFactory

/**
 * The view model map that VVSViewModelFactory creates view models from, and the factory itself as
 * the ViewModelProvider.Factory that fragments are injected with.
 */
@Suppress("unused")
@Module
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SignScannerViewModel::class)
    abstract fun bindSignScannerViewModel(signScannerViewModel: SignScannerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DepartureViewModel::class)
    abstract fun bindDepartureViewModel(departureViewModel: DepartureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DepartureMapViewModel::class)
    abstract fun bindDepartureMapViewModel(departureMapViewModel: DepartureMapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomePageViewModel::class)
    abstract fun bindHomePageViewModel(homePageViewModel: HomePageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TextSearchViewModel::class)
    abstract fun bindTextSearchViewModel(textSearchViewModel: TextSearchViewModel): ViewModel

    /**
     * Fragments that inject ViewModelProvider.Factory, like OnboardingDataConsentFragment, receive
     * this factory.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: VVSViewModelFactory): ViewModelProvider.Factory
}
