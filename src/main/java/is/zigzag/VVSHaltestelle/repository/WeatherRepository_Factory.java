/*
 * Builds WeatherRepository objects for Dagger from a WeatherService provider and an AppExecutors
 * provider. get forwards to provideInstance, which resolves both providers, service first, and
 * passes them to the constructor. create wraps the providers in a new factory, and
 * newWeatherRepository takes ready instances.
 */
package is.zigzag.VVSHaltestelle.repository;

import dagger.internal.Factory;

import is.zigzag.VVSHaltestelle.AppExecutors;
import is.zigzag.VVSHaltestelle.api.WeatherService;

import javax.inject.Provider;

public final class WeatherRepository_Factory implements Factory<WeatherRepository> {
  private final Provider<WeatherService> weatherServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public WeatherRepository_Factory(Provider<WeatherService> weatherServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.weatherServiceProvider = weatherServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public WeatherRepository get() {
    return provideInstance(weatherServiceProvider, appExecutorsProvider);
  }

  public static WeatherRepository provideInstance(Provider<WeatherService> weatherServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Each call resolves both providers again and builds a new repository, so any sharing of the
    // service or executors comes from their providers' scope.
    return new WeatherRepository(weatherServiceProvider.get(), appExecutorsProvider.get());
  }

  public static WeatherRepository_Factory create(Provider<WeatherService> weatherServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new WeatherRepository_Factory(weatherServiceProvider, appExecutorsProvider);
  }

  public static WeatherRepository newWeatherRepository(WeatherService weatherService,
      AppExecutors appExecutors) {
    return new WeatherRepository(weatherService, appExecutors);
  }
}
