/*
 * Supplies WeatherService by asking the held AppModule on every get. get, provideInstance and
 * proxyProvideWeatherService form a straight chain that needs no other inputs. create only wraps
 * the module in a new factory.
 */
package is.zigzag.VVSHaltestelle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import is.zigzag.VVSHaltestelle.api.WeatherService;

public final class AppModule_ProvideWeatherServiceFactory implements Factory<WeatherService> {
  private final AppModule module;

  public AppModule_ProvideWeatherServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeatherService get() {
    return provideInstance(module);
  }

  public static WeatherService provideInstance(AppModule module) {
    return proxyProvideWeatherService(module);
  }

  public static AppModule_ProvideWeatherServiceFactory create(AppModule module) {
    return new AppModule_ProvideWeatherServiceFactory(module);
  }

  public static WeatherService proxyProvideWeatherService(AppModule instance) {
    // If provideWeatherService returns null, this call throws a NullPointerException with the
    // given message instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideWeatherService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
