package is.zigzag.VVSHaltestelle.di;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import is.zigzag.VVSHaltestelle.activity.LegalInfoActivity;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureBoardFragment;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureBoardFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.departure.poifilter.POIFilterFragment;
import is.zigzag.VVSHaltestelle.module.departure.poifilter.POIFilterFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.homepage.HomePageFragment;
import is.zigzag.VVSHaltestelle.module.homepage.HomePageFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.legalinfo.LegalInfoDetailFragment;
import is.zigzag.VVSHaltestelle.module.legalinfo.LegalInfoFragment;
import is.zigzag.VVSHaltestelle.module.legalinfo.LegalInfoFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingCameraFragment;
import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingCameraFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingDataConsentFragment;
import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingDataConsentFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingLocationFragment;
import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingLocationFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerFragment;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerNoARFragment;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerNoARFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.viewmodel.VVSViewModelFactory;

import javax.inject.Provider;

/**
 * Component that hands each screen its dependencies; every fragment and activity builder here
 * draws on the two application-wide providers declared below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every subcomponent through DaggerAppComponent.this, so all screens that ask for
   * preferences receive whatever this provider returns; it must be assigned before any inject call
   * runs or the get() calls throw a NullPointerException.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Read on every inject call rather than captured once, so whether two fragments share one
   * factory instance depends on how this provider is built, not on the subcomponents.
   */
  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;

  /**
   * Subcomponent for the legal info activity; the fragment builders and implementations are nested
   * inside it so they can reach the outer component's providers through DaggerAppComponent.this.
   */
  private final class LegalInfoActivitySubcomponentImpl implements ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent {

/**
 * Collects the fragment instance before building its subcomponent; each builder in this file
 * follows the same two-step contract of seedInstance then build.
 */
private final class TextSearchFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder {
    private TextSearchFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent  build() {
      // The seed is the only required input, so build refuses to run without it rather than
      // producing a subcomponent for no fragment.
      if (seedInstance == null) {
        // The message names the fragment class by its canonical name, for example
        // is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment must be set.
        throw new IllegalStateException(TextSearchFragment.class.getCanonicalName() + " must be set");
      }
      return new TextSearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( TextSearchFragment instance) {
      // A null instance is rejected here, so the null check in build can only trip when
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state of its own; the builder argument is accepted but not kept, so the seeded
   * fragment is not used for injection.
   */
  private final class TextSearchFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent {
    private TextSearchFragmentSubcomponentImpl(TextSearchFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TextSearchFragment fragment) {
      // Delegates to the helper so the returned instance is available to callers that chain
      // injection, while inject itself returns nothing.
      injectTextSearchFragment(fragment);
    }

    private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
      // Overwrites any factory the fragment already holds; calling inject twice gives the fragment
      // a fresh get() result each time.
      TextSearchFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for the legal detail screen; it still demands a seed even though the matching
 * implementation injects nothing.
 */
private final class LegalInfoDetailFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder {
    private LegalInfoDetailFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LegalInfoDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new LegalInfoDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( LegalInfoDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Exists only so the fragment can be routed through the same injection path as its siblings; it
   * has no dependencies to supply.
   */
  private final class LegalInfoDetailFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent {
    private LegalInfoDetailFragmentSubcomponentImpl(LegalInfoDetailFragmentSubcomponentBuilder builder) {
    }

    // Nothing to inject into this fragment.
    @Override
    public void inject(LegalInfoDetailFragment fragment) {
    }
  }

/**
 * Builder for the legal info list screen, which receives preferences instead of the view model
 * factory.
 */
private final class LegalInfoFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
    private LegalInfoFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName() + " must be set");
      }
      return new LegalInfoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( LegalInfoFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The only fragment here besides POIFilterFragment that reads the shared preferences provider.
   */
  private final class LegalInfoFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent {
    private LegalInfoFragmentSubcomponentImpl(LegalInfoFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LegalInfoFragment fragment) {
      injectLegalInfoFragment(fragment);
    }

    private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
      // Gives the fragment the preferences from the component-wide provider, so changes it writes
      // are visible to other screens using the same provider.
      LegalInfoFragment_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

/**
 * Builder for the data consent onboarding step; same seed rules as the other builders.
 */
private final class OnboardingDataConsentFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder {
    private OnboardingDataConsentFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingDataConsentFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingDataConsentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( OnboardingDataConsentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Supplies only the view model factory; the consent screen gets no direct access to preferences
   * from this component.
   */
  private final class OnboardingDataConsentFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent {
    private OnboardingDataConsentFragmentSubcomponentImpl(OnboardingDataConsentFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingDataConsentFragment fragment) {
      injectOnboardingDataConsentFragment(fragment);
    }

    private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(OnboardingDataConsentFragment instance) {
      OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for the location onboarding step.
 */
private final class OnboardingLocationFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder {
    private OnboardingLocationFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingLocationFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingLocationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( OnboardingLocationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view model factory into the location step.
   */
  private final class OnboardingLocationFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent {
    private OnboardingLocationFragmentSubcomponentImpl(OnboardingLocationFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingLocationFragment fragment) {
      injectOnboardingLocationFragment(fragment);
    }

    private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
      OnboardingLocationFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for the camera onboarding step.
 */
private final class OnboardingCameraFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder {
    private OnboardingCameraFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingCameraFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingCameraFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( OnboardingCameraFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view model factory into the camera step.
   */
  private final class OnboardingCameraFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent {
    private OnboardingCameraFragmentSubcomponentImpl(OnboardingCameraFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingCameraFragment fragment) {
      injectOnboardingCameraFragment(fragment);
    }

    private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
      OnboardingCameraFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for the home page fragment.
 */
private final class HomePageFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
    private HomePageFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
      }
      return new HomePageFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( HomePageFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view model factory into the home page.
   */
  private final class HomePageFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
    private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HomePageFragment fragment) {
      injectHomePageFragment(fragment);
    }

    private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
      HomePageFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for the point-of-interest filter fragment.
 */
private final class POIFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
    private POIFilterFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(POIFilterFragment.class.getCanonicalName() + " must be set");
      }
      return new POIFilterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( POIFilterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The only fragment given both dependencies, so it relies on both outer providers being set.
   */
  private final class POIFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
    private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(POIFilterFragment fragment) {
      injectPOIFilterFragment(fragment);
    }

    /**
     * Factory first, preferences second; each is a separate field write, so a failure in the
     * second get() leaves the fragment with a factory but no preferences.
     */
    private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
      POIFilterFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      POIFilterFragment_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

/**
 * Builder for the departure map fragment.
 */
private final class DepartureMapFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
    private DepartureMapFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DepartureMapFragment.class.getCanonicalName() + " must be set");
      }
      return new DepartureMapFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( DepartureMapFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view model factory into the map screen.
   */
  private final class DepartureMapFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
    private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DepartureMapFragment fragment) {
      injectDepartureMapFragment(fragment);
    }

    private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
      DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the departure board fragment.
   */
  private final class DepartureBoardFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
    private DepartureBoardFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DepartureBoardFragment.class.getCanonicalName() + " must be set");
      }
      return new DepartureBoardFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( DepartureBoardFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view model factory into the departure board.
   */
  private final class DepartureBoardFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent {
    private DepartureBoardFragmentSubcomponentImpl(DepartureBoardFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DepartureBoardFragment fragment) {
      injectDepartureBoardFragment(fragment);
    }

    private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
      DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for the sign scanner variant without AR; it is wired separately from SignScannerFragment
 * so each can be injected on its own.
 */
private final class SignScannerNoARFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
    private SignScannerNoARFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignScannerNoARFragment.class.getCanonicalName() + " must be set");
      }
      return new SignScannerNoARFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( SignScannerNoARFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view model factory into the non-AR scanner.
   */
  private final class SignScannerNoARFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
    private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SignScannerNoARFragment fragment) {
      injectSignScannerNoARFragment(fragment);
    }

    private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
      SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for the AR sign scanner fragment.
 */
private final class SignScannerFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
    private SignScannerFragment seedInstance;

    @Override
    public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignScannerFragment.class.getCanonicalName() + " must be set");
      }
      return new SignScannerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance( SignScannerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view model factory into the AR scanner.
   */
  private final class SignScannerFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent {
    private SignScannerFragmentSubcomponentImpl(SignScannerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SignScannerFragment fragment) {
      injectSignScannerFragment(fragment);
    }

    private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
      SignScannerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }
  }

  /**
   * Builder for the legal info activity subcomponent, declared at the component level rather than
   * inside the activity subcomponent it creates.
   */
  private final class LegalInfoActivitySubcomponentBuilder extends ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder {
    private LegalInfoActivity seedInstance;

    @Override
    public ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent  build() {
      // Same rule as the fragment builders: build fails until a non-null activity has been seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(LegalInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new LegalInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance( LegalInfoActivity instance) {
      // Rejects a null activity immediately so the failure points at the caller that passed it.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

/**
 * Subcomponent for the onboarding activity; it keeps one builder provider per fragment type so
 * that each fragment it hosts can get its own subcomponent.
 */
private final class OnboardingActivitySubcomponentImpl implements ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent {
    /**
     * Each provider yields a builder; a new subcomponent is then built per fragment seeded into
     * it, so separate fragments never share a seed.
     */
    private Provider<FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder> departureBoardFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder> departureMapFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder> homePageFragmentSubcomponentBuilderProvider;

    /**
     * The detail fragment is listed even though its subcomponent injects nothing, so it can still
     * be resolved through the same per-type lookup.
     */
    private Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder> legalInfoDetailFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder> legalInfoFragmentSubcomponentBuilderProvider;
  }
}
