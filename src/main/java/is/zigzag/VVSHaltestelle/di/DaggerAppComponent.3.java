package is.zigzag.VVSHaltestelle.di;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import is.zigzag.VVSHaltestelle.activity.LegalInfoActivity;
import is.zigzag.VVSHaltestelle.activity.LegalInfoActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.activity.TextSearchActivity;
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

/**
 * Root of the graph. Every injector below reads the view model factory and the shared preferences
 * from the two providers held here, so they must be assigned before any subcomponent injects.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Subcomponent for TextSearchActivity. Its own inject step sets nothing on the activity, and the
   * fragment builders and injectors for the scanner, departure, POI filter and home page screens
   * are nested inside it.
   */
  private final class TextSearchActivitySubcomponentImpl implements ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent {
    /**
     * The builder is accepted but not read, because this subcomponent keeps no per-instance state.
     */
    private TextSearchActivitySubcomponentImpl(TextSearchActivitySubcomponentBuilder builder) {
    }

    /**
     * Intentionally leaves every field of the activity untouched, so anything TextSearchActivity
     * needs must come from somewhere other than this call.
     */
    @Override
    public void inject(TextSearchActivity activity) {
    }

    /**
     * One builder per injection request. It holds the fragment only so that build() can insist one
     * was supplied.
     */
    private final class HomePageFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
      private HomePageFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent build() {
        // The fragment must be seeded first. Calling build() without it fails with the fragment's
        // class name in the message rather than producing an injector with no target.
        if (seedInstance == null) {
          throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageFragment instance) {
        // Rejects null up front, so the null check in build() only catches a missing seedInstance
        // call, never an explicit null.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class HomePageFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
      /**
       * The builder is ignored. The fragment to inject arrives again through inject().
       */
      private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HomePageFragment fragment) {
        injectHomePageFragment(fragment);
      }

      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        // The provider is queried per injection. Whether fragments share one factory depends on
        // how that provider was bound.
        HomePageFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class POIFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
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

    private final class POIFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
      private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(POIFilterFragment fragment) {
        injectPOIFilterFragment(fragment);
      }

      /**
       * This is the only fragment that also receives SharedPreferences. Both values are pulled
       * from the outer component at injection time, not when the subcomponent is built.
       */
      private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
        POIFilterFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        // Set after the view model factory. The two calls are independent, so their order does not
        // matter to the injector itself.
        POIFilterFragment_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private final class DepartureMapFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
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

    private final class DepartureMapFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
      private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureMapFragment fragment) {
        injectDepartureMapFragment(fragment);
      }

      /**
       * Like the other screen fragments, this receives only the view model factory.
       */
      private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
        DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class DepartureBoardFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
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

    private final class SignScannerNoARFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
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

    private final class SignScannerNoARFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
      private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerNoARFragment fragment) {
        injectSignScannerNoARFragment(fragment);
      }

      /**
       * The non-AR scanner gets the same single dependency as the AR variant, so both can share a
       * view model factory setup.
       */
      private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
        SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class SignScannerFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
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
   * Creates the TextSearchActivity subcomponent. The seeded activity is checked for presence but
   * is not passed on, since that subcomponent's inject step does nothing.
   */
  private final class TextSearchActivitySubcomponentBuilder extends ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent.Builder {
    private TextSearchActivity seedInstance;

    @Override
    public ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent build() {
      // Guards against build() being reached before seedInstance(), which would otherwise yield a
      // subcomponent tied to no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(TextSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new TextSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TextSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for LegalInfoActivity. Its only job is to give the activity a dispatching
   * injector that can route each of the twelve fragment types to its own builder.
   */
  private final class LegalInfoActivitySubcomponentImpl implements ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent {
    /**
     * Each of these twelve providers yields a fresh builder on every get(), so fragment injections
     * never share builder state.
     */
    private Provider<FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder> signScannerFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder> signScannerNoARFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder> departureBoardFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder> departureMapFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder> pOIFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder> homePageFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder> onboardingCameraFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder> onboardingLocationFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder> onboardingDataConsentFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder> legalInfoFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder> legalInfoDetailFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder> textSearchFragmentSubcomponentBuilderProvider;

    /**
     * All builder providers are created eagerly here, because the map below dereferences every one
     * of them and would hold nulls otherwise.
     */
    private LegalInfoActivitySubcomponentImpl(LegalInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Keyed by exact fragment class. A fragment type missing from this map cannot be injected
     * through the activity's dispatcher. The initial size of 12 matches the number of put calls,
     * so adding a fragment means adding a field, a provider in initialize() and an entry here.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts are needed because Java generics are invariant. A Provider of a
      // specific builder is not a Provider of AndroidInjector.Factory<? extends Fragment>, even
      // though each builder is such a factory.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(SignScannerFragment.class, (Provider) signScannerFragmentSubcomponentBuilderProvider).put(SignScannerNoARFragment.class, (Provider) signScannerNoARFragmentSubcomponentBuilderProvider).put(DepartureBoardFragment.class, (Provider) departureBoardFragmentSubcomponentBuilderProvider).put(DepartureMapFragment.class, (Provider) departureMapFragmentSubcomponentBuilderProvider).put(POIFilterFragment.class, (Provider) pOIFilterFragmentSubcomponentBuilderProvider).put(HomePageFragment.class, (Provider) homePageFragmentSubcomponentBuilderProvider).put(OnboardingCameraFragment.class, (Provider) onboardingCameraFragmentSubcomponentBuilderProvider).put(OnboardingLocationFragment.class, (Provider) onboardingLocationFragmentSubcomponentBuilderProvider).put(OnboardingDataConsentFragment.class, (Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider).put(LegalInfoFragment.class, (Provider) legalInfoFragmentSubcomponentBuilderProvider).put(LegalInfoDetailFragment.class, (Provider) legalInfoDetailFragmentSubcomponentBuilderProvider).put(TextSearchFragment.class, (Provider) textSearchFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Rebuilds the map and the dispatcher on every call. Each activity injection therefore gets
     * its own dispatcher, backed by the same long-lived providers.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The builder parameter is unused. The providers only capture this subcomponent, not anything
     * seeded into the builder.
     */
    private void initialize(final LegalInfoActivitySubcomponentBuilder builder) {
      // An anonymous Provider that constructs a new builder per get(). Caching a single builder
      // would let one fragment's seedInstance leak into the next injection.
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
      // The last of the twelve providers. The count here must stay in step with the map size in
      // getMapOfClassOfAndProviderOfFactoryOf().
      this.textSearchFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder get() {
          return new TextSearchFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(LegalInfoActivity activity) {
      injectLegalInfoActivity(activity);
    }

    /**
     * Hands the activity its fragment dispatcher. Fragments hosted by LegalInfoActivity resolve
     * their injectors through it, so it must be set before any of them request injection.
     */
    private LegalInfoActivity injectLegalInfoActivity(LegalInfoActivity instance) {
      LegalInfoActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }
}
