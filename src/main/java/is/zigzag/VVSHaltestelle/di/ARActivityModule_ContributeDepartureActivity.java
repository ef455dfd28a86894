/*
 * Registers DepartureActivity for dagger.android injection. The @Binds @IntoMap method adds the
 * subcomponent's builder to the map of activity injector factories. That subcomponent installs
 * FragmentBuildersModule, so the fragments bound there can be injected while hosted by a
 * DepartureActivity.
 */
package is.zigzag.VVSHaltestelle.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.activity.DepartureActivity;

@dagger.Module(subcomponents = ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent.class)
public abstract class ARActivityModule_ContributeDepartureActivity {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private ARActivityModule_ContributeDepartureActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DepartureActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface DepartureActivitySubcomponent extends AndroidInjector<DepartureActivity> {
    abstract class Builder extends AndroidInjector.Builder<DepartureActivity> {}
  }
}
