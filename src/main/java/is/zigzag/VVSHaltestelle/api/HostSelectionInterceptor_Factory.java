/*
 * Builds HostSelectionInterceptor instances, each from a SharedPreferences that is taken from the
 * held provider at call time. get delegates to the static provideInstance, so each call constructs
 * a new interceptor. create wraps a provider in a new factory, and newHostSelectionInterceptor
 * skips the provider when the preferences are already at hand.
 */
package is.zigzag.VVSHaltestelle.api;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostSelectionInterceptor_Factory implements Factory<HostSelectionInterceptor> {
  private final Provider<SharedPreferences> preferencesProvider;

  public HostSelectionInterceptor_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideInstance(preferencesProvider);
  }

  public static HostSelectionInterceptor provideInstance(
      Provider<SharedPreferences> preferencesProvider) {
    // The provider is read on every call, so whether interceptors share one preferences object
    // depends on how that provider is scoped.
    return new HostSelectionInterceptor(preferencesProvider.get());
  }

  public static HostSelectionInterceptor_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new HostSelectionInterceptor_Factory(preferencesProvider);
  }

  public static HostSelectionInterceptor newHostSelectionInterceptor(
      SharedPreferences preferences) {
    return new HostSelectionInterceptor(preferences);
  }
}
