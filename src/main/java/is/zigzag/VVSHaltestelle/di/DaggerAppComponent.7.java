package is.zigzag.VVSHaltestelle.di;

import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import is.zigzag.VVSHaltestelle.activity.IntroductionActivity;
import is.zigzag.VVSHaltestelle.activity.IntroductionActivity_MembersInjector;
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
import is.zigzag.VVSHaltestelle.repository.DataRepository;
import is.zigzag.VVSHaltestelle.repository.FirebaseLogRepository;
import is.zigzag.VVSHaltestelle.viewmodel.VVSViewModelFactory;

import javax.inject.Provider;

/**
 * Top-level component that holds one Provider per shared dependency. The subcomponents below read
 * these fields directly, so they must be assigned before any inject call runs.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<FirebaseLogRepository> firebaseLogRepositoryProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;

  /**
   * Subcomponent for IntroductionActivity. Every fragment subcomponent is declared inside this
   * class, so fragments can only be injected through an IntroductionActivity subcomponent. They
   * reach the outer component's provider fields from there.
   */
  private final class IntroductionActivitySubcomponentImpl
      implements ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent {
    private IntroductionActivitySubcomponentImpl(
        IntroductionActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(IntroductionActivity activity) {
      injectIntroductionActivity(activity);
    }

    /**
     * Fills the activity's members in a fixed sequence, one get() per dependency per call. Whether
     * repeated injections share an instance depends on how each provider is bound, not on this
     * method. The fragment dispatching injector goes in last, after the repositories and
     * preferences are in place.
     */
    private IntroductionActivity injectIntroductionActivity(IntroductionActivity instance) {
      IntroductionActivity_MembersInjector.injectFirebaseLogRepository(
          instance, firebaseLogRepositoryProvider.get());
      IntroductionActivity_MembersInjector.injectPreferences(
          instance, provideSharedPreferencesProvider.get());
      IntroductionActivity_MembersInjector.injectDataRepository(
          instance, dataRepositoryProvider.get());
      // Hands the activity the injector it uses for its fragments. This is how the fragment
      // subcomponents declared below are reached.
      IntroductionActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Subcomponent for SignScannerFragment. It supplies only the view model factory from the outer
     * component.
     */
    private final class SignScannerFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSignScannerFragment
            .SignScannerFragmentSubcomponent {
      private SignScannerFragmentSubcomponentImpl(
          SignScannerFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignScannerFragment fragment) {
        injectSignScannerFragment(fragment);
      }

      /**
       * Calls get() on each injection, so every fragment instance receives whatever the provider
       * returns at that moment.
       */
      private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
        SignScannerFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder that requires a seed fragment before build(). Calling build() without seedInstance()
     * throws IllegalStateException rather than producing a subcomponent.
     */
    private final class SignScannerFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSignScannerFragment
            .SignScannerFragmentSubcomponent
            .Builder {
      private SignScannerFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent
          build() {
        // Guards against build() being called before seedInstance(). The message names the
        // fragment class so the failing binding is identifiable.
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignScannerFragment fragment) {
        // A null fragment is rejected here with a NullPointerException, so the build() check only
        // catches the never-seeded case.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for SignScannerNoARFragment. It receives the same view model factory as the AR
     * scanner fragment.
     */
    private final class SignScannerNoARFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSignScannerNoARFragment
            .SignScannerNoARFragmentSubcomponent {
      private SignScannerNoARFragmentSubcomponentImpl(
          SignScannerNoARFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignScannerNoARFragment fragment) {
        injectSignScannerNoARFragment(fragment);
      }

      private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
        SignScannerNoARFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder that follows the same seed-then-build rule: a missing seed fails in build(), a null
     * seed fails in seedInstance().
     */
    private final class SignScannerNoARFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSignScannerNoARFragment
            .SignScannerNoARFragmentSubcomponent
            .Builder {
      private SignScannerNoARFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerNoARFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerNoARFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignScannerNoARFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for DepartureBoardFragment. The only member supplied is the view model factory.
     */
    private final class DepartureBoardFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDepartureBoardFragment
            .DepartureBoardFragmentSubcomponent {
      private DepartureBoardFragmentSubcomponentImpl(
          DepartureBoardFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DepartureBoardFragment fragment) {
        injectDepartureBoardFragment(fragment);
      }

      private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
        DepartureBoardFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the departure board subcomponent. seedInstance() must be called with a non-null
     * fragment before build().
     */
    private final class DepartureBoardFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDepartureBoardFragment
            .DepartureBoardFragmentSubcomponent
            .Builder {
      private DepartureBoardFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureBoardFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureBoardFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DepartureBoardFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for DepartureMapFragment. The only member supplied is the view model factory.
     */
    private final class DepartureMapFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDepartureMapFragment
            .DepartureMapFragmentSubcomponent {
      private DepartureMapFragmentSubcomponentImpl(
          DepartureMapFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DepartureMapFragment fragment) {
        injectDepartureMapFragment(fragment);
      }

      private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
        DepartureMapFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the departure map subcomponent, with the same seed requirements as the other
     * fragment builders.
     */
    private final class DepartureMapFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDepartureMapFragment
            .DepartureMapFragmentSubcomponent
            .Builder {
      private DepartureMapFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureMapFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureMapFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DepartureMapFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for POIFilterFragment. Unlike most fragments here, it receives both the view
     * model factory and the shared preferences.
     */
    private final class POIFilterFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributePOIFilterFragment
            .POIFilterFragmentSubcomponent {
      private POIFilterFragmentSubcomponentImpl(
          POIFilterFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(POIFilterFragment fragment) {
        injectPOIFilterFragment(fragment);
      }

      /**
       * Sets the factory first and the preferences second. Each comes from a separate provider
       * get() on every injection.
       */
      private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
        POIFilterFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        POIFilterFragment_MembersInjector.injectPreferences(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the POI filter subcomponent. A null fragment is refused at seedInstance(), and
     * an unseeded build() throws IllegalStateException.
     */
    private final class POIFilterFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributePOIFilterFragment
            .POIFilterFragmentSubcomponent
            .Builder {
      private POIFilterFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(POIFilterFragment.class.getCanonicalName() + " must be set");
        }
        return new POIFilterFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(POIFilterFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for HomePageFragment. The only member supplied is the view model factory.
     */
    private final class HomePageFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHomePageFragment
            .HomePageFragmentSubcomponent {
      private HomePageFragmentSubcomponentImpl(
          HomePageFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HomePageFragment fragment) {
        injectHomePageFragment(fragment);
      }

      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        HomePageFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the home page subcomponent, with the same seed-before-build rule.
     */
    private final class HomePageFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeHomePageFragment
            .HomePageFragmentSubcomponent
            .Builder {
      private HomePageFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for OnboardingCameraFragment. The only member supplied is the view model
     * factory.
     */
    private final class OnboardingCameraFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingCameraFragment
            .OnboardingCameraFragmentSubcomponent {
      private OnboardingCameraFragmentSubcomponentImpl(
          OnboardingCameraFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(OnboardingCameraFragment fragment) {
        injectOnboardingCameraFragment(fragment);
      }

      private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the onboarding camera subcomponent. seedInstance() must be called first.
     */
    private final class OnboardingCameraFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingCameraFragment
            .OnboardingCameraFragmentSubcomponent
            .Builder {
      private OnboardingCameraFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingCameraFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingCameraFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OnboardingCameraFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for OnboardingLocationFragment. The only member supplied is the view model
     * factory.
     */
    private final class OnboardingLocationFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingLocationFragment
            .OnboardingLocationFragmentSubcomponent {
      private OnboardingLocationFragmentSubcomponentImpl(
          OnboardingLocationFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(OnboardingLocationFragment fragment) {
        injectOnboardingLocationFragment(fragment);
      }

      private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
        OnboardingLocationFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the onboarding location subcomponent. seedInstance() must be called first.
     */
    private final class OnboardingLocationFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingLocationFragment
            .OnboardingLocationFragmentSubcomponent
            .Builder {
      private OnboardingLocationFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingLocationFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingLocationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OnboardingLocationFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for OnboardingDataConsentFragment. The only member supplied is the view model
     * factory.
     */
    private final class OnboardingDataConsentFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment
            .OnboardingDataConsentFragmentSubcomponent {
      private OnboardingDataConsentFragmentSubcomponentImpl(
          OnboardingDataConsentFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(OnboardingDataConsentFragment fragment) {
        injectOnboardingDataConsentFragment(fragment);
      }

      private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(OnboardingDataConsentFragment instance) {
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the data consent subcomponent. seedInstance() must be called first.
     */
    private final class OnboardingDataConsentFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment
            .OnboardingDataConsentFragmentSubcomponent
            .Builder {
      private OnboardingDataConsentFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingDataConsentFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingDataConsentFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OnboardingDataConsentFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for LegalInfoFragment. It receives only the shared preferences and no view
     * model factory.
     */
    private final class LegalInfoFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLegalInfoFragment
            .LegalInfoFragmentSubcomponent {
      private LegalInfoFragmentSubcomponentImpl(
          LegalInfoFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LegalInfoFragment fragment) {
        injectLegalInfoFragment(fragment);
      }

      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        LegalInfoFragment_MembersInjector.injectPreferences(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the legal info subcomponent. A null or missing seed fails before a subcomponent
     * exists.
     */
    private final class LegalInfoFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoFragment
            .LegalInfoFragmentSubcomponent
            .Builder {
      private LegalInfoFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LegalInfoFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for LegalInfoDetailFragment. inject() sets no members, so the fragment gets
     * nothing from this component.
     */
    private final class LegalInfoDetailFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLegalInfoDetailFragment
            .LegalInfoDetailFragmentSubcomponent {
      private LegalInfoDetailFragmentSubcomponentImpl(
          LegalInfoDetailFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LegalInfoDetailFragment fragment) {
      }
    }

    /**
     * Builder for the legal info detail subcomponent. It still enforces a non-null seed even
     * though nothing is injected.
     */
    private final class LegalInfoDetailFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoDetailFragment
            .LegalInfoDetailFragmentSubcomponent
            .Builder {
      private LegalInfoDetailFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LegalInfoDetailFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for TextSearchFragment. The only member supplied is the view model factory.
     */
    private final class TextSearchFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeTextSearchFragment
            .TextSearchFragmentSubcomponent {
      private TextSearchFragmentSubcomponentImpl(
          TextSearchFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(TextSearchFragment fragment) {
        injectTextSearchFragment(fragment);
      }

      private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
        TextSearchFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the text search subcomponent. seedInstance() must be called with a non-null
     * fragment before build().
     */
    private final class TextSearchFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeTextSearchFragment
            .TextSearchFragmentSubcomponent
            .Builder {
      private TextSearchFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TextSearchFragment.class.getCanonicalName() + " must be set");
        }
        return new TextSearchFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TextSearchFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the activity subcomponent. It sits on the top-level component, so it has access to
   * every provider field. build() fails with IllegalStateException if no activity was seeded.
   */
  private final class IntroductionActivitySubcomponentBuilder
      extends ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent.Builder {
    private IntroductionActivity seedInstance;

    @Override
    public ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent
        build() {
      // Rejects build() before seedInstance(). The message uses the canonical class name of
      // IntroductionActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(IntroductionActivity.class.getCanonicalName() + " must be set");
      }
      return new IntroductionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntroductionActivity activity) {
      // A null activity is refused immediately with a NullPointerException instead of surfacing
      // later in build().
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
