/*
 * Builds VVSViewModelFactory objects for Dagger from a provider of a map that links each ViewModel
 * class to a provider of that view model. get forwards to provideInstance, which resolves the map
 * and passes it to the constructor. newVVSViewModelFactory takes a ready map.
 */
package is.zigzag.VVSHaltestelle.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class VVSViewModelFactory_Factory implements Factory<VVSViewModelFactory> {
  /**
   * The map holds providers rather than view models, so each entry can be built on demand instead
   * of when the map itself is resolved.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public VVSViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public VVSViewModelFactory get() {
    return provideInstance(creatorsProvider);
  }

  public static VVSViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new VVSViewModelFactory(creatorsProvider.get());
  }

  public static VVSViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new VVSViewModelFactory_Factory(creatorsProvider);
  }

  public static VVSViewModelFactory newVVSViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new VVSViewModelFactory(creators);
  }
}
