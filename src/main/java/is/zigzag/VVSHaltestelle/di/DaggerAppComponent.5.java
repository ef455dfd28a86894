package is.zigzag.VVSHaltestelle.di;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import is.zigzag.VVSHaltestelle.activity.OnboardingActivity;
import is.zigzag.VVSHaltestelle.activity.OnboardingActivity_MembersInjector;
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
import is.zigzag.VVSHaltestelle.repository.DataRepository;
import is.zigzag.VVSHaltestelle.viewmodel.VVSViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds the app-wide providers that the nested subcomponents read directly from
 * their enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by LegalInfoFragment injection. It must be assigned before any such injection runs.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Read by OnboardingActivity injection. It must be assigned before the activity is injected.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Read by the onboarding and text search fragment injections. It must be assigned before they
   * run.
   */
  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;

  /**
   * Builder for the per-activity subcomponent. seedInstance must be called once with a non-null
   * activity before build().
   */
  private final class OnboardingActivitySubcomponentBuilder extends ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Builder {
    private OnboardingActivity seedInstance;

    @Override
    public ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent build() {
      // A seed is required because the subcomponent is bound to one specific activity instance.
      // Calling build() before seedInstance fails fast here rather than later inside injection.
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnboardingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingActivity instance) {
      // Rejects null at seeding time, so the null check in build() only fires when seedInstance
      // was never called at all.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent scoped to one OnboardingActivity. It owns the fragment-level builders, so the
   * fragments listed in the map below can only be injected through an activity injected by this
   * subcomponent.
   */
  private final class OnboardingActivitySubcomponentImpl implements ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent {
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
     * The builder's seed is checked in build() but not kept here. Nothing in this subcomponent
     * reads the activity instance.
     */
    private OnboardingActivitySubcomponentImpl(OnboardingActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Builds a fresh map on every call, so each activity injection gets its own dispatch table.
      // The raw Provider casts are needed because a Provider of a specific subcomponent Builder is
      // not, by Java generics, a Provider of AndroidInjector.Factory<? extends Fragment>. Each
      // Builder here extends the matching Factory type, so the cast holds at runtime. The initial
      // size of 12 matches the twelve put calls. Adding a fragment means adding a provider field,
      // an initialize step and a put here, and bumping the size.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(SignScannerFragment.class, ((Provider) signScannerFragmentSubcomponentBuilderProvider)).put(SignScannerNoARFragment.class, ((Provider) signScannerNoARFragmentSubcomponentBuilderProvider)).put(DepartureBoardFragment.class, ((Provider) departureBoardFragmentSubcomponentBuilderProvider)).put(DepartureMapFragment.class, ((Provider) departureMapFragmentSubcomponentBuilderProvider)).put(POIFilterFragment.class, ((Provider) pOIFilterFragmentSubcomponentBuilderProvider)).put(HomePageFragment.class, ((Provider) homePageFragmentSubcomponentBuilderProvider)).put(OnboardingCameraFragment.class, ((Provider) onboardingCameraFragmentSubcomponentBuilderProvider)).put(OnboardingLocationFragment.class, ((Provider) onboardingLocationFragmentSubcomponentBuilderProvider)).put(OnboardingDataConsentFragment.class, ((Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider)).put(LegalInfoFragment.class, ((Provider) legalInfoFragmentSubcomponentBuilderProvider)).put(LegalInfoDetailFragment.class, ((Provider) legalInfoDetailFragmentSubcomponentBuilderProvider)).put(TextSearchFragment.class, ((Provider) textSearchFragmentSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Wraps the map so that a fragment whose class is a key gets its matching subcomponent. A
      // fragment whose class is missing from the map cannot be injected through this injector.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Must run before getMapOfClassOfAndProviderOfFactoryOf is called, since the map reads every
     * provider field assigned here. The constructor calls it first for that reason. Each provider
     * returns a new Builder on every get(), so no builder state is shared between two fragments of
     * the same class.
     */
    private void initialize(final OnboardingActivitySubcomponentBuilder builder) {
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

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // The dispatching injector is injected before the repository. It must be set before any of
      // the activity's fragments ask for injection, or they find no factory to look up.
      OnboardingActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Calls get() on every injection. Whether that yields a shared repository depends on how
      // dataRepositoryProvider was bound.
      OnboardingActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
      return instance;
    }

    /**
     * Same seed rule as the activity builder: build() throws IllegalStateException until a
     * non-null fragment is seeded.
     */
    private final class OnboardingCameraFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder {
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
     * Reads the outer component's vVSViewModelFactoryProvider. This is why the fragment
     * subcomponents are inner, non-static classes.
     */
    private final class OnboardingCameraFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent {
      private OnboardingCameraFragmentSubcomponentImpl(OnboardingCameraFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingCameraFragment fragment) {
        injectOnboardingCameraFragment(fragment);
      }

      private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
        // Fetched on each inject call, so a fragment that is recreated receives a factory again
        // from the provider.
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Build requires a prior non-null seedInstance, as with the other builders.
     */
    private final class OnboardingLocationFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder {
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
     * Injects only the view model factory from the outer component.
     */
    private final class OnboardingLocationFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent {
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
     * Build requires a prior non-null seedInstance, as with the other builders.
     */
    private final class OnboardingDataConsentFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder {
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
     * Injects only the view model factory from the outer component.
     */
    private final class OnboardingDataConsentFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent {
      private OnboardingDataConsentFragmentSubcomponentImpl(OnboardingDataConsentFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingDataConsentFragment fragment) {
        injectOnboardingDataConsentFragment(fragment);
      }

      private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(OnboardingDataConsentFragment instance) {
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Build requires a prior non-null seedInstance, as with the other builders.
     */
    private final class LegalInfoFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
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
     * Differs from its siblings: it takes SharedPreferences rather than the view model factory.
     */
    private final class LegalInfoFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent {
      private LegalInfoFragmentSubcomponentImpl(LegalInfoFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LegalInfoFragment fragment) {
        injectLegalInfoFragment(fragment);
      }

      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        // Each injection takes the preferences from the root provider. Whether this is the same
        // object each time depends on that provider's binding.
        LegalInfoFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Build requires a prior non-null seedInstance, even though the built subcomponent injects
     * nothing.
     */
    private final class LegalInfoDetailFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder {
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
     * Still must exist and be in the map, so that injecting this fragment through the dispatcher
     * finds a factory instead of failing.
     */
    private final class LegalInfoDetailFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent {
      private LegalInfoDetailFragmentSubcomponentImpl(LegalInfoDetailFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LegalInfoDetailFragment fragment) {
        // No members to inject
      }
    }

    /**
     * Build requires a prior non-null seedInstance, as with the other builders.
     */
    private final class TextSearchFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder {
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
     * Injects only the view model factory from the outer component.
     */
    private final class TextSearchFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent {
      private TextSearchFragmentSubcomponentImpl(TextSearchFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(TextSearchFragment fragment) {
        injectTextSearchFragment(fragment);
      }

      private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
        // Fetched on each inject call, the same as in the onboarding fragments.
        TextSearchFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
