/*
 * Supplies TextRepository objects, which need no dependencies. The factory holds no state, so
 * create hands out one shared instance, while every get still constructs a new repository.
 */
package is.zigzag.VVSHaltestelle.repository;

import dagger.internal.Factory;

public final class TextRepository_Factory implements Factory<TextRepository> {
  private static final TextRepository_Factory INSTANCE = new TextRepository_Factory();

  @Override
  public TextRepository get() {
    return provideInstance();
  }

  public static TextRepository provideInstance() {
    return new TextRepository();
  }

  public static TextRepository_Factory create() {
    return INSTANCE;
  }

  public static TextRepository newTextRepository() {
    return new TextRepository();
  }
}
