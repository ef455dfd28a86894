/*
 * Supplies VVSPoiService by asking the held AppModule on every get. get, provideInstance and
 * proxyProvideVVSPoiService form a straight chain that needs no other inputs. create only wraps
 * the module in a new factory.
 */
package is.zigzag.VVSHaltestelle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import is.zigzag.VVSHaltestelle.api.VVSPoiService;

public final class AppModule_ProvideVVSPoiServiceFactory implements Factory<VVSPoiService> {
  private final AppModule module;

  public AppModule_ProvideVVSPoiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VVSPoiService get() {
    return provideInstance(module);
  }

  public static VVSPoiService provideInstance(AppModule module) {
    return proxyProvideVVSPoiService(module);
  }

  public static AppModule_ProvideVVSPoiServiceFactory create(AppModule module) {
    return new AppModule_ProvideVVSPoiServiceFactory(module);
  }

  public static VVSPoiService proxyProvideVVSPoiService(AppModule instance) {
    // If provideVVSPoiService returns null, this call throws a NullPointerException with the given
    // message instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideVVSPoiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
