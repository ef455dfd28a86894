/*
 * Injects the view-model factory into the onboarding data-consent fragment. create or the
 * constructor stores a Dagger provider; injectMembers then resolves one factory from it per call
 * and delegates to injectViewModelFactory, which sets the fragment's field. Until then, this code
 * leaves the fragment's factory unset.
 */
package is.zigzag.VVSHaltestelle.module.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingDataConsentFragment_MembersInjector implements MembersInjector<OnboardingDataConsentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnboardingDataConsentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingDataConsentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnboardingDataConsentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingDataConsentFragment instance) {
    // Calling injectMembers again on the same fragment overwrites the field with whatever the
    // provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OnboardingDataConsentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
