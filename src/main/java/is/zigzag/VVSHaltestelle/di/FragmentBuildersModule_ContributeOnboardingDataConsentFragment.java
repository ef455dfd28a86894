/*
 * Registers OnboardingDataConsentFragment for dagger.android injection. The @Binds @IntoMap method
 * adds the subcomponent's builder to the map of androidx Fragment injector factories. The
 * subcomponent lists no modules of its own, so any dependency the fragment needs must come from
 * its parent component.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingDataConsentFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOnboardingDataConsentFragment {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private FragmentBuildersModule_ContributeOnboardingDataConsentFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      OnboardingDataConsentFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OnboardingDataConsentFragmentSubcomponent extends AndroidInjector<OnboardingDataConsentFragment> {
    abstract class Builder extends AndroidInjector.Builder<OnboardingDataConsentFragment> {}
  }
}
