/*
 * Registers HomePageFragment for dagger.android injection. The @Binds @IntoMap method adds the
 * subcomponent's builder to the map of androidx Fragment injector factories. The subcomponent
 * lists no modules, so it draws only on bindings from its parent component.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.homepage.HomePageFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeHomePageFragment {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private FragmentBuildersModule_ContributeHomePageFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      HomePageFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HomePageFragmentSubcomponent extends AndroidInjector<HomePageFragment> {
    abstract class Builder extends AndroidInjector.Builder<HomePageFragment> {}
  }
}
