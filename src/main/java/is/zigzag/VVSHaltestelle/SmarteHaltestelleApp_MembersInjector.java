/*
 * Sets the dispatchingAndroidInjector field of a SmarteHaltestelleApp from a Provider, so the app
 * object can later hand out an activity-level injector. The Provider is stored when this object is
 * built and is asked for a value only when injectMembers runs.
 */
package is.zigzag.VVSHaltestelle;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SmarteHaltestelleApp_MembersInjector implements MembersInjector<SmarteHaltestelleApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  public SmarteHaltestelleApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<SmarteHaltestelleApp> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new SmarteHaltestelleApp_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(SmarteHaltestelleApp instance) {
    // get() is called on every injection, so nothing is cached here, and injecting the same app
    // twice fetches a second value from the Provider.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static, so a caller that already holds an injector can assign it without building this class;
   * it writes the field directly, so that field cannot be private.
   */
  public static void injectDispatchingAndroidInjector(SmarteHaltestelleApp instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
