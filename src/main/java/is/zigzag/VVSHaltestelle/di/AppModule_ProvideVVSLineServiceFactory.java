/*
 * Supplies VVSLineService by asking the held AppModule on every get. get, provideInstance and
 * proxyProvideVVSLineService form a straight chain that needs no other inputs. create only wraps
 * the module in a new factory.
 */
package is.zigzag.VVSHaltestelle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import is.zigzag.VVSHaltestelle.api.VVSLineService;

public final class AppModule_ProvideVVSLineServiceFactory implements Factory<VVSLineService> {
  private final AppModule module;

  public AppModule_ProvideVVSLineServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VVSLineService get() {
    return provideInstance(module);
  }

  public static VVSLineService provideInstance(AppModule module) {
    return proxyProvideVVSLineService(module);
  }

  public static AppModule_ProvideVVSLineServiceFactory create(AppModule module) {
    return new AppModule_ProvideVVSLineServiceFactory(module);
  }

  public static VVSLineService proxyProvideVVSLineService(AppModule instance) {
    // If provideVVSLineService returns null, this call throws a NullPointerException with the
    // given message instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideVVSLineService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
