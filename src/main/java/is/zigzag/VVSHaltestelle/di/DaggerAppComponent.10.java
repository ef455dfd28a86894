package is.zigzag.VVSHaltestelle.di;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import is.zigzag.VVSHaltestelle.activity.ARActivity;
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
 * Dagger component. Its activity and fragment subcomponents inject their dependencies from
 * the shared preferences and view model factory providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the legal info and POI filter injections. It must hold a provider before any of those
   * fragments is injected, or the get() call there fails with a NullPointerException.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Read by every fragment injection except the two legal info screens. The same rule applies: it
   * must be set before the first such fragment is injected.
   */
  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;

  /**
   * Builder for the activity subcomponent. The activity must be seeded before build(); build()
   * itself does not use the seed beyond checking that it is present.
   */
  private final class ARActivitySubcomponentBuilder
      extends ARActivityModule_ContributeARActivity.ARActivitySubcomponent.Builder {
    private ARActivity seedInstance;

    @Override
    public ARActivityModule_ContributeARActivity.ARActivitySubcomponent build() {
      // A missing seed is reported here as IllegalStateException with the class name, rather than
      // surfacing later as a null during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(ARActivity.class.getCanonicalName() + " must be set");
      }
      return new ARActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ARActivity instance) {
      // Null is rejected at seeding time, so build() only sees null when seedInstance was never
      // called at all.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The activity subcomponent holds the fragment subcomponents as inner classes, so each fragment
   * builder and implementation is tied to one instance of this class and, through it, to the outer
   * component.
   */
  private final class ARActivitySubcomponentImpl
      implements ARActivityModule_ContributeARActivity.ARActivitySubcomponent {
    private ARActivitySubcomponentImpl(ARActivitySubcomponentBuilder builder) {
    }

    /**
     * The activity itself gets no members injected; calling this leaves the activity unchanged.
     */
    @Override
    public void inject(ARActivity activity) {
    }

    /**
     * Builder for the legal info fragment. As with all builders in this file, seedInstance must be
     * called with a non-null fragment before build(), otherwise build() throws
     * IllegalStateException.
     */
    private final class LegalInfoFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
      private LegalInfoFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LegalInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The constructor takes the builder but keeps nothing from it, so the seeded fragment is not
     * retained; the fragment to fill is the one passed to inject().
     */
    private final class LegalInfoFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent {
      private LegalInfoFragmentSubcomponentImpl(LegalInfoFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LegalInfoFragment fragment) {
        injectLegalInfoFragment(fragment);
      }

      /**
       * Only the preferences are set here; the legal info fragment receives no view model factory.
       */
      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        // The provider's get() is called on every injection, so each fragment receives whatever
        // instance the provider hands out at that moment; whether two fragments share one instance
        // is decided by the provider, not here.
        LegalInfoFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private final class LegalInfoDetailFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder {
      private LegalInfoDetailFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LegalInfoDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for the legal info detail fragment.
     */
    private final class LegalInfoDetailFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent {
      private LegalInfoDetailFragmentSubcomponentImpl(LegalInfoDetailFragmentSubcomponentBuilder builder) {
      }

      /**
       * No members are injected into the detail fragment, so inject() is a no-op; the builder
       * still enforces a non-null seed before build().
       */
      @Override
      public void inject(LegalInfoDetailFragment fragment) {
      }
    }

    /**
     * Builder for the text search fragment; same seed rule as the other builders.
     */
    private final class TextSearchFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder {
      private TextSearchFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TextSearchFragment.class.getCanonicalName() + " must be set");
        }
        return new TextSearchFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TextSearchFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Each call to inject() sets only the view model factory on the given fragment.
     */
    private final class TextSearchFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent {
      private TextSearchFragmentSubcomponentImpl(TextSearchFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(TextSearchFragment fragment) {
        injectTextSearchFragment(fragment);
      }

      private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
        // The factory is taken from the outer component's provider field, which is reached through
        // the enclosing instances; a fragment subcomponent therefore cannot exist without its
        // outer DaggerAppComponent.
        TextSearchFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the data consent onboarding fragment.
     */
    private final class OnboardingDataConsentFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder {
      private OnboardingDataConsentFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingDataConsentFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingDataConsentFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OnboardingDataConsentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects only the view model factory into the data consent fragment.
     */
    private final class OnboardingDataConsentFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent {
      private OnboardingDataConsentFragmentSubcomponentImpl(OnboardingDataConsentFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingDataConsentFragment fragment) {
        injectOnboardingDataConsentFragment(fragment);
      }

      private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(
          OnboardingDataConsentFragment instance) {
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the location onboarding fragment.
     */
    private final class OnboardingLocationFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder {
      private OnboardingLocationFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingLocationFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingLocationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OnboardingLocationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects only the view model factory into the location fragment.
     */
    private final class OnboardingLocationFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent {
      private OnboardingLocationFragmentSubcomponentImpl(OnboardingLocationFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingLocationFragment fragment) {
        injectOnboardingLocationFragment(fragment);
      }

      private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
        OnboardingLocationFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the camera onboarding fragment.
     */
    private final class OnboardingCameraFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder {
      private OnboardingCameraFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingCameraFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingCameraFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OnboardingCameraFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects only the view model factory into the camera fragment.
     */
    private final class OnboardingCameraFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent {
      private OnboardingCameraFragmentSubcomponentImpl(OnboardingCameraFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingCameraFragment fragment) {
        injectOnboardingCameraFragment(fragment);
      }

      private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the home page fragment.
     */
    private final class HomePageFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
      private HomePageFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects only the view model factory into the home page fragment.
     */
    private final class HomePageFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
      private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HomePageFragment fragment) {
        injectHomePageFragment(fragment);
      }

      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        HomePageFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the POI filter fragment, the one fragment here that takes both dependencies.
     */
    private final class POIFilterFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
      private POIFilterFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(POIFilterFragment.class.getCanonicalName() + " must be set");
        }
        return new POIFilterFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(POIFilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the view model factory and then the preferences; both outer providers must be set
     * before inject() is called.
     */
    private final class POIFilterFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
      private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(POIFilterFragment fragment) {
        injectPOIFilterFragment(fragment);
      }

      private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
        POIFilterFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        // Order matters only if the injected setters read each other: the view model factory is
        // set before the preferences, so code run by the preferences setter can already see the
        // factory, but not the other way round.
        POIFilterFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the departure map fragment.
     */
    private final class DepartureMapFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
      private DepartureMapFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureMapFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureMapFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DepartureMapFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects only the view model factory into the departure map fragment.
     */
    private final class DepartureMapFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
      private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureMapFragment fragment) {
        injectDepartureMapFragment(fragment);
      }

      private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
        DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the departure board fragment.
     */
    private final class DepartureBoardFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
      private DepartureBoardFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureBoardFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureBoardFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DepartureBoardFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects only the view model factory into the departure board fragment.
     */
    private final class DepartureBoardFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent {
      private DepartureBoardFragmentSubcomponentImpl(DepartureBoardFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureBoardFragment fragment) {
        injectDepartureBoardFragment(fragment);
      }

      private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
        DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the sign scanner fragment used without AR.
     */
    private final class SignScannerNoARFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
      private SignScannerNoARFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerNoARFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerNoARFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignScannerNoARFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects only the view model factory; the AR and non-AR scanner fragments are wired the same
     * way but through separate subcomponents, so each can change its bindings on its own.
     */
    private final class SignScannerNoARFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
      private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerNoARFragment fragment) {
        injectSignScannerNoARFragment(fragment);
      }

      private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
        SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the sign scanner fragment with AR.
     */
    private final class SignScannerFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
      private SignScannerFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignScannerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects only the view model factory into the AR sign scanner fragment.
     */
    private final class SignScannerFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent {
      private SignScannerFragmentSubcomponentImpl(SignScannerFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerFragment fragment) {
        injectSignScannerFragment(fragment);
      }

      /**
       * The helper returns the same instance it was given, so a caller may chain on it; inject()
       * ignores the return value.
       */
      private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
        SignScannerFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
