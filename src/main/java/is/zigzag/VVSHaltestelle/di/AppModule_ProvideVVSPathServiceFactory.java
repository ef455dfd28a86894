/*
 * Supplies VVSPathService by asking the held AppModule on every get. get, provideInstance and
 * proxyProvideVVSPathService form a straight chain that needs no other inputs. create only wraps
 * the module in a new factory.
 */
package is.zigzag.VVSHaltestelle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import is.zigzag.VVSHaltestelle.api.VVSPathService;

public final class AppModule_ProvideVVSPathServiceFactory implements Factory<VVSPathService> {
  private final AppModule module;

  public AppModule_ProvideVVSPathServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VVSPathService get() {
    return provideInstance(module);
  }

  public static VVSPathService provideInstance(AppModule module) {
    return proxyProvideVVSPathService(module);
  }

  public static AppModule_ProvideVVSPathServiceFactory create(AppModule module) {
    return new AppModule_ProvideVVSPathServiceFactory(module);
  }

  public static VVSPathService proxyProvideVVSPathService(AppModule instance) {
    // If provideVVSPathService returns null, this call throws a NullPointerException with the
    // given message instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideVVSPathService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
