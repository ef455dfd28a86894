/*
 * Builds VVSRepository objects for Dagger from five dependencies: VVSService, VVSLineService,
 * VVSPathService, VVSPoiService and the app's AppExecutors. The factory stores one provider per
 * dependency. get delegates to provideInstance, which resolves each provider once and passes the
 * results to the constructor by position. newVVSRepository does the same with ready instances, and
 * create only wraps the providers.
 */
package is.zigzag.VVSHaltestelle.repository;

import dagger.internal.Factory;

import is.zigzag.VVSHaltestelle.AppExecutors;
import is.zigzag.VVSHaltestelle.api.VVSLineService;
import is.zigzag.VVSHaltestelle.api.VVSPathService;
import is.zigzag.VVSHaltestelle.api.VVSPoiService;
import is.zigzag.VVSHaltestelle.api.VVSService;

import javax.inject.Provider;

public final class VVSRepository_Factory implements Factory<VVSRepository> {
  private final Provider<VVSService> vvsServiceProvider;

  private final Provider<VVSLineService> vvsLineServiceProvider;

  private final Provider<VVSPathService> vvsPathServiceProvider;

  private final Provider<VVSPoiService> vvsPoiServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Providers are kept rather than values, so no dependency is resolved until get or
   * provideInstance is called.
   */
  public VVSRepository_Factory(Provider<VVSService> vvsServiceProvider,
      Provider<VVSLineService> vvsLineServiceProvider,
      Provider<VVSPathService> vvsPathServiceProvider,
      Provider<VVSPoiService> vvsPoiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.vvsServiceProvider = vvsServiceProvider;
    this.vvsLineServiceProvider = vvsLineServiceProvider;
    this.vvsPathServiceProvider = vvsPathServiceProvider;
    this.vvsPoiServiceProvider = vvsPoiServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public VVSRepository get() {
    return provideInstance(vvsServiceProvider, vvsLineServiceProvider, vvsPathServiceProvider, vvsPoiServiceProvider, appExecutorsProvider);
  }

  public static VVSRepository provideInstance(Provider<VVSService> vvsServiceProvider,
      Provider<VVSLineService> vvsLineServiceProvider,
      Provider<VVSPathService> vvsPathServiceProvider,
      Provider<VVSPoiService> vvsPoiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // The argument order must match the VVSRepository constructor. Because the five parameters
    // have distinct types, a swap fails to compile, but the order still decides which provider is
    // resolved first.
    return new VVSRepository(vvsServiceProvider.get(), vvsLineServiceProvider.get(), vvsPathServiceProvider.get(), vvsPoiServiceProvider.get(), appExecutorsProvider.get());
  }

  public static VVSRepository_Factory create(Provider<VVSService> vvsServiceProvider,
      Provider<VVSLineService> vvsLineServiceProvider,
      Provider<VVSPathService> vvsPathServiceProvider,
      Provider<VVSPoiService> vvsPoiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new VVSRepository_Factory(vvsServiceProvider, vvsLineServiceProvider, vvsPathServiceProvider, vvsPoiServiceProvider, appExecutorsProvider);
  }

  public static VVSRepository newVVSRepository(VVSService vvsService,
      VVSLineService vvsLineService, VVSPathService vvsPathService, VVSPoiService vvsPoiService,
      AppExecutors appExecutors) {
    // Bypasses providers entirely, for callers that already hold all five dependencies. It still
    // creates a new repository on each call.
    return new VVSRepository(vvsService, vvsLineService, vvsPathService, vvsPoiService, appExecutors);
  }
}
