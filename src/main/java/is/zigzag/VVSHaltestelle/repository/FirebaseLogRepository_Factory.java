/*
 * Builds FirebaseLogRepository objects on top of a DataRepository for Dagger. get forwards to
 * provideInstance, which pulls a DataRepository from the provider and passes it to the
 * constructor. newFirebaseLogRepository takes an existing DataRepository instead.
 */
package is.zigzag.VVSHaltestelle.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseLogRepository_Factory implements Factory<FirebaseLogRepository> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public FirebaseLogRepository_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public FirebaseLogRepository get() {
    return provideInstance(dataRepositoryProvider);
  }

  public static FirebaseLogRepository provideInstance(
      Provider<DataRepository> dataRepositoryProvider) {
    // Whether this repository shares its DataRepository with other consumers depends on what the
    // provider returns, not on this factory.
    return new FirebaseLogRepository(dataRepositoryProvider.get());
  }

  public static FirebaseLogRepository_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new FirebaseLogRepository_Factory(dataRepositoryProvider);
  }

  public static FirebaseLogRepository newFirebaseLogRepository(DataRepository dataRepository) {
    return new FirebaseLogRepository(dataRepository);
  }
}
