package is.zigzag.VVSHaltestelle.di;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import is.zigzag.VVSHaltestelle.activity.TextSearchActivity;
import is.zigzag.VVSHaltestelle.activity.TextSearchActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureBoardFragment;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment;
import is.zigzag.VVSHaltestelle.module.departure.poifilter.POIFilterFragment;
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
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerNoARFragment;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.viewmodel.VVSViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component implementation of AppComponent. The two Provider fields are read by the nested
 * fragment subcomponents when they inject, so they must be assigned before any fragment
 * subcomponent's inject method runs.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;

  private final class TextSearchActivitySubcomponentImpl implements ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder> onboardingDataConsentFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder> legalInfoFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder> legalInfoDetailFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder> signScannerNoARFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder> textSearchFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder> signScannerFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder> pOIFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder> departureBoardFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder> departureMapFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder> homePageFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder> onboardingCameraFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder> onboardingLocationFragmentSubcomponentBuilderProvider;

    /**
     * Builds the class-to-factory map that the dispatching injector uses to pick a subcomponent
     * for each fragment. The map size hint of 12 matches the twelve entries put below.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Keys are the exact fragment classes, so a lookup only succeeds for these twelve classes
      // and not for their subclasses. Every Provider returns a new builder on each get, so no
      // builder state is ever shared between two fragments. The raw Provider casts are needed
      // because the value type uses a wildcard the builder types cannot be assigned to directly.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(SignScannerFragment.class, (Provider) signScannerFragmentSubcomponentBuilderProvider).put(SignScannerNoARFragment.class, (Provider) signScannerNoARFragmentSubcomponentBuilderProvider).put(DepartureBoardFragment.class, (Provider) departureBoardFragmentSubcomponentBuilderProvider).put(DepartureMapFragment.class, (Provider) departureMapFragmentSubcomponentBuilderProvider).put(POIFilterFragment.class, (Provider) pOIFilterFragmentSubcomponentBuilderProvider).put(HomePageFragment.class, (Provider) homePageFragmentSubcomponentBuilderProvider).put(OnboardingCameraFragment.class, (Provider) onboardingCameraFragmentSubcomponentBuilderProvider).put(OnboardingLocationFragment.class, (Provider) onboardingLocationFragmentSubcomponentBuilderProvider).put(OnboardingDataConsentFragment.class, (Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider).put(LegalInfoFragment.class, (Provider) legalInfoFragmentSubcomponentBuilderProvider).put(LegalInfoDetailFragment.class, (Provider) legalInfoDetailFragmentSubcomponentBuilderProvider).put(TextSearchFragment.class, (Provider) textSearchFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new dispatching injector and a new map are built on every call, so each injected activity
     * gets its own instance.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assigns the twelve builder providers. The builder argument is not read here. These fields
     * must be set before getMapOfClassOfAndProviderOfFactoryOf runs, or the map would hold null
     * providers.
     */
    private void initialize(final TextSearchActivitySubcomponentBuilder builder) {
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
    public void inject(TextSearchActivity activity) {
      injectTextSearchActivity(activity);
    }

    /**
     * The activity receives a dispatching injector for fragments, which lets its fragments be
     * injected through the map above.
     */
    private TextSearchActivity injectTextSearchActivity(TextSearchActivity instance) {
      TextSearchActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class LegalInfoFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
      private LegalInfoFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent build() {
        // Building without a seed instance fails fast with an IllegalStateException that names the
        // fragment class, rather than producing a subcomponent with nothing to inject. The same
        // rule holds for every fragment builder in this class.
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LegalInfoFragment seedInstance) {
        // A null seed is rejected here, so build can only fail when seedInstance was never called.
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class LegalInfoFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent {
      private LegalInfoFragmentSubcomponentImpl(LegalInfoFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LegalInfoFragment fragment) {
        injectLegalInfoFragment(fragment);
      }

      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        // SharedPreferences is taken from the outer component's provider at injection time, so the
        // value depends on that provider's scoping.
        LegalInfoFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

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
      public void seedInstance(LegalInfoDetailFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class LegalInfoDetailFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent {
      private LegalInfoDetailFragmentSubcomponentImpl(LegalInfoDetailFragmentSubcomponentBuilder builder) {
      }

      /**
       * This fragment gets no members injected, so injecting it has no effect beyond the dispatch.
       */
      @Override
      public void inject(LegalInfoDetailFragment fragment) {
      }
    }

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
      public void seedInstance(TextSearchFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class TextSearchFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent {
      private TextSearchFragmentSubcomponentImpl(TextSearchFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(TextSearchFragment fragment) {
        injectTextSearchFragment(fragment);
      }

      private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
        // A view-model factory is fetched from the outer provider on every injection. Whether it
        // is shared depends on how that provider is scoped.
        TextSearchFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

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
      public void seedInstance(OnboardingCameraFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class OnboardingCameraFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent {
      private OnboardingCameraFragmentSubcomponentImpl(OnboardingCameraFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingCameraFragment fragment) {
        injectOnboardingCameraFragment(fragment);
      }

      private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
        // Uses the same view-model factory provider as the other fragments.
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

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
      public void seedInstance(OnboardingLocationFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class OnboardingLocationFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent {
      private OnboardingLocationFragmentSubcomponentImpl(OnboardingLocationFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingLocationFragment fragment) {
        injectOnboardingLocationFragment(fragment);
      }

      private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
        // Uses the same view-model factory provider as the other fragments.
        OnboardingLocationFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Its builder is used in initialize but is not declared in this class.
     */
    private final class HomePageFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
      private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HomePageFragment fragment) {
        injectHomePageFragment(fragment);
      }

      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        // Uses the same view-model factory provider as the other fragments.
        HomePageFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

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
      public void seedInstance(OnboardingDataConsentFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class OnboardingDataConsentFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent {
      private OnboardingDataConsentFragmentSubcomponentImpl(OnboardingDataConsentFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingDataConsentFragment fragment) {
        injectOnboardingDataConsentFragment(fragment);
      }

      private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(OnboardingDataConsentFragment instance) {
        // Uses the same view-model factory provider as the other fragments.
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
