/*
 * Makes SignScannerFragment injectable through Dagger's Android support by installing a
 * subcomponent for it. The subcomponent's builder is added to the multibound map of fragment
 * injector factories.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSignScannerFragment {
  private FragmentBuildersModule_ContributeSignScannerFragment() {}

  /**
   * The builder is bound as the map entry itself, so registering a fragment this way needs only
   * the subcomponent and this one binding.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SignScannerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SignScannerFragmentSubcomponent extends AndroidInjector<SignScannerFragment> {

    abstract class Builder extends AndroidInjector.Builder<SignScannerFragment> {

    }
  }
}
