/*
 * Registers OnboardingLocationFragment for dagger.android injection. The @Binds @IntoMap method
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

import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingLocationFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOnboardingLocationFragment {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private FragmentBuildersModule_ContributeOnboardingLocationFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      OnboardingLocationFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OnboardingLocationFragmentSubcomponent extends AndroidInjector<OnboardingLocationFragment> {
    abstract class Builder extends AndroidInjector.Builder<OnboardingLocationFragment> {}
  }
}
