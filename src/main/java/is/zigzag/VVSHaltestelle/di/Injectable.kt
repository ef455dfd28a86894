package `is`.zigzag.VVSHaltestelle.di

/**
 * Marks a fragment that gets its members injected. AppInjector injects every fragment carrying
 * this marker when it attaches to its activity.
 */
interface Injectable
