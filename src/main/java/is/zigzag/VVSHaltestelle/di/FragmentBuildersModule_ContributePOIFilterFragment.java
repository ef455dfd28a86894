/*
 * Makes POIFilterFragment injectable through Dagger's Android support. The module installs a
 * subcomponent for that fragment and adds the subcomponent's builder to a multibound map of
 * fragment injector factories.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.departure.poifilter.POIFilterFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributePOIFilterFragment {
  private FragmentBuildersModule_ContributePOIFilterFragment() {}

  /**
   * This is a binding rather than a provider method, so the subcomponent builder itself becomes
   * the map entry and nothing is constructed here.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      POIFilterFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface POIFilterFragmentSubcomponent extends AndroidInjector<POIFilterFragment> {

    abstract class Builder extends AndroidInjector.Builder<POIFilterFragment> {

    }
  }
}
