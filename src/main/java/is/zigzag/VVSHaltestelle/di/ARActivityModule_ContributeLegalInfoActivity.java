/*
 * Registers LegalInfoActivity for dagger.android injection. The @Binds @IntoMap method adds the
 * subcomponent's builder to the map of activity injector factories. The subcomponent installs
 * FragmentBuildersModule, so the fragments bound there can be injected while hosted by a
 * LegalInfoActivity.
 */
package is.zigzag.VVSHaltestelle.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.activity.LegalInfoActivity;

@dagger.Module(subcomponents = ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.class)
public abstract class ARActivityModule_ContributeLegalInfoActivity {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private ARActivityModule_ContributeLegalInfoActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LegalInfoActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface LegalInfoActivitySubcomponent extends AndroidInjector<LegalInfoActivity> {
    abstract class Builder extends AndroidInjector.Builder<LegalInfoActivity> {}
  }
}
