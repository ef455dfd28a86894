/*
 * Builds and holds the app's object graph, then injects the app, six activity types and twelve
 * fragment types. The Builder requires an Application and supplies a new AppModule, and initialize
 * wires the providers in dependency order. Shared preferences feed the host interceptor, which
 * feeds the main VVS service; that service, the other services and the executors feed
 * VVSRepository. The repositories feed five view-model factories, which sit in a class-keyed map
 * behind one VVSViewModelFactory. Injecting the app hands it a dispatcher keyed by activity class,
 * and each activity subcomponent hands its activity a dispatcher keyed by the twelve fragment
 * classes. Scoped providers are memoized once per component, so every activity and fragment
 * receives the same repositories, preferences and factory instance.
 */
package is.zigzag.VVSHaltestelle.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import is.zigzag.VVSHaltestelle.AppExecutors;
import is.zigzag.VVSHaltestelle.AppExecutors_Factory;
import is.zigzag.VVSHaltestelle.SmarteHaltestelleApp;
import is.zigzag.VVSHaltestelle.SmarteHaltestelleApp_MembersInjector;
import is.zigzag.VVSHaltestelle.activity.ARActivity;
import is.zigzag.VVSHaltestelle.activity.ARActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.activity.DepartureActivity;
import is.zigzag.VVSHaltestelle.activity.DepartureActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.activity.IntroductionActivity;
import is.zigzag.VVSHaltestelle.activity.IntroductionActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.activity.LegalInfoActivity;
import is.zigzag.VVSHaltestelle.activity.LegalInfoActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.activity.OnboardingActivity;
import is.zigzag.VVSHaltestelle.activity.OnboardingActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.activity.TextSearchActivity;
import is.zigzag.VVSHaltestelle.activity.TextSearchActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.api.HostSelectionInterceptor;
import is.zigzag.VVSHaltestelle.api.VVSLineService;
import is.zigzag.VVSHaltestelle.api.VVSPathService;
import is.zigzag.VVSHaltestelle.api.VVSPoiService;
import is.zigzag.VVSHaltestelle.api.VVSService;
import is.zigzag.VVSHaltestelle.api.WeatherService;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureBoardFragment;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureBoardFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureViewModel;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureViewModel_Factory;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapViewModel;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapViewModel_Factory;
import is.zigzag.VVSHaltestelle.module.departure.poifilter.POIFilterFragment;
import is.zigzag.VVSHaltestelle.module.departure.poifilter.POIFilterFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.homepage.HomePageFragment;
import is.zigzag.VVSHaltestelle.module.homepage.HomePageFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.homepage.HomePageViewModel;
import is.zigzag.VVSHaltestelle.module.homepage.HomePageViewModel_Factory;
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
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerViewModel;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerViewModel_Factory;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchFragment_MembersInjector;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchViewModel;
import is.zigzag.VVSHaltestelle.module.textsearch.TextSearchViewModel_Factory;
import is.zigzag.VVSHaltestelle.repository.DataRepository;
import is.zigzag.VVSHaltestelle.repository.DataRepository_Factory;
import is.zigzag.VVSHaltestelle.repository.FirebaseLogRepository;
import is.zigzag.VVSHaltestelle.repository.FirebaseLogRepository_Factory;
import is.zigzag.VVSHaltestelle.repository.TextRepository;
import is.zigzag.VVSHaltestelle.repository.TextRepository_Factory;
import is.zigzag.VVSHaltestelle.repository.VVSRepository;
import is.zigzag.VVSHaltestelle.repository.VVSRepository_Factory;
import is.zigzag.VVSHaltestelle.repository.WeatherRepository;
import is.zigzag.VVSHaltestelle.repository.WeatherRepository_Factory;
import is.zigzag.VVSHaltestelle.viewmodel.VVSViewModelFactory;
import is.zigzag.VVSHaltestelle.viewmodel.VVSViewModelFactory_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent as the single root container. Every activity and fragment subcomponent
 * is a non-static inner class, so each can read the provider fields below directly without having
 * them passed in.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized through DoubleCheck in initialize. One SharedPreferences instance is therefore shared
   * by the host interceptor, DataRepository, DepartureMapViewModel and every activity or fragment
   * that injects preferences.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Single interceptor built from the shared preferences. It is the only dependency handed to the
   * main VVSService factory, so that service is tied to whatever the interceptor reads from
   * preferences.
   */
  private Provider<HostSelectionInterceptor> provideHostSelectionInterceptorProvider;

  /**
   * Main API service, created once by AppModule with the host interceptor. VVSRepository is its
   * only consumer in this graph.
   */
  private Provider<VVSService> provideVVSServiceProvider;

  /**
   * The line, path and POI services come from AppModule with no further inputs. Each is memoized,
   * and VVSRepository is the only consumer of each.
   */
  private Provider<VVSLineService> provideVVSLineServiceProvider;

  /**
   * Memoized like the line service and passed only to VVSRepository.
   */
  private Provider<VVSPathService> provideVVSPathServiceProvider;

  /**
   * Memoized like the other VVS services and passed only to VVSRepository.
   */
  private Provider<VVSPoiService> provideVVSPoiServiceProvider;

  /**
   * Memoized, so VVSRepository and WeatherRepository both receive the same AppExecutors instance.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Central repository built from the four VVS services and the executors. All five view-model
   * factories take it as an input.
   */
  private Provider<VVSRepository> vVSRepositoryProvider;

  /**
   * Depends only on shared preferences. It is passed to FirebaseLogRepository, to three view
   * models (departure, home page, text search) and to the onboarding and introduction activities.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Built on DataRepository. It is used by the sign scanner, departure, home page and text search
   * view models, and injected into IntroductionActivity.
   */
  private Provider<FirebaseLogRepository> firebaseLogRepositoryProvider;

  /**
   * This field and the five below hold anonymous providers created in initialize. Each get()
   * returns a brand-new builder, so every activity injection starts from an unseeded builder, and
   * no builder state leaks between two activities of the same class.
   */
  private Provider<ARActivityModule_ContributeARActivity.ARActivitySubcomponent.Builder> aRActivitySubcomponentBuilderProvider;

  /**
   * Returns a new DepartureActivitySubcomponentBuilder on each get(); the activity dispatcher
   * reads it from the map under DepartureActivity.class.
   */
  private Provider<ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent.Builder> departureActivitySubcomponentBuilderProvider;

  /**
   * Returns a new IntroductionActivitySubcomponentBuilder on each get(); keyed under
   * IntroductionActivity.class in the activity map.
   */
  private Provider<ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent.Builder> introductionActivitySubcomponentBuilderProvider;

  /**
   * Returns a new OnboardingActivitySubcomponentBuilder on each get(); keyed under
   * OnboardingActivity.class.
   */
  private Provider<ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Builder> onboardingActivitySubcomponentBuilderProvider;

  /**
   * Returns a new LegalInfoActivitySubcomponentBuilder on each get(); keyed under
   * LegalInfoActivity.class.
   */
  private Provider<ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder> legalInfoActivitySubcomponentBuilderProvider;

  /**
   * Returns a new TextSearchActivitySubcomponentBuilder on each get(); keyed under
   * TextSearchActivity.class.
   */
  private Provider<ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent.Builder> textSearchActivitySubcomponentBuilderProvider;

  /**
   * Wraps the Application passed to the builder; InstanceFactory hands back that same object on
   * every get(), so no extra memoizing is needed.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized text repository with no dependencies. Only the sign scanner and departure view models
   * take it.
   */
  private Provider<TextRepository> textRepositoryProvider;

  /**
   * This and the other view-model factories are held as their concrete factory types and are not
   * wrapped in DoubleCheck. Each get() therefore produces a new view model from the shared
   * repositories, and only the view-model map reads them.
   */
  private SignScannerViewModel_Factory signScannerViewModelProvider;

  /**
   * Unscoped factory taking the text, VVS, log and data repositories; each get() yields a new
   * DepartureViewModel.
   */
  private DepartureViewModel_Factory departureViewModelProvider;

  /**
   * Weather API service from AppModule, memoized; WeatherRepository is its sole consumer.
   */
  private Provider<WeatherService> provideWeatherServiceProvider;

  /**
   * Combines the weather service with the shared executors. Only DepartureMapViewModel takes it.
   */
  private Provider<WeatherRepository> weatherRepositoryProvider;

  /**
   * Unscoped factory taking the weather repository, the VVS repository and shared preferences
   * directly, unlike the other view models, which reach preferences only through repositories.
   */
  private DepartureMapViewModel_Factory departureMapViewModelProvider;

  /**
   * Unscoped factory over the VVS, data and log repositories; each get() yields a new
   * HomePageViewModel.
   */
  private HomePageViewModel_Factory homePageViewModelProvider;

  /**
   * Unscoped factory with the same three inputs as the home page one; each get() yields a new
   * TextSearchViewModel.
   */
  private TextSearchViewModel_Factory textSearchViewModelProvider;

  /**
   * Provider of a map from view-model class to that view model's provider. MapProviderFactory
   * yields providers rather than built view models, so nothing is constructed until a lookup calls
   * get() on one entry.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized, so one VVSViewModelFactory instance is shared by every fragment injection in every
   * activity subcomponent for the component's lifetime.
   */
  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;

  /**
   * Private so the graph can only be created through Builder.build, which has already checked that
   * an Application was supplied.
   */
  private DaggerAppComponent(Builder builder) {
    // All wiring happens here, once; later calls only read the fields that initialize assigned.
    initialize(builder);
  }

  /**
   * Entry point for callers. It returns the interface type so the concrete Builder stays private
   * to this class.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh six-entry map from each activity class to the provider of its subcomponent
   * builder. It is called once per injection of the app, and the result is not cached.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // The raw Provider casts let the specific builder provider types sit in a map whose values are
    // typed as factory providers, which invariant Java generics would otherwise reject. The size
    // hint 6 matches the six puts.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(6).put(ARActivity.class, (Provider) aRActivitySubcomponentBuilderProvider).put(DepartureActivity.class, (Provider) departureActivitySubcomponentBuilderProvider).put(IntroductionActivity.class, (Provider) introductionActivitySubcomponentBuilderProvider).put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentBuilderProvider).put(LegalInfoActivity.class, (Provider) legalInfoActivitySubcomponentBuilderProvider).put(TextSearchActivity.class, (Provider) textSearchActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Wraps the activity map in a dispatcher. When a DepartureActivity is injected, the dispatcher
   * finds DepartureActivity.class, gets a new DepartureActivitySubcomponentBuilder, seeds it with
   * the activity, builds the subcomponent and calls its inject.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Assigns every provider field in dependency order. Each create call captures the provider
   * references passed to it at that moment, so a provider must be assigned before any line that
   * passes it on; otherwise the dependent factory would receive null.
   */
  private void initialize(Builder builder) {
    // The activity builder providers come first. They capture only this component, so their order
    // among themselves and against the lines below does not matter.
    this.aRActivitySubcomponentBuilderProvider = new Provider<ARActivityModule_ContributeARActivity.ARActivitySubcomponent.Builder>() {
      @Override
      public ARActivityModule_ContributeARActivity.ARActivitySubcomponent.Builder get() {
        return new ARActivitySubcomponentBuilder();
      }
    };
    this.departureActivitySubcomponentBuilderProvider = new Provider<ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent.Builder>() {
      @Override
      public ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent.Builder get(
          ) {
        return new DepartureActivitySubcomponentBuilder();
      }
    };
    this.introductionActivitySubcomponentBuilderProvider = new Provider<ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent.Builder>() {
      @Override
      public ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent.Builder get(
          ) {
        return new IntroductionActivitySubcomponentBuilder();
      }
    };
    this.onboardingActivitySubcomponentBuilderProvider = new Provider<ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Builder>() {
      @Override
      public ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Builder get(
          ) {
        return new OnboardingActivitySubcomponentBuilder();
      }
    };
    this.legalInfoActivitySubcomponentBuilderProvider = new Provider<ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder>() {
      @Override
      public ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder get(
          ) {
        return new LegalInfoActivitySubcomponentBuilder();
      }
    };
    this.textSearchActivitySubcomponentBuilderProvider = new Provider<ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent.Builder>() {
      @Override
      public ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent.Builder get(
          ) {
        return new TextSearchActivitySubcomponentBuilder();
      }
    };
    // Has no dependencies, so it can be set up before the application instance.
    this.textRepositoryProvider = DoubleCheck.provider(TextRepository_Factory.create());
    // Must precede the shared-preferences provider, which takes it as input.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // AppModule derives SharedPreferences from the Application, and DoubleCheck keeps the first
    // result for the component's lifetime.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, applicationProvider));
    // Needs the preferences provider from the line above, which is why the preferences are wired
    // before any network service.
    this.provideHostSelectionInterceptorProvider = DoubleCheck.provider(AppModule_ProvideHostSelectionInterceptorFactory.create(builder.appModule, provideSharedPreferencesProvider));
    // The main service is the only VVS service that takes the interceptor; the three services
    // below are created from AppModule alone.
    this.provideVVSServiceProvider = DoubleCheck.provider(AppModule_ProvideVVSServiceFactory.create(builder.appModule, provideHostSelectionInterceptorProvider));
    this.provideVVSLineServiceProvider = DoubleCheck.provider(AppModule_ProvideVVSLineServiceFactory.create(builder.appModule));
    this.provideVVSPathServiceProvider = DoubleCheck.provider(AppModule_ProvideVVSPathServiceFactory.create(builder.appModule));
    this.provideVVSPoiServiceProvider = DoubleCheck.provider(AppModule_ProvideVVSPoiServiceFactory.create(builder.appModule));
    // Executors have no inputs, but they must exist before either repository that shares them.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // The last input-heavy step for VVS data: the four service providers and the executors must
    // all be assigned above this line.
    this.vVSRepositoryProvider = DoubleCheck.provider(VVSRepository_Factory.create(provideVVSServiceProvider, provideVVSLineServiceProvider, provideVVSPathServiceProvider, provideVVSPoiServiceProvider, appExecutorsProvider));
    // DataRepository needs only preferences. It must precede the log repository and the view
    // models that take it.
    this.dataRepositoryProvider = DoubleCheck.provider(DataRepository_Factory.create(provideSharedPreferencesProvider));
    // The log repository is layered on DataRepository, so this line must follow the one above.
    this.firebaseLogRepositoryProvider = DoubleCheck.provider(FirebaseLogRepository_Factory.create(dataRepositoryProvider));
    // Left unwrapped, so each request creates a new SignScannerViewModel from the three shared
    // repositories.
    this.signScannerViewModelProvider = SignScannerViewModel_Factory.create(textRepositoryProvider, vVSRepositoryProvider, firebaseLogRepositoryProvider);
    // The departure view model also takes DataRepository, which is already assigned above.
    this.departureViewModelProvider = DepartureViewModel_Factory.create(textRepositoryProvider, vVSRepositoryProvider, firebaseLogRepositoryProvider, dataRepositoryProvider);
    // The weather service is set up here because only the weather repository, assigned next, needs
    // it.
    this.provideWeatherServiceProvider = DoubleCheck.provider(AppModule_ProvideWeatherServiceFactory.create(builder.appModule));
    // Reuses the same executors provider as VVSRepository.
    this.weatherRepositoryProvider = DoubleCheck.provider(WeatherRepository_Factory.create(provideWeatherServiceProvider, appExecutorsProvider));
    // Takes shared preferences directly as well as two repositories.
    this.departureMapViewModelProvider = DepartureMapViewModel_Factory.create(weatherRepositoryProvider, vVSRepositoryProvider, provideSharedPreferencesProvider);
    this.homePageViewModelProvider = HomePageViewModel_Factory.create(vVSRepositoryProvider, dataRepositoryProvider, firebaseLogRepositoryProvider);
    this.textSearchViewModelProvider = TextSearchViewModel_Factory.create(vVSRepositoryProvider, dataRepositoryProvider, firebaseLogRepositoryProvider);
    // Five entries keyed by view-model class; the size hint 5 matches the puts. Adding a view
    // model means adding its factory above and an entry here, otherwise this map holds no provider
    // for that class.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(SignScannerViewModel.class, (Provider) signScannerViewModelProvider).put(DepartureViewModel.class, (Provider) departureViewModelProvider).put(DepartureMapViewModel.class, (Provider) departureMapViewModelProvider).put(HomePageViewModel.class, (Provider) homePageViewModelProvider).put(TextSearchViewModel.class, (Provider) textSearchViewModelProvider).build();
    // Must come last, since it captures the finished map provider and is memoized for every
    // fragment that injects it.
    this.vVSViewModelFactoryProvider = DoubleCheck.provider(VVSViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * The only member the app receives is the activity dispatcher, built fresh for this call.
   */
  @Override
  public void inject(SmarteHaltestelleApp app) {
    injectSmarteHaltestelleApp(app);
  }

  /**
   * Returns the same instance it was given, after setting the dispatcher on it.
   */
  private SmarteHaltestelleApp injectSmarteHaltestelleApp(SmarteHaltestelleApp instance) {
    SmarteHaltestelleApp_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * The activity dispatcher creates this builder for each TextSearchActivity injection. It must be
   * seeded with the activity before build, or build throws IllegalStateException naming the class.
   */
  private final class TextSearchActivitySubcomponentBuilder extends ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent.Builder {
    private TextSearchActivity seedInstance;

    /**
     * Fails fast when seedInstance was never called. With a seed, build returns a new subcomponent
     * whose initialize wires the twelve fragment builder providers.
     */
    @Override
    public ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TextSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new TextSearchActivitySubcomponentImpl(this);
    }

    /**
     * checkNotNull rejects a null activity with a NullPointerException at seeding time, so build
     * never sees a null seed it cannot tell apart from a missing one.
     */
    @Override
    public void seedInstance(TextSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-injection builder for ARActivity. It follows the same seed-then-build contract as the
   * other activity builders.
   */
  private final class ARActivitySubcomponentBuilder extends ARActivityModule_ContributeARActivity.ARActivitySubcomponent.Builder {
    private ARActivity seedInstance;

    /**
     * Throws IllegalStateException with ARActivity's canonical name if no seed was stored;
     * otherwise it creates a new ARActivitySubcomponentImpl.
     */
    @Override
    public ARActivityModule_ContributeARActivity.ARActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ARActivity.class.getCanonicalName() + " must be set");
      }
      return new ARActivitySubcomponentImpl(this);
    }

    /**
     * Stores the activity after a null check; a second call replaces the earlier seed.
     */
    @Override
    public void seedInstance(ARActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-injection builder for LegalInfoActivity, seeded with the activity and then built into a
   * LegalInfoActivitySubcomponentImpl.
   */
  private final class LegalInfoActivitySubcomponentBuilder extends ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder {
    private LegalInfoActivity seedInstance;

    /**
     * Refuses to build without a seed, so every LegalInfoActivitySubcomponentImpl is created only
     * after an activity was supplied.
     */
    @Override
    public ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LegalInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new LegalInfoActivitySubcomponentImpl(this);
    }

    /**
     * A null activity fails here through checkNotNull rather than later in build.
     */
    @Override
    public void seedInstance( LegalInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-injection builder for OnboardingActivity. Its subcomponent later sets the fragment
   * dispatcher and DataRepository on the activity.
   */
  private final class OnboardingActivitySubcomponentBuilder extends ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Builder {
    private OnboardingActivity seedInstance;

    /**
     * Missing seed means IllegalStateException; with a seed, it creates a new
     * OnboardingActivitySubcomponentImpl.
     */
    @Override
    public ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnboardingActivitySubcomponentImpl(this);
    }

    /**
     * Null check on the seed; the last value set before build is the one the build check sees.
     */
    @Override
    public void seedInstance(OnboardingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-injection builder for IntroductionActivity, whose subcomponent injects four members, the
   * most of any activity here.
   */
  private final class IntroductionActivitySubcomponentBuilder extends ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent.Builder {
    private IntroductionActivity seedInstance;

    /**
     * Throws IllegalStateException naming IntroductionActivity when unseeded; otherwise it returns
     * a new IntroductionActivitySubcomponentImpl.
     */
    @Override
    public ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IntroductionActivity.class.getCanonicalName() + " must be set");
      }
      return new IntroductionActivitySubcomponentImpl(this);
    }

    /**
     * The parameter is named activity here, but the contract matches the other builders: null is
     * rejected by checkNotNull.
     */
    @Override
    public void seedInstance(IntroductionActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection builder for DepartureActivity. Its subcomponent sets the fragment dispatcher and
   * shared preferences on the activity.
   */
  private final class DepartureActivitySubcomponentBuilder extends ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent.Builder {
    private DepartureActivity seedInstance;

    /**
     * Throws when unseeded; the message is built from the canonical class name, so it changes if
     * the activity class is moved or renamed.
     */
    @Override
    public ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DepartureActivity.class.getCanonicalName()
            + " must be set");
      }
      return new DepartureActivitySubcomponentImpl(this);
    }

    /**
     * Stores the non-null activity that build checks for.
     */
    @Override
    public void seedInstance(DepartureActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the inputs for the root component. Only application() is exposed for setting state,
   * and it returns this so calls can be chained before build.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    /**
     * Only application() sets state, so appModule is always null here and a new AppModule is
     * created. A missing application fails with IllegalStateException before any provider is
     * wired.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Checked after the module default is applied; the exception message names
      // android.app.Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected immediately by checkNotNull, so the only way build reaches its application
     * check is if this method was never called.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Subcomponent for one TextSearchActivity injection. As an inner class it reaches the root
   * component's memoized providers, and it owns twelve fragment builder providers plus its own
   * nested builder and impl class for each fragment type.
   */
  private final class TextSearchActivitySubcomponentImpl implements ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent {
    /**
     * These twelve fields each hold an anonymous provider returning a new builder of the matching
     * class nested in this subcomponent. initialize fills them and the fragment map reads them.
     */
    private Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder> textSearchFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder> pOIFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder> homePageFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder> signScannerFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder> signScannerNoARFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder> departureBoardFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder> departureMapFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder> onboardingCameraFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder> onboardingLocationFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder> onboardingDataConsentFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder> legalInfoFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder> legalInfoDetailFragmentSubcomponentBuilderProvider;

    /**
     * Runs initialize once, so the twelve providers exist before the first fragment map is built.
     */
    private TextSearchActivitySubcomponentImpl(TextSearchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps all twelve fragment classes to builder providers. A fragment hosted in this activity
     * whose class is absent from the map cannot be injected by this activity's dispatcher.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint 12 equals the number of puts. The raw casts widen each specific builder
      // provider to the factory-provider value type the map declares.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(SignScannerFragment.class, (Provider) signScannerFragmentSubcomponentBuilderProvider).put(SignScannerNoARFragment.class, (Provider) signScannerNoARFragmentSubcomponentBuilderProvider).put(DepartureBoardFragment.class, (Provider) departureBoardFragmentSubcomponentBuilderProvider).put(DepartureMapFragment.class, (Provider) departureMapFragmentSubcomponentBuilderProvider).put(POIFilterFragment.class, (Provider) pOIFilterFragmentSubcomponentBuilderProvider).put(HomePageFragment.class, (Provider) homePageFragmentSubcomponentBuilderProvider).put(OnboardingCameraFragment.class, (Provider) onboardingCameraFragmentSubcomponentBuilderProvider).put(OnboardingLocationFragment.class, (Provider) onboardingLocationFragmentSubcomponentBuilderProvider).put(OnboardingDataConsentFragment.class, (Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider).put(LegalInfoFragment.class, (Provider) legalInfoFragmentSubcomponentBuilderProvider).put(LegalInfoDetailFragment.class, (Provider) legalInfoDetailFragmentSubcomponentBuilderProvider).put(TextSearchFragment.class, (Provider) textSearchFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Builds a new map and dispatcher on each call; the only caller is the activity injection
     * below, so each TextSearchActivity gets its own dispatcher.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Each anonymous provider resolves its builder name to the class nested in this subcomponent,
     * because those nested names shadow same-named classes in the other activity subcomponents.
     */
    private void initialize(final TextSearchActivitySubcomponentBuilder builder) {
      // SignScannerFragment builders are created lazily, one per fragment injection, rather than
      // when this subcomponent is built.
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
      // Assigned last, but order is irrelevant here because no provider in this method depends on
      // another.
      this.textSearchFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder get() {
          return new TextSearchFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * The sole entry point the dispatcher calls after building this subcomponent.
     */
    @Override
    public void inject(TextSearchActivity activity) {
      injectTextSearchActivity(activity);
    }

    /**
     * TextSearchActivity receives only the fragment dispatcher; its fragments then get their own
     * members through that dispatcher.
     */
    private TextSearchActivity injectTextSearchActivity(TextSearchActivity instance) {
      TextSearchActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Created anew for each LegalInfoFragment attached under a TextSearchActivity. build refuses
     * to run until seedInstance has stored a non-null fragment.
     */
    private final class LegalInfoFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
      private LegalInfoFragment seedInstance;

      /**
       * Throws IllegalStateException with the fragment's canonical name when no seed was given, so
       * an injection that skipped seeding fails here rather than in inject.
       */
      @Override
      public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoFragmentSubcomponentImpl(this);
      }

      /**
       * The parameter shadows the field, which is why the assignment uses this.seedInstance.
       */
      @Override
      public void seedInstance(LegalInfoFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Injects a LegalInfoFragment with the root component's shared preferences only; the class
     * keeps no state of its own.
     */
    private final class LegalInfoFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent {
      private LegalInfoFragmentSubcomponentImpl(LegalInfoFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LegalInfoFragment fragment) {
        injectLegalInfoFragment(fragment);
      }

      /**
       * Reads preferences through the memoized provider, so this fragment gets the same
       * SharedPreferences object as every other consumer.
       */
      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        LegalInfoFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for LegalInfoDetailFragment. Even though the fragment receives nothing, the seed is
     * still required before build succeeds.
     */
    private final class LegalInfoDetailFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder {
      private LegalInfoDetailFragment seedInstance;

      /**
       * Same null-seed guard as the other builders; a seeded call returns a new
       * LegalInfoDetailFragmentSubcomponentImpl.
       */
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

    /**
     * Gives LegalInfoDetailFragment a subcomponent even though inject sets nothing, so the
     * dispatcher still finds an entry for the class.
     */
    private final class LegalInfoDetailFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent {
      private LegalInfoDetailFragmentSubcomponentImpl(LegalInfoDetailFragmentSubcomponentBuilder builder) {
      }

      /**
       * The body is empty: the fragment receives no members, but the call still completes the
       * dispatcher's lookup, build and inject sequence without error.
       */
      @Override
      public void inject(LegalInfoDetailFragment fragment) {
      }
    }

    /**
     * Builder for TextSearchFragment inside TextSearchActivity; one is made per fragment injection
     * by the provider assigned in initialize.
     */
    private final class TextSearchFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder {
      private TextSearchFragment seedInstance;

      /**
       * Throws IllegalStateException when unseeded, naming TextSearchFragment.
       */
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

    /**
     * Sets the shared VVSViewModelFactory on a TextSearchFragment. The factory's map is where
     * TextSearchViewModel gets its VVS, data and log repositories.
     */
    private final class TextSearchFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent {
      private TextSearchFragmentSubcomponentImpl(TextSearchFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(TextSearchFragment fragment) {
        injectTextSearchFragment(fragment);
      }

      /**
       * The unqualified field name resolves to the root component's memoized factory provider, so
       * every call returns the same factory instance.
       */
      private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
        TextSearchFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingCameraFragment when it is hosted by TextSearchActivity; the seed must
     * be set before build.
     */
    private final class OnboardingCameraFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder {
      private OnboardingCameraFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException; otherwise it returns a new camera
       * subcomponent.
       */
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

    /**
     * OnboardingCameraFragment receives only the shared view-model factory.
     */
    private final class OnboardingCameraFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent {
      private OnboardingCameraFragmentSubcomponentImpl(OnboardingCameraFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingCameraFragment fragment) {
        injectOnboardingCameraFragment(fragment);
      }

      /**
       * One field set, then the same instance is returned to inject.
       */
      private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingLocationFragment in this activity, following the same seed-then-build
     * rule.
     */
    private final class OnboardingLocationFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder {
      private OnboardingLocationFragment seedInstance;

      /**
       * Guards against building without a seeded fragment.
       */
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

    /**
     * Injects the shared view-model factory into OnboardingLocationFragment.
     */
    private final class OnboardingLocationFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent {
      private OnboardingLocationFragmentSubcomponentImpl(OnboardingLocationFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingLocationFragment fragment) {
        injectOnboardingLocationFragment(fragment);
      }

      /**
       * The factory comes from the memoized root provider, so this fragment and its siblings share
       * one instance.
       */
      private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
        OnboardingLocationFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * HomePageFragment impl; here it is declared before its builder, which has no effect on
     * behaviour since both are nested classes.
     */
    private final class HomePageFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
      private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HomePageFragment fragment) {
        injectHomePageFragment(fragment);
      }

      /**
       * Qualifying with DaggerAppComponent.this names the root field explicitly; the unqualified
       * form used by sibling classes resolves to the same field.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        HomePageFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingDataConsentFragment; build needs a non-null seed.
     */
    private final class OnboardingDataConsentFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder {
      private OnboardingDataConsentFragment seedInstance;

      /**
       * IllegalStateException names OnboardingDataConsentFragment when the seed is missing.
       */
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

    /**
     * OnboardingDataConsentFragment gets the view-model factory and nothing else.
     */
    private final class OnboardingDataConsentFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent {
      private OnboardingDataConsentFragmentSubcomponentImpl(OnboardingDataConsentFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingDataConsentFragment fragment) {
        injectOnboardingDataConsentFragment(fragment);
      }

      /**
       * Single injection step; it returns the instance for symmetry with the other inject helpers.
       */
      private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(OnboardingDataConsentFragment instance) {
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for HomePageFragment under TextSearchActivity; the provider in initialize creates
     * one per injection.
     */
    private final class HomePageFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
      private HomePageFragment seedInstance;

      /**
       * Refuses to build an unseeded HomePageFragment subcomponent.
       */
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
     * Builder for POIFilterFragment; the seed check guards the only fragment here that receives
     * two members.
     */
    private final class POIFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
      private POIFilterFragment seedInstance;

      /**
       * Throws IllegalStateException when no POIFilterFragment was seeded.
       */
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
     * POIFilterFragment is the one fragment type that receives two members: the view-model factory
     * and the shared preferences.
     */
    private final class POIFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
      private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(POIFilterFragment fragment) {
        injectPOIFilterFragment(fragment);
      }

      /**
       * Both values come from memoized root providers, so the preferences seen here are the same
       * object the host interceptor reads.
       */
      private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
        POIFilterFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        POIFilterFragment_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for DepartureMapFragment, created per injection and seeded before build.
     */
    private final class DepartureMapFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
      private DepartureMapFragment seedInstance;

      /**
       * A missing seed yields IllegalStateException naming DepartureMapFragment.
       */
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
     * DepartureMapFragment receives only the view-model factory. Its DepartureMapViewModel then
     * takes the weather repository, VVS repository and preferences through the factory's map.
     */
    private final class DepartureMapFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
      private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureMapFragment fragment) {
        injectDepartureMapFragment(fragment);
      }

      /**
       * Sets the factory and returns the same fragment.
       */
      private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
        DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for DepartureBoardFragment in TextSearchActivity; same seed-then-build contract.
     */
    private final class DepartureBoardFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
      private DepartureBoardFragment seedInstance;

      /**
       * Guards against an unseeded build with IllegalStateException.
       */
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
     * DepartureBoardFragment gets the shared view-model factory only.
     */
    private final class DepartureBoardFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent {
      private DepartureBoardFragmentSubcomponentImpl(DepartureBoardFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureBoardFragment fragment) {
        injectDepartureBoardFragment(fragment);
      }

      /**
       * Reads the root factory provider explicitly through DaggerAppComponent.this.
       */
      private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
        DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SignScannerNoARFragment, seeded with the fragment before build.
     */
    private final class SignScannerNoARFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
      private SignScannerNoARFragment seedInstance;

      /**
       * Throws IllegalStateException naming SignScannerNoARFragment when unseeded.
       */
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
     * SignScannerNoARFragment receives only the view-model factory, like the AR variant below.
     */
    private final class SignScannerNoARFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
      private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerNoARFragment fragment) {
        injectSignScannerNoARFragment(fragment);
      }

      /**
       * Sets the shared factory and returns the fragment.
       */
      private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
        SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SignScannerFragment in this activity; build requires a prior seed.
     */
    private final class SignScannerFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
      private SignScannerFragment seedInstance;

      /**
       * Missing seed raises IllegalStateException; otherwise it returns a new sign scanner
       * subcomponent.
       */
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
     * SignScannerFragment receives the view-model factory, through which SignScannerViewModel gets
     * the text, VVS and log repositories.
     */
    private final class SignScannerFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent {
      private SignScannerFragmentSubcomponentImpl(SignScannerFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerFragment fragment) {
        injectSignScannerFragment(fragment);
      }

      /**
       * Uses the memoized factory, so AR and non-AR scanner fragments share one factory instance.
       */
      private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
        SignScannerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Subcomponent for one LegalInfoActivity injection. It sets only the fragment dispatcher on the
   * activity and carries its own set of twelve fragment builder and impl classes.
   */
  private final class LegalInfoActivitySubcomponentImpl implements ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent {
    /**
     * These twelve provider fields mirror those of the other activity subcomponents. Each is
     * filled once in initialize and read whenever the fragment map is built.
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
     * Runs initialize so all twelve builder providers are set before inject can build the fragment
     * map.
     */
    private LegalInfoActivitySubcomponentImpl(LegalInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Twelve-entry map from fragment class to builder provider for fragments hosted by
     * LegalInfoActivity.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint 12 matches the puts, and the raw casts adapt each builder provider to the
      // map's factory-provider value type.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(SignScannerFragment.class, (Provider) signScannerFragmentSubcomponentBuilderProvider).put(SignScannerNoARFragment.class, (Provider) signScannerNoARFragmentSubcomponentBuilderProvider).put(DepartureBoardFragment.class, (Provider) departureBoardFragmentSubcomponentBuilderProvider).put(DepartureMapFragment.class, (Provider) departureMapFragmentSubcomponentBuilderProvider).put(POIFilterFragment.class, (Provider) pOIFilterFragmentSubcomponentBuilderProvider).put(HomePageFragment.class, (Provider) homePageFragmentSubcomponentBuilderProvider).put(OnboardingCameraFragment.class, (Provider) onboardingCameraFragmentSubcomponentBuilderProvider).put(OnboardingLocationFragment.class, (Provider) onboardingLocationFragmentSubcomponentBuilderProvider).put(OnboardingDataConsentFragment.class, (Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider).put(LegalInfoFragment.class, (Provider) legalInfoFragmentSubcomponentBuilderProvider).put(LegalInfoDetailFragment.class, (Provider) legalInfoDetailFragmentSubcomponentBuilderProvider).put(TextSearchFragment.class, (Provider) textSearchFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Creates a new dispatcher over a new map on each call; inject is the only caller.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Each provider returns a builder from this subcomponent's nested classes, so a
     * LegalInfoFragment under LegalInfoActivity is built by the
     * LegalInfoFragmentSubcomponentBuilder declared in this class.
     */
    private void initialize(final LegalInfoActivitySubcomponentBuilder builder) {
      // Lazy: no fragment builder exists until the dispatcher asks for one.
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
     * Called by the activity dispatcher right after it builds this subcomponent.
     */
    @Override
    public void inject(LegalInfoActivity activity) {
      injectLegalInfoActivity(activity);
    }

    /**
     * Only the fragment dispatcher is injected; LegalInfoActivity receives no repositories or
     * preferences directly.
     */
    private LegalInfoActivity injectLegalInfoActivity(LegalInfoActivity instance) {
      LegalInfoActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

/**
 * Builder for TextSearchFragment hosted by LegalInfoActivity; it is created per injection and must
 * be seeded before build.
 */
private final class TextSearchFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder {
    private TextSearchFragment seedInstance;

    /**
     * Throws IllegalStateException naming TextSearchFragment when no seed was set.
     */
    @Override
    public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TextSearchFragment.class.getCanonicalName() + " must be set");
      }
      return new TextSearchFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment fails here with NullPointerException from checkNotNull.
     */
    @Override
    public void seedInstance( TextSearchFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view-model factory into a TextSearchFragment under LegalInfoActivity.
   */
  private final class TextSearchFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent {
    private TextSearchFragmentSubcomponentImpl(TextSearchFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TextSearchFragment fragment) {
      injectTextSearchFragment(fragment);
    }

    /**
     * The factory comes from the root component's memoized provider.
     */
    private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
      TextSearchFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for LegalInfoDetailFragment under LegalInfoActivity; a seed is still required although
 * nothing is injected.
 */
private final class LegalInfoDetailFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder {
    private LegalInfoDetailFragment seedInstance;

    /**
     * Refuses to build unseeded; a seeded call returns the no-op subcomponent below.
     */
    @Override
    public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LegalInfoDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new LegalInfoDetailFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds are rejected up front.
     */
    @Override
    public void seedInstance( LegalInfoDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps LegalInfoDetailFragment in the dispatcher's map so its injection succeeds as a no-op.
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
 * Builder for LegalInfoFragment when LegalInfoActivity hosts it.
 */
private final class LegalInfoFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
    private LegalInfoFragment seedInstance;

    /**
     * Throws IllegalStateException naming LegalInfoFragment if seedInstance was never called.
     */
    @Override
    public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName() + " must be set");
      }
      return new LegalInfoFragmentSubcomponentImpl(this);
    }

    /**
     * checkNotNull guards the seed against null.
     */
    @Override
    public void seedInstance( LegalInfoFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * LegalInfoFragment receives only the shared preferences, not the view-model factory.
   */
  private final class LegalInfoFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent {
    private LegalInfoFragmentSubcomponentImpl(LegalInfoFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LegalInfoFragment fragment) {
      injectLegalInfoFragment(fragment);
    }

    /**
     * The preferences object is the same memoized instance used by DataRepository and the host
     * interceptor.
     */
    private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
      LegalInfoFragment_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

/**
 * Builder for OnboardingDataConsentFragment under LegalInfoActivity.
 */
private final class OnboardingDataConsentFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder {
    private OnboardingDataConsentFragment seedInstance;

    /**
     * Guard against building without a seeded fragment.
     */
    @Override
    public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingDataConsentFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingDataConsentFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the non-null fragment for the build check.
     */
    @Override
    public void seedInstance( OnboardingDataConsentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets the view-model factory on OnboardingDataConsentFragment.
   */
  private final class OnboardingDataConsentFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent {
    private OnboardingDataConsentFragmentSubcomponentImpl(OnboardingDataConsentFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingDataConsentFragment fragment) {
      injectOnboardingDataConsentFragment(fragment);
    }

    /**
     * Single member; the instance is returned unchanged otherwise.
     */
    private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(OnboardingDataConsentFragment instance) {
      OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for OnboardingLocationFragment under LegalInfoActivity.
 */
private final class OnboardingLocationFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder {
    private OnboardingLocationFragment seedInstance;

    /**
     * Throws IllegalStateException when unseeded.
     */
    @Override
    public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingLocationFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingLocationFragmentSubcomponentImpl(this);
    }

    /**
     * A null location fragment fails at seeding.
     */
    @Override
    public void seedInstance( OnboardingLocationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * OnboardingLocationFragment gets the shared view-model factory.
   */
  private final class OnboardingLocationFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent {
    private OnboardingLocationFragmentSubcomponentImpl(OnboardingLocationFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingLocationFragment fragment) {
      injectOnboardingLocationFragment(fragment);
    }

    /**
     * Reads the root component's factory provider through DaggerAppComponent.this.
     */
    private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
      OnboardingLocationFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for OnboardingCameraFragment under LegalInfoActivity.
 */
private final class OnboardingCameraFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder {
    private OnboardingCameraFragment seedInstance;

    /**
     * A missing seed raises IllegalStateException naming the camera fragment.
     */
    @Override
    public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingCameraFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingCameraFragmentSubcomponentImpl(this);
    }

    /**
     * checkNotNull rejects a null seed.
     */
    @Override
    public void seedInstance( OnboardingCameraFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the view-model factory into OnboardingCameraFragment.
   */
  private final class OnboardingCameraFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent {
    private OnboardingCameraFragmentSubcomponentImpl(OnboardingCameraFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingCameraFragment fragment) {
      injectOnboardingCameraFragment(fragment);
    }

    /**
     * The same factory instance every other fragment receives.
     */
    private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
      OnboardingCameraFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for HomePageFragment under LegalInfoActivity.
 */
private final class HomePageFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
    private HomePageFragment seedInstance;

    /**
     * Requires a seeded HomePageFragment before creating the subcomponent.
     */
    @Override
    public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
      }
      return new HomePageFragmentSubcomponentImpl(this);
    }

    /**
     * Null is rejected with NullPointerException.
     */
    @Override
    public void seedInstance( HomePageFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * HomePageFragment receives the factory through which HomePageViewModel gets the VVS, data and
   * log repositories.
   */
  private final class HomePageFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
    private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HomePageFragment fragment) {
      injectHomePageFragment(fragment);
    }

    /**
     * Sets the shared factory and returns the fragment.
     */
    private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
      HomePageFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for POIFilterFragment under LegalInfoActivity.
 */
private final class POIFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
    private POIFilterFragment seedInstance;

    /**
     * Throws IllegalStateException when no POIFilterFragment was seeded.
     */
    @Override
    public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(POIFilterFragment.class.getCanonicalName() + " must be set");
      }
      return new POIFilterFragmentSubcomponentImpl(this);
    }

    /**
     * Null seeds fail here.
     */
    @Override
    public void seedInstance( POIFilterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects both the view-model factory and the shared preferences into POIFilterFragment.
   */
  private final class POIFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
    private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(POIFilterFragment fragment) {
      injectPOIFilterFragment(fragment);
    }

    /**
     * The two members are set one after the other from independent memoized providers.
     */
    private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
      POIFilterFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      POIFilterFragment_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

/**
 * Builder for DepartureMapFragment under LegalInfoActivity.
 */
private final class DepartureMapFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
    private DepartureMapFragment seedInstance;

    /**
     * Refuses to build unseeded.
     */
    @Override
    public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DepartureMapFragment.class.getCanonicalName() + " must be set");
      }
      return new DepartureMapFragmentSubcomponentImpl(this);
    }

    /**
     * Stores the non-null map fragment.
     */
    @Override
    public void seedInstance( DepartureMapFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * DepartureMapFragment receives only the shared view-model factory.
   */
  private final class DepartureMapFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
    private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DepartureMapFragment fragment) {
      injectDepartureMapFragment(fragment);
    }

    /**
     * Factory taken from the root's memoized provider.
     */
    private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
      DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for DepartureBoardFragment under LegalInfoActivity.
   */
  private final class DepartureBoardFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
    private DepartureBoardFragment seedInstance;

    /**
     * Throws IllegalStateException naming DepartureBoardFragment if unseeded.
     */
    @Override
    public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DepartureBoardFragment.class.getCanonicalName() + " must be set");
      }
      return new DepartureBoardFragmentSubcomponentImpl(this);
    }

    /**
     * checkNotNull guards the seed.
     */
    @Override
    public void seedInstance( DepartureBoardFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view-model factory into DepartureBoardFragment, whose DepartureViewModel is
   * built from four repositories.
   */
  private final class DepartureBoardFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent {
    private DepartureBoardFragmentSubcomponentImpl(DepartureBoardFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DepartureBoardFragment fragment) {
      injectDepartureBoardFragment(fragment);
    }

    /**
     * One member set, the same instance returned.
     */
    private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
      DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for SignScannerNoARFragment under LegalInfoActivity.
 */
private final class SignScannerNoARFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
    private SignScannerNoARFragment seedInstance;

    /**
     * Guard against an unseeded build.
     */
    @Override
    public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignScannerNoARFragment.class.getCanonicalName() + " must be set");
      }
      return new SignScannerNoARFragmentSubcomponentImpl(this);
    }

    /**
     * Null seed rejected.
     */
    @Override
    public void seedInstance( SignScannerNoARFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * SignScannerNoARFragment gets only the view-model factory.
   */
  private final class SignScannerNoARFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
    private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SignScannerNoARFragment fragment) {
      injectSignScannerNoARFragment(fragment);
    }

    /**
     * Shared factory from the root component.
     */
    private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
      SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }

/**
 * Builder for SignScannerFragment under LegalInfoActivity.
 */
private final class SignScannerFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
    private SignScannerFragment seedInstance;

    /**
     * Throws IllegalStateException when unseeded.
     */
    @Override
    public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent  build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignScannerFragment.class.getCanonicalName() + " must be set");
      }
      return new SignScannerFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects a null fragment.
     */
    @Override
    public void seedInstance( SignScannerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared view-model factory into SignScannerFragment.
   */
  private final class SignScannerFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent {
    private SignScannerFragmentSubcomponentImpl(SignScannerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SignScannerFragment fragment) {
      injectSignScannerFragment(fragment);
    }

    /**
     * Same memoized factory as every other fragment in this graph.
     */
    private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
      SignScannerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
      return instance;
    }
  }
  }

  /**
   * Subcomponent for one OnboardingActivity injection. Besides the fragment dispatcher, it injects
   * DataRepository into the activity and owns its own twelve fragment builder and impl classes.
   */
  private final class OnboardingActivitySubcomponentImpl implements ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent {
    /**
     * Its twelve builder provider fields are declared in a different order from the map entries,
     * which does not matter because the map looks them up by name.
     */
    private Provider<FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder> departureBoardFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder> departureMapFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder> homePageFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder> legalInfoDetailFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder> legalInfoFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder> signScannerFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder> signScannerNoARFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder> pOIFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder> onboardingCameraFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder> onboardingLocationFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder> onboardingDataConsentFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder> textSearchFragmentSubcomponentBuilderProvider;

    /**
     * Calls initialize so the providers exist before inject builds the map.
     */
    private OnboardingActivitySubcomponentImpl(OnboardingActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Twelve-entry fragment map for OnboardingActivity. The extra parentheses around each cast
     * change nothing; the casts still widen builder providers to the map's value type.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint 12 matches the twelve puts.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(SignScannerFragment.class, ((Provider) signScannerFragmentSubcomponentBuilderProvider)).put(SignScannerNoARFragment.class, ((Provider) signScannerNoARFragmentSubcomponentBuilderProvider)).put(DepartureBoardFragment.class, ((Provider) departureBoardFragmentSubcomponentBuilderProvider)).put(DepartureMapFragment.class, ((Provider) departureMapFragmentSubcomponentBuilderProvider)).put(POIFilterFragment.class, ((Provider) pOIFilterFragmentSubcomponentBuilderProvider)).put(HomePageFragment.class, ((Provider) homePageFragmentSubcomponentBuilderProvider)).put(OnboardingCameraFragment.class, ((Provider) onboardingCameraFragmentSubcomponentBuilderProvider)).put(OnboardingLocationFragment.class, ((Provider) onboardingLocationFragmentSubcomponentBuilderProvider)).put(OnboardingDataConsentFragment.class, ((Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider)).put(LegalInfoFragment.class, ((Provider) legalInfoFragmentSubcomponentBuilderProvider)).put(LegalInfoDetailFragment.class, ((Provider) legalInfoDetailFragmentSubcomponentBuilderProvider)).put(TextSearchFragment.class, ((Provider) textSearchFragmentSubcomponentBuilderProvider)).build();
    }

    /**
     * New dispatcher per call; inject below is the only caller.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Builders come from this subcomponent's nested classes; for example, TextSearchFragment
     * hosted here is built by the TextSearchFragmentSubcomponentBuilder declared inside
     * OnboardingActivitySubcomponentImpl.
     */
    private void initialize(final OnboardingActivitySubcomponentBuilder builder) {
      // Each provider defers builder creation until a fragment is actually injected.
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
     * Invoked by the activity dispatcher after building this subcomponent.
     */
    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    /**
     * Two members: the fragment dispatcher first, then the memoized DataRepository. Neither
     * depends on the other, so the order is not significant.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      OnboardingActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
      return instance;
    }

    /**
     * Builder for OnboardingCameraFragment under OnboardingActivity; seed before build.
     */
    private final class OnboardingCameraFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder {
      private OnboardingCameraFragment seedInstance;

      /**
       * Throws IllegalStateException naming OnboardingCameraFragment when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingCameraFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingCameraFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull rejects null.
       */
      @Override
      public void seedInstance(OnboardingCameraFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * OnboardingCameraFragment receives the shared view-model factory.
     */
    private final class OnboardingCameraFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent {
      private OnboardingCameraFragmentSubcomponentImpl(OnboardingCameraFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingCameraFragment fragment) {
        injectOnboardingCameraFragment(fragment);
      }

      /**
       * The unqualified provider name resolves to the root component field.
       */
      private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingLocationFragment under OnboardingActivity.
     */
    private final class OnboardingLocationFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder {
      private OnboardingLocationFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException.
       */
      @Override
      public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingLocationFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingLocationFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(OnboardingLocationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the view-model factory into OnboardingLocationFragment.
     */
    private final class OnboardingLocationFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent {
      private OnboardingLocationFragmentSubcomponentImpl(OnboardingLocationFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingLocationFragment fragment) {
        injectOnboardingLocationFragment(fragment);
      }

      /**
       * Shared memoized factory.
       */
      private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
        OnboardingLocationFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingDataConsentFragment under OnboardingActivity.
     */
    private final class OnboardingDataConsentFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder {
      private OnboardingDataConsentFragment seedInstance;

      /**
       * Refuses to build unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingDataConsentFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingDataConsentFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected early.
       */
      @Override
      public void seedInstance(OnboardingDataConsentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * OnboardingDataConsentFragment gets only the view-model factory.
     */
    private final class OnboardingDataConsentFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent {
      private OnboardingDataConsentFragmentSubcomponentImpl(OnboardingDataConsentFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingDataConsentFragment fragment) {
        injectOnboardingDataConsentFragment(fragment);
      }

      /**
       * Sets the factory and returns the fragment.
       */
      private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(OnboardingDataConsentFragment instance) {
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for LegalInfoFragment under OnboardingActivity.
     */
    private final class LegalInfoFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
      private LegalInfoFragment seedInstance;

      /**
       * Throws IllegalStateException naming LegalInfoFragment when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull guards the seed.
       */
      @Override
      public void seedInstance(LegalInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * LegalInfoFragment receives the shared preferences only.
     */
    private final class LegalInfoFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent {
      private LegalInfoFragmentSubcomponentImpl(LegalInfoFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LegalInfoFragment fragment) {
        injectLegalInfoFragment(fragment);
      }

      /**
       * Same SharedPreferences instance that OnboardingActivity's DataRepository was built from.
       */
      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        LegalInfoFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for LegalInfoDetailFragment under OnboardingActivity; a seed is required even though
     * nothing is injected.
     */
    private final class LegalInfoDetailFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder {
      private LegalInfoDetailFragment seedInstance;

      /**
       * Unseeded builds fail with IllegalStateException.
       */
      @Override
      public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoDetailFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(LegalInfoDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Exists so the dispatcher finds LegalInfoDetailFragment in this activity's map.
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
     * Builder for TextSearchFragment under OnboardingActivity.
     */
    private final class TextSearchFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder {
      private TextSearchFragment seedInstance;

      /**
       * Requires a seeded fragment.
       */
      @Override
      public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TextSearchFragment.class.getCanonicalName() + " must be set");
        }
        return new TextSearchFragmentSubcomponentImpl(this);
      }

      /**
       * Rejects a null fragment.
       */
      @Override
      public void seedInstance(TextSearchFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Sets the shared view-model factory on TextSearchFragment.
     */
    private final class TextSearchFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent {
      private TextSearchFragmentSubcomponentImpl(TextSearchFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(TextSearchFragment fragment) {
        injectTextSearchFragment(fragment);
      }

      /**
       * Factory from the root's memoized provider.
       */
      private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
        TextSearchFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SignScannerFragment under OnboardingActivity.
     */
    private final class SignScannerFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
      private SignScannerFragment seedInstance;

      /**
       * Throws IllegalStateException when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerFragmentSubcomponentImpl(this);
      }

      /**
       * Null check on the seed.
       */
      @Override
      public void seedInstance(SignScannerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * SignScannerFragment receives the view-model factory.
     */
    private final class SignScannerFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent {
      private SignScannerFragmentSubcomponentImpl(SignScannerFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerFragment fragment) {
        injectSignScannerFragment(fragment);
      }

      /**
       * Uses the explicitly qualified root field; it is the same provider as the unqualified
       * references above.
       */
      private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
        SignScannerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SignScannerNoARFragment under OnboardingActivity.
     */
    private final class SignScannerNoARFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
      private SignScannerNoARFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException.
       */
      @Override
      public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerNoARFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerNoARFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(SignScannerNoARFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the shared view-model factory into SignScannerNoARFragment.
     */
    private final class SignScannerNoARFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
      private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerNoARFragment fragment) {
        injectSignScannerNoARFragment(fragment);
      }

      /**
       * One member, then the fragment is returned.
       */
      private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
        SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for DepartureBoardFragment under OnboardingActivity.
     */
    private final class DepartureBoardFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
      private DepartureBoardFragment seedInstance;

      /**
       * Guard against building unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureBoardFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureBoardFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(DepartureBoardFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * DepartureBoardFragment gets the view-model factory only.
     */
    private final class DepartureBoardFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent {
      private DepartureBoardFragmentSubcomponentImpl(DepartureBoardFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureBoardFragment fragment) {
        injectDepartureBoardFragment(fragment);
      }

      /**
       * Shared factory from the root component.
       */
      private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
        DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for DepartureMapFragment under OnboardingActivity.
     */
    private final class DepartureMapFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
      private DepartureMapFragment seedInstance;

      /**
       * Throws IllegalStateException naming DepartureMapFragment when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureMapFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureMapFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull guards the seed.
       */
      @Override
      public void seedInstance(DepartureMapFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the view-model factory into DepartureMapFragment.
     */
    private final class DepartureMapFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
      private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureMapFragment fragment) {
        injectDepartureMapFragment(fragment);
      }

      /**
       * Same memoized factory instance as its siblings.
       */
      private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
        DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for POIFilterFragment under OnboardingActivity.
     */
    private final class POIFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
      private POIFilterFragment seedInstance;

      /**
       * Refuses to build unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(POIFilterFragment.class.getCanonicalName() + " must be set");
        }
        return new POIFilterFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(POIFilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * POIFilterFragment receives both the view-model factory and the shared preferences.
     */
    private final class POIFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
      private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(POIFilterFragment fragment) {
        injectPOIFilterFragment(fragment);
      }

      /**
       * Two independent field sets from memoized root providers.
       */
      private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
        POIFilterFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        POIFilterFragment_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for HomePageFragment under OnboardingActivity.
     */
    private final class HomePageFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
      private HomePageFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException.
       */
      @Override
      public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(HomePageFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * HomePageFragment gets the shared view-model factory.
     */
    private final class HomePageFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
      private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HomePageFragment fragment) {
        injectHomePageFragment(fragment);
      }

      /**
       * Sets the factory and returns the fragment.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        HomePageFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Subcomponent for one IntroductionActivity injection. It injects the log repository,
   * preferences, data repository and fragment dispatcher into the activity, and owns its own
   * twelve fragment builder and impl classes.
   */
  private final class IntroductionActivitySubcomponentImpl implements ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent {
    /**
     * Twelve builder provider fields, declared in reverse of the map's order; initialize assigns
     * each one, and a field left unassigned would put a null provider in the map.
     */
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
     * Runs initialize so the builder providers are ready before inject.
     */
    private IntroductionActivitySubcomponentImpl(IntroductionActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    // The builder providers are stored under their specific types and handed over as factory providers.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Twelve puts match the size hint 12; the order of the puts has no effect on lookups by
      // class.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(SignScannerFragment.class, (Provider) signScannerFragmentSubcomponentBuilderProvider).put(SignScannerNoARFragment.class, (Provider) signScannerNoARFragmentSubcomponentBuilderProvider).put(DepartureBoardFragment.class, (Provider) departureBoardFragmentSubcomponentBuilderProvider).put(DepartureMapFragment.class, (Provider) departureMapFragmentSubcomponentBuilderProvider).put(POIFilterFragment.class, (Provider) pOIFilterFragmentSubcomponentBuilderProvider).put(HomePageFragment.class, (Provider) homePageFragmentSubcomponentBuilderProvider).put(OnboardingCameraFragment.class, (Provider) onboardingCameraFragmentSubcomponentBuilderProvider).put(OnboardingLocationFragment.class, (Provider) onboardingLocationFragmentSubcomponentBuilderProvider).put(OnboardingDataConsentFragment.class, (Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider).put(LegalInfoFragment.class, (Provider) legalInfoFragmentSubcomponentBuilderProvider).put(LegalInfoDetailFragment.class, (Provider) legalInfoDetailFragmentSubcomponentBuilderProvider).put(TextSearchFragment.class, (Provider) textSearchFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A fresh dispatcher over a fresh map on each call, used only by the activity injection below.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Every provider returns a builder from the classes nested in this subcomponent, so the
     * builder classes for IntroductionActivity's fragments are separate from those of other
     * activities.
     */
    private void initialize(final IntroductionActivitySubcomponentBuilder builder) {
      // Fragment builders are created only on demand, one per fragment injection.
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
     * Called by the activity dispatcher after it builds this subcomponent.
     */
    @Override
    public void inject(IntroductionActivity activity) {
      injectIntroductionActivity(activity);
    }

    /**
     * Sets four members: the log repository, the preferences, the data repository, then the
     * dispatcher. Each value comes from an independent memoized provider, so the order has no data
     * dependency.
     */
    private IntroductionActivity injectIntroductionActivity(IntroductionActivity instance) {
      IntroductionActivity_MembersInjector.injectFirebaseLogRepository(
          instance, firebaseLogRepositoryProvider.get());
      IntroductionActivity_MembersInjector.injectPreferences(
          instance, provideSharedPreferencesProvider.get());
      IntroductionActivity_MembersInjector.injectDataRepository(
          instance, dataRepositoryProvider.get());
      IntroductionActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * SignScannerFragment impl under IntroductionActivity; it is declared before its builder,
     * which has no effect since both are nested classes.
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
       * Injects the shared view-model factory and returns the fragment.
       */
      private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
        SignScannerFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SignScannerFragment under IntroductionActivity.
     */
    private final class SignScannerFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSignScannerFragment
            .SignScannerFragmentSubcomponent
            .Builder {
      private SignScannerFragment seedInstance;

      /**
       * Throws IllegalStateException naming SignScannerFragment when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull rejects a null fragment.
       */
      @Override
      public void seedInstance(SignScannerFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * SignScannerNoARFragment receives only the view-model factory.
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

      /**
       * Factory from the root's memoized provider.
       */
      private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
        SignScannerNoARFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SignScannerNoARFragment under IntroductionActivity.
     */
    private final class SignScannerNoARFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSignScannerNoARFragment
            .SignScannerNoARFragmentSubcomponent
            .Builder {
      private SignScannerNoARFragment seedInstance;

      /**
       * Refuses to build unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerNoARFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerNoARFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(SignScannerNoARFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the view-model factory into DepartureBoardFragment.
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

      /**
       * Same factory instance that every other fragment receives.
       */
      private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
        DepartureBoardFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for DepartureBoardFragment under IntroductionActivity.
     */
    private final class DepartureBoardFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDepartureBoardFragment
            .DepartureBoardFragmentSubcomponent
            .Builder {
      private DepartureBoardFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException.
       */
      @Override
      public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureBoardFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureBoardFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(DepartureBoardFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * DepartureMapFragment gets the shared view-model factory.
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

      /**
       * One member set, the same instance returned.
       */
      private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
        DepartureMapFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for DepartureMapFragment under IntroductionActivity.
     */
    private final class DepartureMapFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDepartureMapFragment
            .DepartureMapFragmentSubcomponent
            .Builder {
      private DepartureMapFragment seedInstance;

      /**
       * Guard against an unseeded build.
       */
      @Override
      public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureMapFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureMapFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull guards the seed.
       */
      @Override
      public void seedInstance(DepartureMapFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * POIFilterFragment receives the view-model factory and the shared preferences.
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
       * The preferences here are the same object injected into IntroductionActivity itself.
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
     * Builder for POIFilterFragment under IntroductionActivity.
     */
    private final class POIFilterFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributePOIFilterFragment
            .POIFilterFragmentSubcomponent
            .Builder {
      private POIFilterFragment seedInstance;

      /**
       * Throws IllegalStateException when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(POIFilterFragment.class.getCanonicalName() + " must be set");
        }
        return new POIFilterFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(POIFilterFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the view-model factory into HomePageFragment.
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

      /**
       * Shared memoized factory.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        HomePageFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for HomePageFragment under IntroductionActivity.
     */
    private final class HomePageFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeHomePageFragment
            .HomePageFragmentSubcomponent
            .Builder {
      private HomePageFragment seedInstance;

      /**
       * Refuses to build without a seed.
       */
      @Override
      public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageFragmentSubcomponentImpl(this);
      }

      /**
       * Rejects a null fragment.
       */
      @Override
      public void seedInstance(HomePageFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * OnboardingCameraFragment receives only the view-model factory.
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

      /**
       * Sets the factory and returns the fragment.
       */
      private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingCameraFragment under IntroductionActivity.
     */
    private final class OnboardingCameraFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingCameraFragment
            .OnboardingCameraFragmentSubcomponent
            .Builder {
      private OnboardingCameraFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException naming the camera fragment.
       */
      @Override
      public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingCameraFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingCameraFragmentSubcomponentImpl(this);
      }

      /**
       * Null check on the seed.
       */
      @Override
      public void seedInstance(OnboardingCameraFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the view-model factory into OnboardingLocationFragment.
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

      /**
       * Factory from the root component.
       */
      private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
        OnboardingLocationFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingLocationFragment under IntroductionActivity.
     */
    private final class OnboardingLocationFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingLocationFragment
            .OnboardingLocationFragmentSubcomponent
            .Builder {
      private OnboardingLocationFragment seedInstance;

      /**
       * Guard against an unseeded build.
       */
      @Override
      public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingLocationFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingLocationFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(OnboardingLocationFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * OnboardingDataConsentFragment receives the shared view-model factory.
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

      /**
       * One member set, the instance returned.
       */
      private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(OnboardingDataConsentFragment instance) {
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingDataConsentFragment under IntroductionActivity.
     */
    private final class OnboardingDataConsentFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment
            .OnboardingDataConsentFragmentSubcomponent
            .Builder {
      private OnboardingDataConsentFragment seedInstance;

      /**
       * Throws IllegalStateException when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingDataConsentFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingDataConsentFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull rejects null.
       */
      @Override
      public void seedInstance(OnboardingDataConsentFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * LegalInfoFragment gets only the shared preferences.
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

      /**
       * The memoized preferences provider, shared with IntroductionActivity's own preferences
       * member.
       */
      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        LegalInfoFragment_MembersInjector.injectPreferences(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for LegalInfoFragment under IntroductionActivity.
     */
    private final class LegalInfoFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoFragment
            .LegalInfoFragmentSubcomponent
            .Builder {
      private LegalInfoFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException.
       */
      @Override
      public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(LegalInfoFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * A no-op injector for LegalInfoDetailFragment, kept so the class still resolves in this
     * activity's fragment map.
     */
    private final class LegalInfoDetailFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLegalInfoDetailFragment
            .LegalInfoDetailFragmentSubcomponent {
      private LegalInfoDetailFragmentSubcomponentImpl(
          LegalInfoDetailFragmentSubcomponentBuilder builder) {}

      /**
       * The body is intentionally empty because the fragment takes no members.
       */
      @Override
      public void inject(LegalInfoDetailFragment fragment) {
      }
    }

    /**
     * Builder for LegalInfoDetailFragment under IntroductionActivity; a seed is required
     * regardless.
     */
    private final class LegalInfoDetailFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoDetailFragment
            .LegalInfoDetailFragmentSubcomponent
            .Builder {
      private LegalInfoDetailFragment seedInstance;

      /**
       * Refuses to build unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoDetailFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(LegalInfoDetailFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the view-model factory into TextSearchFragment.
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

      /**
       * Shared factory from the root's memoized provider.
       */
      private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
        TextSearchFragment_MembersInjector.injectViewModelFactory(
            instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for TextSearchFragment under IntroductionActivity.
     */
    private final class TextSearchFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeTextSearchFragment
            .TextSearchFragmentSubcomponent
            .Builder {
      private TextSearchFragment seedInstance;

      /**
       * Throws IllegalStateException naming TextSearchFragment when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TextSearchFragment.class.getCanonicalName() + " must be set");
        }
        return new TextSearchFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull guards the seed.
       */
      @Override
      public void seedInstance(TextSearchFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Subcomponent for one DepartureActivity injection. It sets the fragment dispatcher and shared
   * preferences on the activity and owns its own twelve fragment builder and impl classes.
   */
  private final class DepartureActivitySubcomponentImpl
      implements ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent {
    /**
     * Twelve builder provider fields, in the same order as the map entries, filled once by
     * initialize.
     */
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
     * Runs initialize before anything can call inject.
     */
    private DepartureActivitySubcomponentImpl(DepartureActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each provider returns a builder from this subcomponent's nested classes; for example, a
     * HomePageFragment hosted by DepartureActivity is built by the
     * HomePageFragmentSubcomponentBuilder declared further down in this class.
     */
    private void initialize(final DepartureActivitySubcomponentBuilder builder) {
      // Builder creation is deferred until the dispatcher asks for a SignScannerFragment.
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
     * Called by the activity dispatcher once this subcomponent is built.
     */
    @Override
    public void inject(DepartureActivity activity) {
      injectDepartureActivity(activity);
    }

    /**
     * Two members: the fragment dispatcher, then the memoized preferences.
     */
    private DepartureActivity injectDepartureActivity(DepartureActivity instance) {
      DepartureActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DepartureActivity_MembersInjector.injectPreferences(
          instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Builds a new dispatcher over a new map each time; here it is declared after inject, which is
     * legal since method order does not matter in Java.
     */
    private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Twelve-entry map from fragment class to builder provider for fragments hosted by
     * DepartureActivity.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint 12 matches the puts, and each raw cast widens a specific builder provider to
      // the declared factory-provider value type.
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
     * Builder for OnboardingCameraFragment under DepartureActivity. It declares seedInstance
     * before build, but the contract is unchanged: seed first, then build.
     */
    private final class OnboardingCameraFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder {
      private OnboardingCameraFragment seedInstance;

      /**
       * checkNotNull rejects a null fragment.
       */
      @Override
      public void seedInstance(OnboardingCameraFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      /**
       * Throws IllegalStateException naming OnboardingCameraFragment when unseeded.
       */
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
     * Builder for OnboardingLocationFragment under DepartureActivity.
     */
    private final class OnboardingLocationFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder {
      private OnboardingLocationFragment seedInstance;

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(OnboardingLocationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      /**
       * A missing seed raises IllegalStateException.
       */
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
     * Builder for OnboardingDataConsentFragment under DepartureActivity.
     */
    private final class OnboardingDataConsentFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder {
      private OnboardingDataConsentFragment seedInstance;

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(OnboardingDataConsentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      /**
       * Refuses to build unseeded.
       */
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
     * Builder for LegalInfoFragment under DepartureActivity.
     */
    private final class LegalInfoFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
      private LegalInfoFragment seedInstance;

      /**
       * checkNotNull guards the seed.
       */
      @Override
      public void seedInstance(LegalInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      /**
       * Throws IllegalStateException naming LegalInfoFragment when unseeded.
       */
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
     * Builder for LegalInfoDetailFragment under DepartureActivity; a seed is required even though
     * nothing is injected.
     */
    private final class LegalInfoDetailFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder {
      private LegalInfoDetailFragment seedInstance;

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(LegalInfoDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      /**
       * Guard against an unseeded build.
       */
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
     * Builder for TextSearchFragment under DepartureActivity.
     */
    private final class TextSearchFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder {
      private TextSearchFragment seedInstance;

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(TextSearchFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      /**
       * A missing seed raises IllegalStateException.
       */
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
     * OnboardingCameraFragment receives only the shared view-model factory.
     */
    private final class OnboardingCameraFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent {
      private OnboardingCameraFragmentSubcomponentImpl(OnboardingCameraFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingCameraFragment fragment) {
        injectOnboardingCameraFragment(fragment);
      }

      /**
       * The factory is read through the explicitly qualified root field.
       */
      private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects the view-model factory into OnboardingLocationFragment.
     */
    private final class OnboardingLocationFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent {
      private OnboardingLocationFragmentSubcomponentImpl(OnboardingLocationFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingLocationFragment fragment) {
        injectOnboardingLocationFragment(fragment);
      }

      /**
       * Same memoized factory as the other fragments.
       */
      private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
        OnboardingLocationFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * OnboardingDataConsentFragment gets the shared view-model factory.
     */
    private final class OnboardingDataConsentFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent {
      private OnboardingDataConsentFragmentSubcomponentImpl(OnboardingDataConsentFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingDataConsentFragment fragment) {
        injectOnboardingDataConsentFragment(fragment);
      }

      /**
       * One member set, the instance returned.
       */
      private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(
          OnboardingDataConsentFragment instance) {
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * LegalInfoFragment receives the shared preferences only.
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
       * The same preferences instance that DepartureActivity itself receives.
       */
      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        LegalInfoFragment_MembersInjector.injectPreferences(
            instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Keeps LegalInfoDetailFragment resolvable in DepartureActivity's fragment map.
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
     * Injects the view-model factory into TextSearchFragment.
     */
    private final class TextSearchFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent {
      private TextSearchFragmentSubcomponentImpl(TextSearchFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(TextSearchFragment fragment) {
        injectTextSearchFragment(fragment);
      }

      /**
       * Shared factory from the root component.
       */
      private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
        TextSearchFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

        /**
         * Builder for HomePageFragment under DepartureActivity; the deeper indentation does not
         * change its nesting, and it is still a member of this subcomponent.
         */
        private final class HomePageFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
            private HomePageFragment seedInstance;

            /**
             * checkNotNull rejects a null fragment.
             */
            @Override
            public void seedInstance(HomePageFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            /**
             * Throws IllegalStateException naming HomePageFragment when unseeded.
             */
            @Override
            public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
                }
                return new HomePageFragmentSubcomponentImpl(this);
            }
        }

        /**
         * HomePageFragment receives the shared view-model factory.
         */
        private final class HomePageFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
            private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomePageFragment instance) {
                injectHomePageFragment(instance);
            }

            /**
             * Sets the factory and returns the fragment.
             */
            private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
                HomePageFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for POIFilterFragment under DepartureActivity.
         */
        private final class POIFilterFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
            private POIFilterFragment seedInstance;

            /**
             * Null seed rejected.
             */
            @Override
            public void seedInstance(POIFilterFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            /**
             * Refuses to build unseeded.
             */
            @Override
            public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(POIFilterFragment.class.getCanonicalName() + " must be set");
                }
                return new POIFilterFragmentSubcomponentImpl(this);
            }
        }

        /**
         * POIFilterFragment receives both the view-model factory and the shared preferences.
         */
        private final class POIFilterFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
            private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(POIFilterFragment instance) {
                injectPOIFilterFragment(instance);
            }

            /**
             * Both values come from memoized root providers, so they match what DepartureActivity
             * and DepartureMapViewModel see.
             */
            private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
                POIFilterFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                POIFilterFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
                return instance;
            }
        }

        /**
         * Builder for DepartureMapFragment under DepartureActivity.
         */
        private final class DepartureMapFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
            private DepartureMapFragment seedInstance;

            /**
             * Stores the non-null fragment.
             */
            @Override
            public void seedInstance(DepartureMapFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            /**
             * A missing seed raises IllegalStateException.
             */
            @Override
            public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(DepartureMapFragment.class.getCanonicalName() + " must be set");
                }
                return new DepartureMapFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Injects the view-model factory into DepartureMapFragment.
         */
        private final class DepartureMapFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
            private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DepartureMapFragment instance) {
                injectDepartureMapFragment(instance);
            }

            /**
             * Shared memoized factory.
             */
            private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
                DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for DepartureBoardFragment under DepartureActivity.
         */
        private final class DepartureBoardFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
            private DepartureBoardFragment seedInstance;

            /**
             * checkNotNull guards the seed.
             */
            @Override
            public void seedInstance(DepartureBoardFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            /**
             * Throws IllegalStateException naming DepartureBoardFragment when unseeded.
             */
            @Override
            public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(DepartureBoardFragment.class.getCanonicalName() + " must be set");
                }
                return new DepartureBoardFragmentSubcomponentImpl(this);
            }
        }

        /**
         * DepartureBoardFragment gets the shared view-model factory.
         */
        private final class DepartureBoardFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent {
            private DepartureBoardFragmentSubcomponentImpl(DepartureBoardFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DepartureBoardFragment instance) {
                injectDepartureBoardFragment(instance);
            }

            /**
             * One member set, the instance returned.
             */
            private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
                DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for SignScannerNoARFragment under DepartureActivity.
         */
        private final class SignScannerNoARFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
            private SignScannerNoARFragment seedInstance;

            /**
             * Null seed rejected.
             */
            @Override
            public void seedInstance(SignScannerNoARFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            /**
             * Guard against an unseeded build.
             */
            @Override
            public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SignScannerNoARFragment.class.getCanonicalName() + " must be set");
                }
                return new SignScannerNoARFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Injects the view-model factory into SignScannerNoARFragment.
         */
        private final class SignScannerNoARFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
            private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SignScannerNoARFragment instance) {
                injectSignScannerNoARFragment(instance);
            }

            /**
             * Factory from the root's memoized provider.
             */
            private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
                SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for SignScannerFragment under DepartureActivity.
         */
        private final class SignScannerFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
            private SignScannerFragment seedInstance;

            /**
             * Stores the non-null fragment.
             */
            @Override
            public void seedInstance(SignScannerFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            /**
             * Refuses to build unseeded.
             */
            @Override
            public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SignScannerFragment.class.getCanonicalName() + " must be set");
                }
                return new SignScannerFragmentSubcomponentImpl(this);
            }
        }

        /**
         * SignScannerFragment receives the shared view-model factory.
         */
        private final class SignScannerFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent {
            private SignScannerFragmentSubcomponentImpl(SignScannerFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SignScannerFragment instance) {
                injectSignScannerFragment(instance);
            }

            /**
             * Sets the factory and returns the fragment.
             */
            private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
                SignScannerFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }
  }

  /**
   * Subcomponent for one ARActivity injection. It sets only the fragment dispatcher on the
   * activity and owns its own twelve fragment builder and impl classes.
   */
  private final class ARActivitySubcomponentImpl
      implements ARActivityModule_ContributeARActivity.ARActivitySubcomponent {

        /**
         * Calling initialize here is fine even though the provider fields are declared further
         * down: those fields have no initializers, and field initializers would run before this
         * constructor body in any case.
         */
        private ARActivitySubcomponentImpl(ARActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Twelve-entry map from fragment class to builder provider for fragments hosted by
         * ARActivity.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // The size hint 12 matches the puts, and the raw casts widen each builder provider to
            // the map's declared value type.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                    newMapBuilder(12)
                        .put(SignScannerFragment.class, (Provider) signScannerFragmentSubcomponentBuilderProvider)
                        .put(SignScannerNoARFragment.class, (Provider) signScannerNoARFragmentSubcomponentBuilderProvider)
                        .put(DepartureBoardFragment.class,
                                (Provider) departureBoardFragmentSubcomponentBuilderProvider)
                        .put(DepartureMapFragment.class,
                                (Provider) departureMapFragmentSubcomponentBuilderProvider)
                        .put(POIFilterFragment.class, (Provider) pOIFilterFragmentSubcomponentBuilderProvider)
                        .put(HomePageFragment.class, (Provider) homePageFragmentSubcomponentBuilderProvider)
                        .put(OnboardingCameraFragment.class, (Provider) onboardingCameraFragmentSubcomponentBuilderProvider)
                        .put(OnboardingLocationFragment.class,
                                (Provider) onboardingLocationFragmentSubcomponentBuilderProvider)
                        .put(OnboardingDataConsentFragment.class,
                                (Provider) onboardingDataConsentFragmentSubcomponentBuilderProvider)
                        .put(LegalInfoFragment.class, (Provider) legalInfoFragmentSubcomponentBuilderProvider)
                        .put(LegalInfoDetailFragment.class,
                                (Provider) legalInfoDetailFragmentSubcomponentBuilderProvider)
                        .put(TextSearchFragment.class, (Provider) textSearchFragmentSubcomponentBuilderProvider)
                        .build();
        }

        /**
         * New dispatcher over a new map per call; the ARActivity injection below is the only
         * caller.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * These twelve provider fields are filled by initialize; the map above reads them only
         * when inject runs, by which time they are assigned.
         */
        private Provider<FragmentBuildersModule_ContributeSignScannerFragment
                .SignScannerFragmentSubcomponent.Builder> signScannerFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeSignScannerNoARFragment
                .SignScannerNoARFragmentSubcomponent.Builder> signScannerNoARFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeDepartureBoardFragment
                .DepartureBoardFragmentSubcomponent.Builder> departureBoardFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeDepartureMapFragment
                .DepartureMapFragmentSubcomponent.Builder> departureMapFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributePOIFilterFragment
                .POIFilterFragmentSubcomponent.Builder> pOIFilterFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeHomePageFragment
                .HomePageFragmentSubcomponent.Builder> homePageFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeOnboardingCameraFragment
                .OnboardingCameraFragmentSubcomponent.Builder> onboardingCameraFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeOnboardingLocationFragment
                .OnboardingLocationFragmentSubcomponent.Builder>
                onboardingLocationFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeOnboardingDataConsentFragment
                .OnboardingDataConsentFragmentSubcomponent.Builder>
                onboardingDataConsentFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeLegalInfoFragment
                .LegalInfoFragmentSubcomponent.Builder> legalInfoFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeLegalInfoDetailFragment
                .LegalInfoDetailFragmentSubcomponent.Builder> legalInfoDetailFragmentSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeTextSearchFragment
                .TextSearchFragmentSubcomponent.Builder> textSearchFragmentSubcomponentBuilderProvider;

        /**
         * Each provider returns a builder from this subcomponent's nested classes, so fragments
         * hosted by ARActivity use the builder and impl classes declared below.
         */
        private void initialize(final ARActivitySubcomponentBuilder builder) {
            // Lazy: a SignScannerFragment builder is created only when the dispatcher injects one.
            this.signScannerFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeSignScannerFragment.
                        SignScannerFragmentSubcomponent.Builder get() {
                    return new SignScannerFragmentSubcomponentBuilder();
                }
            };

            this.signScannerNoARFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeSignScannerNoARFragment.
                            SignScannerNoARFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeSignScannerNoARFragment
                        .SignScannerNoARFragmentSubcomponent.Builder get() {
                    return new SignScannerNoARFragmentSubcomponentBuilder();
                }
            };

            this.departureBoardFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeDepartureBoardFragment.
                            DepartureBoardFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeDepartureBoardFragment
                        .DepartureBoardFragmentSubcomponent.Builder get() {
                    return new DepartureBoardFragmentSubcomponentBuilder();
                }
            };

            this.departureMapFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeDepartureMapFragment.
                            DepartureMapFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeDepartureMapFragment
                        .DepartureMapFragmentSubcomponent.Builder get() {
                    return new DepartureMapFragmentSubcomponentBuilder();
                }
            };

            this.pOIFilterFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributePOIFilterFragment.
                            POIFilterFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributePOIFilterFragment
                        .POIFilterFragmentSubcomponent.Builder get() {
                    return new POIFilterFragmentSubcomponentBuilder();
                }
            };

            this.homePageFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeHomePageFragment
                        .HomePageFragmentSubcomponent.Builder get() {
                    return new HomePageFragmentSubcomponentBuilder();
                }
            };

            this.onboardingCameraFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeOnboardingCameraFragment.
                            OnboardingCameraFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeOnboardingCameraFragment.
                        OnboardingCameraFragmentSubcomponent.Builder get() {
                    return new OnboardingCameraFragmentSubcomponentBuilder();
                }
            };

            this.onboardingLocationFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeOnboardingLocationFragment
                            .OnboardingLocationFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeOnboardingLocationFragment
                        .OnboardingLocationFragmentSubcomponent.Builder get() {
                    return new OnboardingLocationFragmentSubcomponentBuilder();
                }
            };

            this.onboardingDataConsentFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeOnboardingDataConsentFragment
                            .OnboardingDataConsentFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeOnboardingDataConsentFragment
                        .OnboardingDataConsentFragmentSubcomponent.Builder get() {
                    return new OnboardingDataConsentFragmentSubcomponentBuilder();
                }
            };

            this.legalInfoFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeLegalInfoFragment
                            .LegalInfoFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeLegalInfoFragment
                        .LegalInfoFragmentSubcomponent.Builder get() {
                    return new LegalInfoFragmentSubcomponentBuilder();
                }
            };

            this.legalInfoDetailFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeLegalInfoDetailFragment
                            .LegalInfoDetailFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeLegalInfoDetailFragment.
                        LegalInfoDetailFragmentSubcomponent.Builder get() {
                    return new LegalInfoDetailFragmentSubcomponentBuilder();
                }
            };

            this.textSearchFragmentSubcomponentBuilderProvider = new Provider
                    <FragmentBuildersModule_ContributeTextSearchFragment
                            .TextSearchFragmentSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeTextSearchFragment.
                        TextSearchFragmentSubcomponent.Builder get() {
                    return new TextSearchFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Called by the activity dispatcher after it builds this subcomponent.
         */
        @Override
        public void inject(ARActivity instance) {
            injectARActivity(instance);
        }

        /**
         * ARActivity receives only the fragment dispatcher, through which its fragments obtain the
         * view-model factory or preferences.
         */
        private ARActivity injectARActivity(ARActivity instance) {
            ARActivity_MembersInjector.injectDispatchingAndroidInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

    /**
     * Builder for LegalInfoFragment under ARActivity.
     */
    private final class LegalInfoFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent.Builder {
      private LegalInfoFragment seedInstance;

      /**
       * Throws IllegalStateException naming LegalInfoFragment when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeLegalInfoFragment.LegalInfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull rejects a null fragment.
       */
      @Override
      public void seedInstance(LegalInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * LegalInfoFragment receives the shared preferences only.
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
       * The memoized preferences provider from the root component.
       */
      private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment instance) {
        LegalInfoFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for LegalInfoDetailFragment under ARActivity; a seed is required even though nothing
     * is injected.
     */
    private final class LegalInfoDetailFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent.Builder {
      private LegalInfoDetailFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException.
       */
      @Override
      public FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LegalInfoDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalInfoDetailFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(LegalInfoDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * A no-op injector that keeps LegalInfoDetailFragment resolvable in ARActivity's fragment map.
     */
    private final class LegalInfoDetailFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLegalInfoDetailFragment.LegalInfoDetailFragmentSubcomponent {
      private LegalInfoDetailFragmentSubcomponentImpl(LegalInfoDetailFragmentSubcomponentBuilder builder) {
      }

      /**
       * Empty because the fragment takes no members; the dispatcher's call still succeeds.
       */
      @Override
      public void inject(LegalInfoDetailFragment fragment) {
      }
    }

    /**
     * Builder for TextSearchFragment under ARActivity.
     */
    private final class TextSearchFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent.Builder {
      private TextSearchFragment seedInstance;

      /**
       * Refuses to build unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TextSearchFragment.class.getCanonicalName() + " must be set");
        }
        return new TextSearchFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(TextSearchFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the view-model factory into TextSearchFragment.
     */
    private final class TextSearchFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeTextSearchFragment.TextSearchFragmentSubcomponent {
      private TextSearchFragmentSubcomponentImpl(TextSearchFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(TextSearchFragment fragment) {
        injectTextSearchFragment(fragment);
      }

      /**
       * Shared factory from the root component.
       */
      private TextSearchFragment injectTextSearchFragment(TextSearchFragment instance) {
        TextSearchFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingDataConsentFragment under ARActivity.
     */
    private final class OnboardingDataConsentFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent.Builder {
      private OnboardingDataConsentFragment seedInstance;

      /**
       * Throws IllegalStateException when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingDataConsentFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingDataConsentFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull guards the seed.
       */
      @Override
      public void seedInstance(OnboardingDataConsentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * OnboardingDataConsentFragment receives the shared view-model factory.
     */
    private final class OnboardingDataConsentFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingDataConsentFragment.OnboardingDataConsentFragmentSubcomponent {
      private OnboardingDataConsentFragmentSubcomponentImpl(OnboardingDataConsentFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingDataConsentFragment fragment) {
        injectOnboardingDataConsentFragment(fragment);
      }

      /**
       * One member set, the instance returned.
       */
      private OnboardingDataConsentFragment injectOnboardingDataConsentFragment(
          OnboardingDataConsentFragment instance) {
        OnboardingDataConsentFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingLocationFragment under ARActivity.
     */
    private final class OnboardingLocationFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent.Builder {
      private OnboardingLocationFragment seedInstance;

      /**
       * Guard against an unseeded build.
       */
      @Override
      public FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingLocationFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingLocationFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(OnboardingLocationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the view-model factory into OnboardingLocationFragment.
     */
    private final class OnboardingLocationFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingLocationFragment.OnboardingLocationFragmentSubcomponent {
      private OnboardingLocationFragmentSubcomponentImpl(OnboardingLocationFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingLocationFragment fragment) {
        injectOnboardingLocationFragment(fragment);
      }

      /**
       * Same memoized factory as its siblings.
       */
      private OnboardingLocationFragment injectOnboardingLocationFragment(OnboardingLocationFragment instance) {
        OnboardingLocationFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for OnboardingCameraFragment under ARActivity.
     */
    private final class OnboardingCameraFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent.Builder {
      private OnboardingCameraFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException naming the camera fragment.
       */
      @Override
      public FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(OnboardingCameraFragment.class.getCanonicalName() + " must be set");
        }
        return new OnboardingCameraFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(OnboardingCameraFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * OnboardingCameraFragment receives only the view-model factory.
     */
    private final class OnboardingCameraFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOnboardingCameraFragment.OnboardingCameraFragmentSubcomponent {
      private OnboardingCameraFragmentSubcomponentImpl(OnboardingCameraFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OnboardingCameraFragment fragment) {
        injectOnboardingCameraFragment(fragment);
      }

      /**
       * Sets the factory and returns the fragment.
       */
      private OnboardingCameraFragment injectOnboardingCameraFragment(OnboardingCameraFragment instance) {
        OnboardingCameraFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for HomePageFragment under ARActivity.
     */
    private final class HomePageFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
      private HomePageFragment seedInstance;

      /**
       * Refuses to build unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull rejects null.
       */
      @Override
      public void seedInstance(HomePageFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * HomePageFragment gets the shared view-model factory.
     */
    private final class HomePageFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
      private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HomePageFragment fragment) {
        injectHomePageFragment(fragment);
      }

      /**
       * Factory from the root's memoized provider.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        HomePageFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for POIFilterFragment under ARActivity.
     */
    private final class POIFilterFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
      private POIFilterFragment seedInstance;

      /**
       * Throws IllegalStateException when no POIFilterFragment was seeded.
       */
      @Override
      public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(POIFilterFragment.class.getCanonicalName() + " must be set");
        }
        return new POIFilterFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(POIFilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * POIFilterFragment receives both the view-model factory and the shared preferences.
     */
    private final class POIFilterFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
      private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(POIFilterFragment fragment) {
        injectPOIFilterFragment(fragment);
      }

      /**
       * Two independent field sets from memoized root providers.
       */
      private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
        POIFilterFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        POIFilterFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for DepartureMapFragment under ARActivity.
     */
    private final class DepartureMapFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
      private DepartureMapFragment seedInstance;

      /**
       * A missing seed raises IllegalStateException.
       */
      @Override
      public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureMapFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureMapFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(DepartureMapFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the view-model factory into DepartureMapFragment.
     */
    private final class DepartureMapFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
      private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureMapFragment fragment) {
        injectDepartureMapFragment(fragment);
      }

      /**
       * Shared memoized factory.
       */
      private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
        DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for DepartureBoardFragment under ARActivity.
     */
    private final class DepartureBoardFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
      private DepartureBoardFragment seedInstance;

      /**
       * Guard against an unseeded build.
       */
      @Override
      public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DepartureBoardFragment.class.getCanonicalName() + " must be set");
        }
        return new DepartureBoardFragmentSubcomponentImpl(this);
      }

      /**
       * checkNotNull guards the seed.
       */
      @Override
      public void seedInstance(DepartureBoardFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * DepartureBoardFragment receives the shared view-model factory.
     */
    private final class DepartureBoardFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent {
      private DepartureBoardFragmentSubcomponentImpl(DepartureBoardFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DepartureBoardFragment fragment) {
        injectDepartureBoardFragment(fragment);
      }

      /**
       * One member set, the instance returned.
       */
      private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
        DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SignScannerNoARFragment under ARActivity.
     */
    private final class SignScannerNoARFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
      private SignScannerNoARFragment seedInstance;

      /**
       * Throws IllegalStateException naming SignScannerNoARFragment when unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerNoARFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerNoARFragmentSubcomponentImpl(this);
      }

      /**
       * Null seed rejected.
       */
      @Override
      public void seedInstance(SignScannerNoARFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects the view-model factory into SignScannerNoARFragment.
     */
    private final class SignScannerNoARFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
      private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SignScannerNoARFragment fragment) {
        injectSignScannerNoARFragment(fragment);
      }

      /**
       * Factory from the root component.
       */
      private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
        SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for SignScannerFragment under ARActivity.
     */
    private final class SignScannerFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
      private SignScannerFragment seedInstance;

      /**
       * Refuses to build unseeded.
       */
      @Override
      public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignScannerFragment.class.getCanonicalName() + " must be set");
        }
        return new SignScannerFragmentSubcomponentImpl(this);
      }

      /**
       * Stores the non-null fragment.
       */
      @Override
      public void seedInstance(SignScannerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * SignScannerFragment receives the view-model factory, through which a new
     * SignScannerViewModel is built from the text, VVS and log repositories.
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
       * Sets the shared factory and returns the fragment; this is the last fragment injector
       * declared in the component.
       */
      private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
        SignScannerFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
