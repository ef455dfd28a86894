/*
 * Builds DepartureViewModel instances from four repository providers. get delegates to
 * provideInstance, which resolves each provider once and passes the results to the constructor in
 * the order text, VVS, Firebase log, data. create wraps the providers in a factory, and
 * newDepartureViewModel skips providers for callers that already hold the repositories.
 */
package is.zigzag.VVSHaltestelle.module.departure.board;

import dagger.internal.Factory;

import is.zigzag.VVSHaltestelle.repository.DataRepository;
import is.zigzag.VVSHaltestelle.repository.FirebaseLogRepository;
import is.zigzag.VVSHaltestelle.repository.TextRepository;
import is.zigzag.VVSHaltestelle.repository.VVSRepository;

import javax.inject.Provider;

public final class DepartureViewModel_Factory implements Factory<DepartureViewModel> {
  /**
   * The providers are kept unresolved so that each get call asks them again. Whether that yields a
   * shared or a new repository depends on how each provider is scoped.
   */
  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<VVSRepository> vvsRepositoryProvider;

  private final Provider<FirebaseLogRepository> firebaseLogRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public DepartureViewModel_Factory(Provider<TextRepository> textRepositoryProvider,
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.textRepositoryProvider = textRepositoryProvider;
    this.vvsRepositoryProvider = vvsRepositoryProvider;
    this.firebaseLogRepositoryProvider = firebaseLogRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  /**
   * Each call builds a new view model, because this factory caches nothing.
   */
  @Override
  public DepartureViewModel get() {
    return provideInstance(textRepositoryProvider, vvsRepositoryProvider, firebaseLogRepositoryProvider, dataRepositoryProvider);
  }

  public static DepartureViewModel provideInstance(Provider<TextRepository> textRepositoryProvider,
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    // The argument order must match the DepartureViewModel constructor. This call and
    // newDepartureViewModel pass the same four values in the same order, so a change to the
    // constructor's parameters means updating both.
    return new DepartureViewModel(textRepositoryProvider.get(), vvsRepositoryProvider.get(), firebaseLogRepositoryProvider.get(), dataRepositoryProvider.get());
  }

  public static DepartureViewModel_Factory create(Provider<TextRepository> textRepositoryProvider,
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new DepartureViewModel_Factory(textRepositoryProvider, vvsRepositoryProvider, firebaseLogRepositoryProvider, dataRepositoryProvider);
  }

  public static DepartureViewModel newDepartureViewModel(TextRepository textRepository,
      VVSRepository vvsRepository, FirebaseLogRepository firebaseLogRepository,
      DataRepository dataRepository) {
    return new DepartureViewModel(textRepository, vvsRepository, firebaseLogRepository, dataRepository);
  }
}
