/*
 * Registers LegalInfoDetailFragment for dagger.android injection. The @Binds @IntoMap method adds
 * the subcomponent's builder to the map of androidx Fragment injector factories. The subcomponent
 * lists no modules of its own, so it draws only on bindings from its parent component.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.legalinfo.LegalInfoDetailFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeLegalInfoDetailFragment {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private FragmentBuildersModule_ContributeLegalInfoDetailFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LegalInfoDetailFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LegalInfoDetailFragmentSubcomponent extends AndroidInjector<LegalInfoDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<LegalInfoDetailFragment> {}
  }
}
