/*
 * Registers OnboardingCameraFragment for dagger.android injection. The @Binds @IntoMap method adds
 * the subcomponent's builder to the map of androidx Fragment injector factories. The subcomponent
 * lists no modules of its own, so it draws only on bindings from its parent component.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingCameraFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOnboardingCameraFragment {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private FragmentBuildersModule_ContributeOnboardingCameraFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      OnboardingCameraFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OnboardingCameraFragmentSubcomponent extends AndroidInjector<OnboardingCameraFragment> {
    abstract class Builder extends AndroidInjector.Builder<OnboardingCameraFragment> {}
  }
}
