/*
 * Builds DepartureMapViewModel from a weather repository, the VVS repository and
 * SharedPreferences. get forwards the held providers to provideInstance, which resolves them and
 * calls the constructor. create makes a factory from providers, and newDepartureMapViewModel takes
 * values that are already resolved.
 */
package is.zigzag.VVSHaltestelle.module.departure.map;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import is.zigzag.VVSHaltestelle.repository.VVSRepository;
import is.zigzag.VVSHaltestelle.repository.WeatherRepository;

import javax.inject.Provider;

public final class DepartureMapViewModel_Factory implements Factory<DepartureMapViewModel> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<VVSRepository> vvsRepositoryProvider;

  /**
   * SharedPreferences is supplied like the repositories, so the graph's binding decides which
   * instance the view model receives.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public DepartureMapViewModel_Factory(Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.vvsRepositoryProvider = vvsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DepartureMapViewModel get() {
    return provideInstance(weatherRepositoryProvider, vvsRepositoryProvider, preferencesProvider);
  }

  public static DepartureMapViewModel provideInstance(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Resolves the providers in the order weather, VVS, preferences, matching the constructor's
    // parameters, and each call yields a fresh view model.
    return new DepartureMapViewModel(weatherRepositoryProvider.get(), vvsRepositoryProvider.get(), preferencesProvider.get());
  }

  public static DepartureMapViewModel_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DepartureMapViewModel_Factory(weatherRepositoryProvider, vvsRepositoryProvider, preferencesProvider);
  }

  public static DepartureMapViewModel newDepartureMapViewModel(
      WeatherRepository weatherRepository, VVSRepository vvsRepository,
      SharedPreferences preferences) {
    return new DepartureMapViewModel(weatherRepository, vvsRepository, preferences);
  }
}
