/*
 * Registers LegalInfoFragment for dagger.android injection. The @Binds @IntoMap method adds the
 * subcomponent's builder to the map of androidx Fragment injector factories. The subcomponent
 * lists no modules, so it draws only on bindings from its parent component.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.legalinfo.LegalInfoFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeLegalInfoFragment {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private FragmentBuildersModule_ContributeLegalInfoFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LegalInfoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LegalInfoFragmentSubcomponent extends AndroidInjector<LegalInfoFragment> {
    abstract class Builder extends AndroidInjector.Builder<LegalInfoFragment> {}
  }
}
