/*
 * Sets the viewModelFactory field on a DepartureBoardFragment whose instance was created outside
 * Dagger. The provider is held unresolved, and each injectMembers call fetches a factory from it
 * at that moment, not when the injector is built.
 */
package is.zigzag.VVSHaltestelle.module.departure.board;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureBoardFragment_MembersInjector implements MembersInjector<DepartureBoardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DepartureBoardFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DepartureBoardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DepartureBoardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DepartureBoardFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This setter is static, so callers that already hold a factory can assign it without a
   * provider. The direct assignment requires the field to be non-private.
   */
  public static void injectViewModelFactory(DepartureBoardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
