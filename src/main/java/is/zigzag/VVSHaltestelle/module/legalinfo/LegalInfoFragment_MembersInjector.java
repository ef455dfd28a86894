/*
 * Sets a legal-info fragment's preferences field from a Dagger provider of SharedPreferences.
 * injectMembers asks the provider for one value per call and hands it to injectPreferences, which
 * only assigns the field. The fragment receives its preferences only when one of these two methods
 * runs on it.
 */
package is.zigzag.VVSHaltestelle.module.legalinfo;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalInfoFragment_MembersInjector implements MembersInjector<LegalInfoFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LegalInfoFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LegalInfoFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new LegalInfoFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(LegalInfoFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static so callers holding a SharedPreferences value can assign it without a provider; a null
   * argument is stored as it is.
   */
  public static void injectPreferences(LegalInfoFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
