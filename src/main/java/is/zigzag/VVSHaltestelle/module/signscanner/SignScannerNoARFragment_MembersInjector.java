/*
 * Fills the view-model factory field of the sign scanner fragment that works without AR, using a
 * Dagger provider. create stores the provider; each injectMembers call resolves a factory from it
 * and passes it to injectViewModelFactory for assignment. This code sets the fragment's factory
 * only at that point.
 */
package is.zigzag.VVSHaltestelle.module.signscanner;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignScannerNoARFragment_MembersInjector implements MembersInjector<SignScannerNoARFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignScannerNoARFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignScannerNoARFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignScannerNoARFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignScannerNoARFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is written directly, so a null factory or a repeated call simply replaces the
   * earlier value.
   */
  public static void injectViewModelFactory(SignScannerNoARFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
