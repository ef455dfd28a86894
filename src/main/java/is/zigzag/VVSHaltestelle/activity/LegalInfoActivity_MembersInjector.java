/*
 * Sets the dispatchingAndroidInjector field of a LegalInfoActivity from a Provider of a
 * fragment-level injector. Both create and the constructor only store the Provider, and nothing is
 * fetched until injectMembers runs.
 */
package is.zigzag.VVSHaltestelle.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LegalInfoActivity_MembersInjector implements MembersInjector<LegalInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public LegalInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<LegalInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new LegalInfoActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(LegalInfoActivity instance) {
    // One get() per call; running injectMembers again overwrites the field with whatever the
    // Provider returns next.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null argument leaves the field null.
   */
  public static void injectDispatchingAndroidInjector(LegalInfoActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
