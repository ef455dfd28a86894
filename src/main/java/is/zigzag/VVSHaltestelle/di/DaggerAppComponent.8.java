package is.zigzag.VVSHaltestelle.di;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import is.zigzag.VVSHaltestelle.activity.DepartureActivity;
import is.zigzag.VVSHaltestelle.activity.DepartureActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureBoardFragment;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment;
import is.zigzag.VVSHaltestelle.module.departure.poifilter.POIFilterFragment;
import is.zigzag.VVSHaltestelle.module.homepage.HomePageFragment;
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
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerNoARFragment;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.viewmodel.VVSViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds the app-wide providers that the activity and fragment subcomponents
 * below read through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Builds the subcomponent for one DepartureActivity. seedInstance() must be called with a
   * non-null activity before build().
   */
  private final class DepartureActivitySubcomponentBuilder
      extends ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent.Builder {
    private DepartureActivity seedInstance;

    @Override
    public void seedInstance(DepartureActivity instance) {
      // checkNotNull throws right away on a null activity, so build() cannot end up seeing a null
      // passed in by mistake.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent build() {
      // The seed may never have been set at all. Failing here with the activity class name gives
      // an earlier and clearer error than a failure later during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(DepartureActivity.class.getCanonicalName()
            + " must be set");
      }
      return new DepartureActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for one DepartureActivity. It owns the factories for every fragment that this
   * activity can inject, listed in getMapOfClassOfAndProviderOfFactoryOf().
   */
  private final class DepartureActivitySubcomponentImpl
      implements ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder>
        signScannerFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder>
        signScannerNoARFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder>
        departureBoardFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder>
        departureMapFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder>
        pOIFilterFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder>
        homePageFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder>
        onboardingCameraFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder>
        onboardingLocationFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder>
        onboardingDataConsentFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder>
        legalInfoFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder>
        legalInfoDetailFragmentSubcomponentBuilderProvider;
    private Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder>
        textSearchFragmentSubcomponentBuilderProvider;

    /**
     * The builder is passed in only to start initialization. The seeded activity is not read by
     * any step of this subcomponent.
     */
    private DepartureActivitySubcomponentImpl(DepartureActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The providers are set once here, before any injection. The map built later reads these
     * fields, so they must all be assigned before inject() runs.
     */
    private void initialize(final DepartureActivitySubcomponentBuilder builder) {
      // Each provider returns a fresh Builder on every get(), so each fragment injection gets its
      // own Builder and subcomponent. Builders must not be cached, because each one holds a single
      // seed instance.
      this.signScannerFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder
                get() {
              return new SignScannerFragmentSubcomponentBuilder();
            }
          };

      this.signScannerNoARFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder
                get() {
              return new SignScannerNoARFragmentSubcomponentBuilder();
            }
          };

      this.departureBoardFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder
                get() {
              return new DepartureBoardFragmentSubcomponentBuilder();
            }
          };

      this.departureMapFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder
                get() {
              return new DepartureMapFragmentSubcomponentBuilder();
            }
          };

      this.pOIFilterFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder
                get() {
              return new POIFilterFragmentSubcomponentBuilder();
            }
          };

      this.homePageFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder
                get() {
              return new HomePageFragmentSubcomponentBuilder();
            }
          };

      this.onboardingCameraFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder
                get() {
              return new OnboardingCameraFragmentSubcomponentBuilder();
            }
          };

      this.onboardingLocationFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder
                get() {
              return new OnboardingLocationFragmentSubcomponentBuilder();
            }
          };

      this.onboardingDataConsentFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder
                get() {
              return new OnboardingDataConsentFragmentSubcomponentBuilder();
            }
          };

      this.legalInfoFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder
                get() {
              return new LegalInfoFragmentSubcomponentBuilder();
            }
          };

      this.legalInfoDetailFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder
                get() {
              return new LegalInfoDetailFragmentSubcomponentBuilder();
            }
          };

      this.textSearchFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder
                get() {
              return new TextSearchFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Entry point called for the activity. It fills in the fragment injector and the preferences.
     */
    @Override
    public void inject(DepartureActivity activity) {
      injectDepartureActivity(activity);
    }

    /**
     * Returns the same instance so calls can be chained. Only the two members named here are set
     * on it.
     */
    private DepartureActivity injectDepartureActivity(DepartureActivity instance) {
      // The fragment injector must be in place before the activity uses it, so the activity has to
      // be injected before any of its fragments try to get their dependencies from it.
      DepartureActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The preferences come from the provider held by the outer component, so this activity and
      // LegalInfoFragment both read preferences through that same provider.
      DepartureActivity_MembersInjector.injectPreferences(
          instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      // A new dispatching injector and a new map are built on each activity injection, but each
      // provider in the map still reuses the instance captured in initialize(). Only the Builder
      // each provider returns is new on every call.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Maps each supported fragment class to the provider of its injector factory. If a class were
     * put twice, the map builder would keep only one entry for that key.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The fragment injector finds a fragment's factory by its exact runtime class, so a fragment
      // class with no key here cannot be injected from this activity. The size hint of 12 matches
      // the twelve entries below. Add or remove a key together with its provider field and its
      // initialize() block.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(SignScannerFragment.class, (Provider) signScannerFragmentSubcomponentBuilderProvider)
          .put(SignScannerNoARFragment.class, (Provider) signScannerNoARFragmentSubcomponentBuilderProvider)
          .put(DepartureBoardFragment.class, (Provider) departureBoardFragmentSubcomponentBuilderProvider)
          .put(DepartureMapFragment.class, (Provider) departureMapFragmentSubcomponentBuilderProvider)
          .put(POIFilterFragment.class, (Provider) pOIFilterFragmentSubcomponentBuilderProvider)
          .put(HomePageFragment.class, (Provider) homePageFragmentSubcomponentBuilderProvider)
          .put(OnboardingCameraFragment.class, (Provider) onboardingCameraFragmentSubcomponentBuilderProvider)
          .put(OnboardingLocationFragment.class, (Provider) onboardingLocationFragmentSubcomponentBuilderProvider)
          .put(OnboardingDataConsentFragment.class, (Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider)
          .put(LegalInfoFragment.class, (Provider) legalInfoFragmentSubcomponentBuilderProvider)
          .put(LegalInfoDetailFragment.class, (Provider) legalInfoDetailFragmentSubcomponentBuilderProvider)
          .put(TextSearchFragment.class, (Provider) textSearchFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builder for the onboarding camera fragment subcomponent. It follows the same rule as the
     * activity builder: the seed must be set and must not be null before build().
     */
    private final class OnboardingCameraFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder {
      private OnboardingCameraFragment seedInstance;

      @Override
      public void seedInstance(OnboardingCameraFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingCameraFragment.class.getCanonicalName()
              + " must be set");
        }
        return new OnboardingCameraFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Builder for the onboarding location fragment subcomponent. The seed must be set and must not
     * be null before build().
     */
    private final class OnboardingLocationFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder {
      private OnboardingLocationFragment seedInstance;

      @Override
      public void seedInstance(OnboardingLocationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingLocationFragment.class.getCanonicalName()
              + " must be set");
        }
        return new OnboardingLocationFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Builder for the data consent fragment subcomponent. The seed must be set and must not be
     * null before build().
     */
    private final class OnboardingDataConsentFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder {
      private OnboardingDataConsentFragment seedInstance;

      @Override
      public void seedInstance(OnboardingDataConsentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingDataConsentFragment.class.getCanonicalName()
              + " must be set");
        }
        return new OnboardingDataConsentFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Builder for the legal info fragment subcomponent. The seed must be set and must not be null
     * before build().
     */
    private final class LegalInfoFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
      private LegalInfoFragment seedInstance;

      @Override
      public void seedInstance(LegalInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName()
              + " must be set");
        }
        return new LegalInfoFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Builder for the legal info detail fragment subcomponent. The seed is checked like the
     * others, even though nothing is injected into this fragment.
     */
    private final class LegalInfoDetailFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder {
      private LegalInfoDetailFragment seedInstance;

      @Override
      public void seedInstance(LegalInfoDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoDetailFragment.class.getCanonicalName()
              + " must be set");
        }
        return new LegalInfoDetailFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Builder for the text search fragment subcomponent. The seed must be set and must not be null
     * before build().
     */
    private final class TextSearchFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder {
      private TextSearchFragment seedInstance;

      @Override
      public void seedInstance(TextSearchFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TextSearchFragment.class.getCanonicalName()
              + " must be set");
        }
        return new TextSearchFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Injects only the view model factory. The builder argument is not read.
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
        // The view model factory is taken from the outer component's provider on every injection.
        // Whether fragments share one factory instance depends on how that provider is scoped, and
        // nothing in this class decides that.
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects only the view model factory. The builder argument is not read.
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
        OnboardingLocationFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects only the view model factory. The builder argument is not read.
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
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects only SharedPreferences. The builder argument is not read.
     */
    private final class LegalInfoFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent {
      private LegalInfoFragmentSubcomponentImpl(LegalInfoFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LegalInfoFragment fragment) {
        injectLegalInfoFragment(fragment);
      }

      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        // Unlike the other fragments here, LegalInfoFragment receives SharedPreferences rather
        // than the view model factory.
        LegalInfoFragment_MembersInjector.injectPreferences(
            instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Exists so that the fragment has an entry in the injector map. Without that entry, injecting
     * this fragment would find no factory for its class.
     */
    private final class LegalInfoDetailFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent {
      private LegalInfoDetailFragmentSubcomponentImpl(LegalInfoDetailFragmentSubcomponentBuilder builder) {
      }

      // Nothing to inject into this fragment.
      @Override
      public void inject(LegalInfoDetailFragment fragment) {
      }
    }

    /**
     * Injects only the view model factory. The builder argument is not read.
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
        TextSearchFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
