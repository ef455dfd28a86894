/*
 * Builds SignScannerViewModel instances for Dagger from providers of a text, a VVS and a Firebase
 * log repository. get forwards the stored providers to provideInstance, which resolves each one
 * and calls the constructor with the text, VVS and log repositories in that order. create builds
 * the factory from providers. newSignScannerViewModel builds a view model from repositories that
 * are already resolved.
 */
package is.zigzag.VVSHaltestelle.module.signscanner;

import dagger.internal.Factory;

import is.zigzag.VVSHaltestelle.repository.FirebaseLogRepository;
import is.zigzag.VVSHaltestelle.repository.TextRepository;
import is.zigzag.VVSHaltestelle.repository.VVSRepository;

import javax.inject.Provider;

public final class SignScannerViewModel_Factory implements Factory<SignScannerViewModel> {
  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<VVSRepository> vvsRepositoryProvider;

  private final Provider<FirebaseLogRepository> firebaseLogRepositoryProvider;

  public SignScannerViewModel_Factory(Provider<TextRepository> textRepositoryProvider,
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider) {
    this.textRepositoryProvider = textRepositoryProvider;
    this.vvsRepositoryProvider = vvsRepositoryProvider;
    this.firebaseLogRepositoryProvider = firebaseLogRepositoryProvider;
  }

  @Override
  public SignScannerViewModel get() {
    // Nothing is cached, so every get returns a newly built view model and resolves all three
    // providers again.
    return provideInstance(textRepositoryProvider, vvsRepositoryProvider, firebaseLogRepositoryProvider);
  }

  public static SignScannerViewModel provideInstance(Provider<TextRepository> textRepositoryProvider,
      Provider<VVSRepository> vvsRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider) {
    // Providers are resolved left to right, starting with the text repository. A provider that
    // throws stops construction, and no view model is returned.
    return new SignScannerViewModel(textRepositoryProvider.get(), vvsRepositoryProvider.get(), firebaseLogRepositoryProvider.get());
  }

  public static SignScannerViewModel_Factory create(
      Provider<TextRepository> textRepositoryProvider, Provider<VVSRepository> vvsRepositoryProvider,
      Provider<FirebaseLogRepository> firebaseLogRepositoryProvider) {
    return new SignScannerViewModel_Factory(textRepositoryProvider, vvsRepositoryProvider, firebaseLogRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely; any null repository is handed to the constructor unchanged.
   */
  public static SignScannerViewModel newSignScannerViewModel(TextRepository textRepository,
      VVSRepository vvsRepository, FirebaseLogRepository firebaseLogRepository) {
    return new SignScannerViewModel(textRepository, vvsRepository, firebaseLogRepository);
  }
}
