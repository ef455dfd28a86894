/*
 * Supplies the HostSelectionInterceptor binding by calling
 * AppModule.provideHostSelectionInterceptor with a SharedPreferences drawn from the held provider.
 * get runs provideInstance, which fetches the preferences and passes them through
 * proxyProvideHostSelectionInterceptor. That proxy can also be called directly when both the
 * module and the preferences are already available. Every call goes to the same stored module
 * instance.
 */
package is.zigzag.VVSHaltestelle.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import is.zigzag.VVSHaltestelle.api.HostSelectionInterceptor;

import javax.inject.Provider;

public final class AppModule_ProvideHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvideHostSelectionInterceptorFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideInstance(module, preferencesProvider);
  }

  public static HostSelectionInterceptor provideInstance(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // The preferences are requested on each call, not when the factory is constructed. The
    // constructor only stores the provider.
    return proxyProvideHostSelectionInterceptor(module, preferencesProvider.get());
  }

  public static AppModule_ProvideHostSelectionInterceptorFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvideHostSelectionInterceptorFactory(module, preferencesProvider);
  }

  public static HostSelectionInterceptor proxyProvideHostSelectionInterceptor(AppModule instance,
      SharedPreferences preferences) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null. As a result, a null interceptor never reaches any caller.
    return Preconditions.checkNotNull(instance.provideHostSelectionInterceptor(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
