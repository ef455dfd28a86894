package is.zigzag.VVSHaltestelle.di;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import is.zigzag.VVSHaltestelle.activity.IntroductionActivity;
import is.zigzag.VVSHaltestelle.activity.OnboardingActivity;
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
import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingCameraFragment;
import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingDataConsentFragment;
import is.zigzag.VVSHaltestelle.module.onboarding.OnboardingLocationFragment;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerFragment;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerNoARFragment;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerNoARFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment;
import is.zigzag.VVSHaltestelle.viewmodel.VVSViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Owns one provider per fragment builder that can be injected inside this activity.
   */
  private final class IntroductionActivitySubcomponentImpl implements ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder> legalInfoDetailFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder> legalInfoFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder> onboardingDataConsentFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder> onboardingLocationFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder> onboardingCameraFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder> textSearchFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder> departureMapFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder> pOIFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder> homePageFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder> departureBoardFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder> signScannerNoARFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder> signScannerFragmentSubcomponentBuilderProvider;

    /**
     * Sets up all fragment builder providers at once, so the map is complete as soon as the object
     * exists.
     */
    private IntroductionActivitySubcomponentImpl(IntroductionActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    // The builder providers are stored under their specific types and handed over as factory providers.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Each raw (Provider) cast only compiles because every builder type is some
      // AndroidInjector.Factory for its own fragment type. A provider put under the wrong fragment
      // class would still compile and fail only at injection time. The map is sized for 12
      // entries, one per builder field, so adding a fragment means adding a field, an initialize
      // step and a put here.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(SignScannerFragment.class, (Provider) signScannerFragmentSubcomponentBuilderProvider).put(SignScannerNoARFragment.class, (Provider) signScannerNoARFragmentSubcomponentBuilderProvider).put(DepartureBoardFragment.class, (Provider) departureBoardFragmentSubcomponentBuilderProvider).put(DepartureMapFragment.class, (Provider) departureMapFragmentSubcomponentBuilderProvider).put(POIFilterFragment.class, (Provider) pOIFilterFragmentSubcomponentBuilderProvider).put(HomePageFragment.class, (Provider) homePageFragmentSubcomponentBuilderProvider).put(OnboardingCameraFragment.class, (Provider) onboardingCameraFragmentSubcomponentBuilderProvider).put(OnboardingLocationFragment.class, (Provider) onboardingLocationFragmentSubcomponentBuilderProvider).put(OnboardingDataConsentFragment.class, (Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider).put(LegalInfoFragment.class, (Provider) legalInfoFragmentSubcomponentBuilderProvider).put(LegalInfoDetailFragment.class, (Provider) legalInfoDetailFragmentSubcomponentBuilderProvider).put(TextSearchFragment.class, (Provider) textSearchFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Returns the injector that child fragments of this activity use. Call it only after
     * initialize has run, or the map holds null providers.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatching injector and a new map are built on every call. Nothing is cached, so
      // each lookup sees the providers as they were set in initialize.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Every provider must be assigned here before the map is built. The builder argument is not
     * read, because none of these fragment builders needs a value from the activity.
     */
    private void initialize(final IntroductionActivitySubcomponentBuilder builder) {
      // Each get returns a fresh builder, so every injected fragment gets its own seed and
      // subcomponent. One fragment's injection never shares builder state with another's.
      this.signScannerFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder get() {
          return new SignScannerFragmentSubcomponentBuilder();
        }
      };
      this.signScannerNoARFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder get() {
          return new SignScannerNoARFragmentSubcomponentBuilder();
        }
      };
      this.departureBoardFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder get() {
          return new DepartureBoardFragmentSubcomponentBuilder();
        }
      };
      this.departureMapFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder get() {
          return new DepartureMapFragmentSubcomponentBuilder();
        }
      };
      this.pOIFilterFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder get() {
          return new POIFilterFragmentSubcomponentBuilder();
        }
      };
      this.homePageFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder get() {
          return new HomePageFragmentSubcomponentBuilder();
        }
      };
      this.onboardingCameraFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder get() {
          return new OnboardingCameraFragmentSubcomponentBuilder();
        }
      };
      this.onboardingLocationFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder get() {
          return new OnboardingLocationFragmentSubcomponentBuilder();
        }
      };
      this.onboardingDataConsentFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder get() {
          return new OnboardingDataConsentFragmentSubcomponentBuilder();
        }
      };
      this.legalInfoFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder get() {
          return new LegalInfoFragmentSubcomponentBuilder();
        }
      };
      this.legalInfoDetailFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder get() {
          return new LegalInfoDetailFragmentSubcomponentBuilder();
        }
      };
      this.textSearchFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder get() {
          return new TextSearchFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Injection work is handed off to injectIntroductionActivity; this method only keeps the
     * interface contract.
     */
    @Override
    public void inject(IntroductionActivity activity) {
      injectIntroductionActivity(activity);
    }
  }

  /**
   * The seed is the activity being injected. It must be set before build, in that order.
   */
  private final class OnboardingActivitySubcomponentBuilder extends ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Builder {
    private OnboardingActivity seedInstance;

    @Override
    public ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent build() {
      // Building without a seed fails here with a message naming the missing class, rather than
      // later with a null reference.
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnboardingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingActivity instance) {
      // A null activity is rejected at once, so a null seed can only mean seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the builders and subcomponents for fragments shown inside this activity. They read
   * shared bindings through the outer DaggerAppComponent.
   */
  private final class OnboardingActivitySubcomponentImpl implements ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent {
    /**
     * Every fragment builder below works the same way: seedInstance must be called with a non-null
     * fragment before build, or build throws IllegalStateException.
     */
    private final class SignScannerFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
      private SignScannerFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent build() {
        // Only the presence of the seed is checked. The seed itself is never passed on, because
        // the subcomponent receives the fragment again through inject.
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

    private final class SignScannerFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent {
      /**
       * The builder is taken only to tie this subcomponent to a seeded build. None of its state is
       * kept.
       */
      private SignScannerFragmentSubcomponentImpl(SignScannerFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerFragment fragment) {
        injectSignScannerFragment(fragment);
      }

      /**
       * Each call asks the provider for the factory again, so whether fragments share one factory
       * instance depends on how vVSViewModelFactoryProvider is bound. It returns the same instance
       * it was given so calls can be chained.
       */
      private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
        // The outer provider must be assigned before any fragment is injected, otherwise this line
        // throws NullPointerException.
        SignScannerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class SignScannerNoARFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
      private SignScannerNoARFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent build() {
        // Same seed rule as the other fragment builders: missing seed means IllegalStateException.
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

    private final class SignScannerNoARFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
      private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerNoARFragment fragment) {
        injectSignScannerNoARFragment(fragment);
      }

      /**
       * Receives only the view model factory, the same dependency as the AR scanner variant.
       */
      private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
        SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class DepartureBoardFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
      private DepartureBoardFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent build() {
        // Same seed rule as the other fragment builders: missing seed means IllegalStateException.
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

    private final class DepartureBoardFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent {
      private DepartureBoardFragmentSubcomponentImpl(DepartureBoardFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureBoardFragment fragment) {
        injectDepartureBoardFragment(fragment);
      }

      /**
       * The board fragment receives only the view model factory.
       */
      private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
        DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class DepartureMapFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
      private DepartureMapFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent build() {
        // Same seed rule as the other fragment builders: missing seed means IllegalStateException.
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

    private final class DepartureMapFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
      private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureMapFragment fragment) {
        injectDepartureMapFragment(fragment);
      }

      /**
       * The map fragment receives only the view model factory.
       */
      private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
        DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class POIFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
      private POIFilterFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent build() {
        // Same seed rule as the other fragment builders: missing seed means IllegalStateException.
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

    private final class POIFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
      private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(POIFilterFragment fragment) {
        injectPOIFilterFragment(fragment);
      }

      /**
       * This is the only fragment here that also receives shared preferences. Both outer providers
       * must therefore be set before it is injected.
       */
      private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
        POIFilterFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        // The preferences come from the app-wide provider, so changes made in this fragment are
        // seen by anything else given the same binding.
        POIFilterFragment_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private final class HomePageFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
      private HomePageFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent build() {
        // Same seed rule as the other fragment builders: missing seed means IllegalStateException.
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

    private final class HomePageFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
      private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HomePageFragment fragment) {
        injectHomePageFragment(fragment);
      }

      /**
       * The home page receives only the view model factory.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        HomePageFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Read by fragment subcomponents through DaggerAppComponent.this. It must hold a provider before
   * any preferences injection happens.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Shared by every fragment injector above. It must hold a provider before the first fragment is
   * injected.
   */
  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;
}
