/*
 * Fills two fields of an OnboardingActivity, a fragment-level injector and a DataRepository, each
 * drawn from a separate Provider kept since construction. injectMembers fetches one value from
 * each Provider and hands it to the static setter for that field, injector first, then repository.
 */
package is.zigzag.VVSHaltestelle.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import is.zigzag.VVSHaltestelle.repository.DataRepository;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public OnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new OnboardingActivity_MembersInjector(dispatchingAndroidInjectorProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // If the injector Provider throws, injectDataRepository is never reached, so dataRepository
    // keeps its earlier value.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectDispatchingAndroidInjector(OnboardingActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Can be used alone to replace just the repository; the field is assigned directly from this
   * class, so it cannot be private.
   */
  public static void injectDataRepository(OnboardingActivity instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
