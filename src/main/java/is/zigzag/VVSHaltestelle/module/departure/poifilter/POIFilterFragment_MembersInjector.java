/*
 * Sets two fields on a POIFilterFragment created outside Dagger: its view model factory and a
 * SharedPreferences instance. injectMembers resolves both providers at call time and hands the
 * values to the static setters. Callers that already hold the values may also use those setters
 * directly.
 */
package is.zigzag.VVSHaltestelle.module.departure.poifilter;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class POIFilterFragment_MembersInjector implements MembersInjector<POIFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public POIFilterFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<POIFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new POIFilterFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(POIFilterFragment instance) {
    // The two assignments are independent, so their order does not change the result. Both fields
    // stay unset until this runs, so the fragment must not read them before injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(POIFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(POIFilterFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
