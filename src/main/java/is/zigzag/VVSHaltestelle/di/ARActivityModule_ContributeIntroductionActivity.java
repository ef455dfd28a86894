/*
 * Registers IntroductionActivity for dagger.android injection. The @Binds @IntoMap method adds the
 * subcomponent's builder to the map of activity injector factories. The subcomponent installs
 * FragmentBuildersModule, so the fragments bound there can be injected while hosted by an
 * IntroductionActivity.
 */
package is.zigzag.VVSHaltestelle.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.activity.IntroductionActivity;

@dagger.Module(subcomponents = ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent.class)
public abstract class ARActivityModule_ContributeIntroductionActivity {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private ARActivityModule_ContributeIntroductionActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      IntroductionActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface IntroductionActivitySubcomponent extends AndroidInjector<IntroductionActivity> {
    abstract class Builder extends AndroidInjector.Builder<IntroductionActivity> {}
  }
}
