/*
 * Registers ARActivity for dagger.android injection. The @Binds @IntoMap method adds the
 * subcomponent's builder to the map of activity injector factories. That subcomponent installs
 * FragmentBuildersModule, so the fragments it binds can be injected inside an ARActivity.
 */
package is.zigzag.VVSHaltestelle.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.activity.ARActivity;

@dagger.Module(subcomponents = ARActivityModule_ContributeARActivity.ARActivitySubcomponent.class)
public abstract class ARActivityModule_ContributeARActivity {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private ARActivityModule_ContributeARActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ARActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface ARActivitySubcomponent extends AndroidInjector<ARActivity> {
    abstract class Builder extends AndroidInjector.Builder<ARActivity> {}
  }
}
