/*
 * Registers DepartureBoardFragment for dagger.android injection. The @Binds @IntoMap method adds
 * the subcomponent's builder to the map of androidx Fragment injector factories. The subcomponent
 * lists no modules of its own, so it relies on bindings visible from its parent component.
 */
package is.zigzag.VVSHaltestelle.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import is.zigzag.VVSHaltestelle.module.departure.board.DepartureBoardFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeDepartureBoardFragment {
  /**
   * The private constructor keeps the class from being instantiated, since it holds only abstract
   * binding declarations.
   */
  private FragmentBuildersModule_ContributeDepartureBoardFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DepartureBoardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DepartureBoardFragmentSubcomponent extends AndroidInjector<DepartureBoardFragment> {
    abstract class Builder extends AndroidInjector.Builder<DepartureBoardFragment> {}
  }
}
