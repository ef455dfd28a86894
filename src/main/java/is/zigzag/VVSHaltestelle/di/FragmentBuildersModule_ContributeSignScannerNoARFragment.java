/*
 * Makes SignScannerNoARFragment injectable through Dagger's Android support. A subcomponent for
 * that fragment is installed here, and its builder becomes that fragment's entry in the multibound
 * map of injector factories.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerNoARFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSignScannerNoARFragment {
  private FragmentBuildersModule_ContributeSignScannerNoARFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SignScannerNoARFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SignScannerNoARFragmentSubcomponent extends AndroidInjector<SignScannerNoARFragment> {

    /**
     * The builder is empty because AndroidInjector.Builder already declares what the subcomponent
     * needs to take in and inject a fragment instance.
     */
    abstract class Builder extends AndroidInjector.Builder<SignScannerNoARFragment> {

    }
  }
}
