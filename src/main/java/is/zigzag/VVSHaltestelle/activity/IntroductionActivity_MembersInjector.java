/*
 * Populates four fields of an IntroductionActivity: a FirebaseLogRepository, a SharedPreferences,
 * a DataRepository and a fragment-level injector. Each comes from its own Provider stored by the
 * constructor, and injectMembers pulls one value from each and passes it to the matching static
 * setter. The setters assign the activity's fields directly, so each can also be used alone, for
 * example to set only dataRepository.
 */
package is.zigzag.VVSHaltestelle.activity;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import is.zigzag.VVSHaltestelle.repository.DataRepository;
import is.zigzag.VVSHaltestelle.repository.FirebaseLogRepository;

import javax.inject.Provider;

public final class IntroductionActivity_MembersInjector implements MembersInjector<IntroductionActivity> {
  private final Provider<FirebaseLogRepository> firebaseLogRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  /**
   * All four Provider types differ, so passing the arguments in the wrong order fails at compile
   * time instead of wiring a field to the wrong value.
   */
  public IntroductionActivity_MembersInjector(
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.firebaseLogRepositoryProvider = firebaseLogRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<IntroductionActivity> create(
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new IntroductionActivity_MembersInjector(firebaseLogRepositoryProvider, preferencesProvider, dataRepositoryProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(IntroductionActivity instance) {
    // Fields are set one at a time in this order: log repository, preferences, data repository,
    // injector. If a Provider's get() throws, the fields set before it keep their new values and
    // the later ones stay unchanged.
    injectFirebaseLogRepository(instance, firebaseLogRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectFirebaseLogRepository(IntroductionActivity instance,
      FirebaseLogRepository firebaseLogRepository) {
    instance.firebaseLogRepository = firebaseLogRepository;
  }

  public static void injectPreferences(IntroductionActivity instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDataRepository(IntroductionActivity instance,
      DataRepository dataRepository) {
    // Plain assignment with no null check, so whatever the Provider returned, including null,
    // becomes the activity's dataRepository.
    instance.dataRepository = dataRepository;
  }

  public static void injectDispatchingAndroidInjector(IntroductionActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
