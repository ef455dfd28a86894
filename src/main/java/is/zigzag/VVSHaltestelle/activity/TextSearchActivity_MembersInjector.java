/*
 * Sets the dispatchingAndroidInjector field of a TextSearchActivity with a fragment-level injector
 * from a Provider. The Provider is stored at construction, and one value is taken from it each
 * time injectMembers runs.
 */
package is.zigzag.VVSHaltestelle.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TextSearchActivity_MembersInjector implements MembersInjector<TextSearchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public TextSearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  /**
   * Equivalent to the constructor with no caching, so each call returns a separate object that
   * shares the given Provider.
   */
  public static MembersInjector<TextSearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new TextSearchActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(TextSearchActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(TextSearchActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // Direct write without a null check; the activity holds exactly the object that was passed.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
