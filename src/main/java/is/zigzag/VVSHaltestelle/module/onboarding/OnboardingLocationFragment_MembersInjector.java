/*
 * Supplies the onboarding location fragment with a ViewModelProvider.Factory. The injector holds a
 * Dagger provider and, on each injectMembers call, resolves a factory and passes it to
 * injectViewModelFactory, which assigns the fragment's field. The fragment's factory is set only
 * when one of these methods runs.
 */
package is.zigzag.VVSHaltestelle.module.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingLocationFragment_MembersInjector implements MembersInjector<OnboardingLocationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnboardingLocationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingLocationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnboardingLocationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingLocationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable without a provider when a factory is already at hand; no null check is made.
   */
  public static void injectViewModelFactory(OnboardingLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
