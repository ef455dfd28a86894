/*
 * Sets the viewModelFactory field on a DepartureMapFragment created outside Dagger. The held
 * provider is resolved on every injectMembers call, and the static setter lets callers assign a
 * factory they already have.
 */
package is.zigzag.VVSHaltestelle.module.departure.map;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureMapFragment_MembersInjector implements MembersInjector<DepartureMapFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DepartureMapFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DepartureMapFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DepartureMapFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DepartureMapFragment instance) {
    // The fragment's field stays unset until this call runs, so injection must come before the
    // fragment reads it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DepartureMapFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
