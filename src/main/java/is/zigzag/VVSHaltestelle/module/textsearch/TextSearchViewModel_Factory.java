/*
 * Builds TextSearchViewModel instances for Dagger from three providers: one each for
 * VVSRepository, DataRepository and FirebaseLogRepository. get delegates to the static
 * provideInstance, which pulls one value from each provider and passes them to the constructor in
 * that fixed order. create wraps the providers in a new factory. newTextSearchViewModel builds
 * directly from ready objects and uses no providers.
 */
package is.zigzag.VVSHaltestelle.module.textsearch;

import dagger.internal.Factory;

import is.zigzag.VVSHaltestelle.repository.DataRepository;
import is.zigzag.VVSHaltestelle.repository.FirebaseLogRepository;
import is.zigzag.VVSHaltestelle.repository.VVSRepository;

import javax.inject.Provider;

public final class TextSearchViewModel_Factory implements Factory<TextSearchViewModel> {
  private final Provider<VVSRepository> vvsRepositoryProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<FirebaseLogRepository> firebaseLogRepositoryProvider;

  public TextSearchViewModel_Factory(Provider<VVSRepository> vvsRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider) {
    this.vvsRepositoryProvider = vvsRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.firebaseLogRepositoryProvider = firebaseLogRepositoryProvider;
  }

  @Override
  public TextSearchViewModel get() {
    // Each call yields a new view model because provideInstance always constructs one, so any
    // reuse has to come from the caller.
    return provideInstance(vvsRepositoryProvider, dataRepositoryProvider, firebaseLogRepositoryProvider);
  }

  public static TextSearchViewModel provideInstance(
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider) {
    // Providers are resolved left to right, so the three dependencies are obtained in this
    // argument order before the constructor runs.
    return new TextSearchViewModel(vvsRepositoryProvider.get(), dataRepositoryProvider.get(), firebaseLogRepositoryProvider.get());
  }

  public static TextSearchViewModel_Factory create(
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider) {
    return new TextSearchViewModel_Factory(vvsRepositoryProvider, dataRepositoryProvider, firebaseLogRepositoryProvider);
  }

  public static TextSearchViewModel newTextSearchViewModel(VVSRepository vvsRepository,
      DataRepository dataRepository, FirebaseLogRepository firebaseLogRepository) {
    return new TextSearchViewModel(vvsRepository, dataRepository, firebaseLogRepository);
  }
}
