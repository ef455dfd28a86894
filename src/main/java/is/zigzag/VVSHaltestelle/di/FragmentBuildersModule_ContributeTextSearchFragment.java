/*
 * Makes TextSearchFragment injectable through Dagger's Android support. The module installs a
 * subcomponent for it and contributes the subcomponent's builder to the multibound map of fragment
 * injector factories.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTextSearchFragment {
  /**
   * The constructor is private because the module declares only abstract bindings and is never
   * instantiated.
   */
  private FragmentBuildersModule_ContributeTextSearchFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TextSearchFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TextSearchFragmentSubcomponent extends AndroidInjector<TextSearchFragment> {

    abstract class Builder extends AndroidInjector.Builder<TextSearchFragment> {

    }
  }
}
