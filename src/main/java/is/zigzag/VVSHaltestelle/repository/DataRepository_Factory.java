/*
 * Builds DataRepository objects from a SharedPreferences provider for Dagger. get forwards to
 * provideInstance, which resolves the provider once per call and passes the result to the
 * constructor. newDataRepository skips providers and takes the preferences directly.
 */
package is.zigzag.VVSHaltestelle.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DataRepository get() {
    return provideInstance(sharedPreferencesProvider);
  }

  public static DataRepository provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // A new repository is made on every call, so sharing one instance relies on scoping outside
    // this factory.
    return new DataRepository(sharedPreferencesProvider.get());
  }

  public static DataRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataRepository_Factory(sharedPreferencesProvider);
  }

  public static DataRepository newDataRepository(SharedPreferences sharedPreferences) {
    return new DataRepository(sharedPreferences);
  }
}
