/*
 * Supplies VVSService by passing a HostSelectionInterceptor, fetched from its provider, to
 * AppModule.provideVVSService. Each get first resolves the interceptor through that provider and
 * then calls the module, so whatever resolving the interceptor costs is paid on every call.
 * proxyProvideVVSService lets callers that already hold an interceptor skip the provider.
 */
package is.zigzag.VVSHaltestelle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import is.zigzag.VVSHaltestelle.api.HostSelectionInterceptor;
import is.zigzag.VVSHaltestelle.api.VVSService;

import javax.inject.Provider;

public final class AppModule_ProvideVVSServiceFactory implements Factory<VVSService> {
  private final AppModule module;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public AppModule_ProvideVVSServiceFactory(AppModule module,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.module = module;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public VVSService get() {
    return provideInstance(module, hostSelectionInterceptorProvider);
  }

  public static VVSService provideInstance(AppModule module,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    // The interceptor is requested here, once per get, not in the constructor. This means building
    // the factory does not touch the interceptor binding.
    return proxyProvideVVSService(module, hostSelectionInterceptorProvider.get());
  }

  public static AppModule_ProvideVVSServiceFactory create(AppModule module,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new AppModule_ProvideVVSServiceFactory(module, hostSelectionInterceptorProvider);
  }

  public static VVSService proxyProvideVVSService(AppModule instance,
      HostSelectionInterceptor hostSelectionInterceptor) {
    // If provideVVSService returns null, this call throws a NullPointerException with the given
    // message instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideVVSService(hostSelectionInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
