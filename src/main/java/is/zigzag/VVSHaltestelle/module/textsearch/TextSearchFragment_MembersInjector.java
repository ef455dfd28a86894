/*
 * Sets the view-model factory field of a TextSearchFragment through Dagger's MembersInjector
 * contract. The instance keeps a provider, and each injectMembers call pulls a fresh value from it
 * and hands it to the static setter, which writes the field directly.
 */
package is.zigzag.VVSHaltestelle.module.textsearch;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextSearchFragment_MembersInjector implements MembersInjector<TextSearchFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TextSearchFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TextSearchFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TextSearchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TextSearchFragment instance) {
    // The provider is asked on every call, so whether fragments share one factory depends on the
    // provider's scoping, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TextSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly, so it must not be private for this class to reach it.
    instance.viewModelFactory = viewModelFactory;
  }
}
