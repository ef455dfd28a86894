/*
 * Builds HomePageViewModel instances for Dagger from providers of three repositories. get hands
 * the stored providers to provideInstance, which resolves each one and passes the results to the
 * constructor in order: VVS repository, data repository, Firebase log repository. create builds
 * the factory from providers. newHomePageViewModel takes values that are already resolved and
 * skips the providers.
 */
package is.zigzag.VVSHaltestelle.module.homepage;

import dagger.internal.Factory;

import is.zigzag.VVSHaltestelle.repository.DataRepository;
import is.zigzag.VVSHaltestelle.repository.FirebaseLogRepository;
import is.zigzag.VVSHaltestelle.repository.VVSRepository;

import javax.inject.Provider;

public final class HomePageViewModel_Factory implements Factory<HomePageViewModel> {
  private final Provider<VVSRepository> vvsRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<FirebaseLogRepository> firebaseLogRepositoryProvider;

  public HomePageViewModel_Factory(Provider<VVSRepository> vvsRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider) {
    this.vvsRepositoryProvider = vvsRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.firebaseLogRepositoryProvider = firebaseLogRepositoryProvider;
  }

  @Override
  public HomePageViewModel get() {
    // No instance is kept here, so every call builds a new view model and asks all three providers
    // again.
    return provideInstance(vvsRepositoryProvider, dataRepositoryProvider, firebaseLogRepositoryProvider);
  }

  public static HomePageViewModel provideInstance(
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider) {
    // Arguments are evaluated left to right, so the VVS repository is resolved first. If any
    // provider throws, no view model is built.
    return new HomePageViewModel(vvsRepositoryProvider.get(), dataRepositoryProvider.get(), firebaseLogRepositoryProvider.get());
  }

  public static HomePageViewModel_Factory create(Provider<VVSRepository> vvsRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider) {
    return new HomePageViewModel_Factory(vvsRepositoryProvider, dataRepositoryProvider, firebaseLogRepositoryProvider);
  }

  /**
   * Takes the repositories directly, for callers that already hold them; it adds no checks beyond
   * what the constructor does.
   */
  public static HomePageViewModel newHomePageViewModel(VVSRepository vvsRepository,
      DataRepository dataRepository, FirebaseLogRepository firebaseLogRepository) {
    return new HomePageViewModel(vvsRepository, dataRepository, firebaseLogRepository);
  }
}
