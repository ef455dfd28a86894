/*
 * Gives the onboarding camera fragment its ViewModelProvider.Factory from a Dagger provider. The
 * injector keeps only the provider; each injectMembers call resolves a factory and writes it into
 * the fragment through injectViewModelFactory. The fragment's factory field gets its value only
 * through these methods.
 */
package is.zigzag.VVSHaltestelle.module.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingCameraFragment_MembersInjector implements MembersInjector<OnboardingCameraFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnboardingCameraFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingCameraFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnboardingCameraFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingCameraFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null factory is stored as passed.
   */
  public static void injectViewModelFactory(OnboardingCameraFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
