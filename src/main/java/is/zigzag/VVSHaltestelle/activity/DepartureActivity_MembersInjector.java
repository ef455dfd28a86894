/*
 * Assigns two fields of a DepartureActivity, a fragment-level injector and a SharedPreferences,
 * each from its own Provider. injectMembers reads both Providers and applies the values in a fixed
 * order, injector first and then preferences. Either static method can also be called alone to set
 * one field without touching the other.
 */
package is.zigzag.VVSHaltestelle.activity;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DepartureActivity_MembersInjector implements MembersInjector<DepartureActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DepartureActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DepartureActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DepartureActivity_MembersInjector(dispatchingAndroidInjectorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DepartureActivity instance) {
    // Each Provider is asked for exactly one value per injectMembers call, and nothing is cached
    // between calls, so injecting the same activity twice fetches new values.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectDispatchingAndroidInjector(DepartureActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Writes the preferences field directly; the activity reads from whichever SharedPreferences
   * instance the Provider supplied.
   */
  public static void injectPreferences(DepartureActivity instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
