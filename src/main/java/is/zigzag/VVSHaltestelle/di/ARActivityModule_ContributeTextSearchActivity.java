/*
 * Registers TextSearchActivity for dagger.android injection. The @Binds @IntoMap method adds the
 * subcomponent's builder to the map of activity injector factories. The subcomponent installs
 * FragmentBuildersModule, so the fragments bound there can be injected while hosted by a
 * TextSearchActivity.
 */
package is.zigzag.VVSHaltestelle.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.activity.TextSearchActivity;

@dagger.Module(subcomponents = ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent.class)
public abstract class ARActivityModule_ContributeTextSearchActivity {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private ARActivityModule_ContributeTextSearchActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TextSearchActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface TextSearchActivitySubcomponent extends AndroidInjector<TextSearchActivity> {
    abstract class Builder extends AndroidInjector.Builder<TextSearchActivity> {}
  }
}
