/*
 * Fills the home page fragment's view-model factory field from a Dagger provider. create wraps the
 * provider, and each injectMembers call takes one factory from it and passes it to
 * injectViewModelFactory, which only assigns the field. The fragment gets its factory only when
 * one of these two methods runs.
 */
package is.zigzag.VVSHaltestelle.module.homepage;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomePageFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomePageFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomePageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // get is called on every injection, so one factory instance is shared between fragments only
    // if the provider itself returns the same one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HomePageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
