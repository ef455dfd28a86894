/*
 * Registers OnboardingActivity for dagger.android injection. The @Binds @IntoMap method adds the
 * subcomponent's builder to the map of activity injector factories. The subcomponent installs
 * FragmentBuildersModule, so the fragments bound there can be injected while hosted by an
 * OnboardingActivity.
 */
package is.zigzag.VVSHaltestelle.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.activity.OnboardingActivity;

@dagger.Module(subcomponents = ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.class)
public abstract class ARActivityModule_ContributeOnboardingActivity {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private ARActivityModule_ContributeOnboardingActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      OnboardingActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
    abstract class Builder extends AndroidInjector.Builder<OnboardingActivity> {}
  }
}
