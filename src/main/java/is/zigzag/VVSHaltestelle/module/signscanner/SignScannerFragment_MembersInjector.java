/*
 * Sets the sign scanner fragment's view-model factory from a Dagger provider. The stored provider
 * is resolved once per injectMembers call, and the result goes to injectViewModelFactory, which
 * writes it into the fragment's field. The fragment gets its factory only through these methods.
 */
package is.zigzag.VVSHaltestelle.module.signscanner;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignScannerFragment_MembersInjector implements MembersInjector<SignScannerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignScannerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignScannerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignScannerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignScannerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Only assigns the field, so the last value passed wins.
   */
  public static void injectViewModelFactory(SignScannerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
