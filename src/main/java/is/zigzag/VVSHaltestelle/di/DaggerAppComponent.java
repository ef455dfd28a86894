package is.zigzag.VVSHaltestelle.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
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
import is.zigzag.VVSHaltestelle.activity.DepartureActivity;
import is.zigzag.VVSHaltestelle.activity.IntroductionActivity;
import is.zigzag.VVSHaltestelle.activity.LegalInfoActivity;
import is.zigzag.VVSHaltestelle.activity.OnboardingActivity;
import is.zigzag.VVSHaltestelle.activity.TextSearchActivity;
import is.zigzag.VVSHaltestelle.api.HostSelectionInterceptor;
import is.zigzag.VVSHaltestelle.api.VVSLineService;
import is.zigzag.VVSHaltestelle.api.VVSPathService;
import is.zigzag.VVSHaltestelle.api.VVSPoiService;
import is.zigzag.VVSHaltestelle.api.VVSService;
import is.zigzag.VVSHaltestelle.api.WeatherService;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureViewModel;
import is.zigzag.VVSHaltestelle.module.departure.board.DepartureViewModel_Factory;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapViewModel;
import is.zigzag.VVSHaltestelle.module.departure.map.DepartureMapViewModel_Factory;
import is.zigzag.VVSHaltestelle.module.homepage.HomePageViewModel;
import is.zigzag.VVSHaltestelle.module.homepage.HomePageViewModel_Factory;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerViewModel;
import is.zigzag.VVSHaltestelle.module.signscanner.SignScannerViewModel_Factory;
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

public final class DaggerAppComponent implements AppComponent {
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<HostSelectionInterceptor> provideHostSelectionInterceptorProvider;

  private Provider<VVSService> provideVVSServiceProvider;

  private Provider<VVSLineService> provideVVSLineServiceProvider;

  private Provider<VVSPathService> provideVVSPathServiceProvider;

  private Provider<VVSPoiService> provideVVSPoiServiceProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<VVSRepository> vVSRepositoryProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<FirebaseLogRepository> firebaseLogRepositoryProvider;

  private Provider<ARActivityModule_ContributeARActivity.ARActivitySubcomponent.Builder> aRActivitySubcomponentBuilderProvider;

  private Provider<ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent.Builder> departureActivitySubcomponentBuilderProvider;

  private Provider<ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent.Builder> introductionActivitySubcomponentBuilderProvider;

  private Provider<ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Builder> onboardingActivitySubcomponentBuilderProvider;

  private Provider<ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder> legalInfoActivitySubcomponentBuilderProvider;

  private Provider<ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent.Builder> textSearchActivitySubcomponentBuilderProvider;

  private Provider<Application> applicationProvider;

  private Provider<TextRepository> textRepositoryProvider;

  private SignScannerViewModel_Factory signScannerViewModelProvider;

  private DepartureViewModel_Factory departureViewModelProvider;

  private Provider<WeatherService> provideWeatherServiceProvider;

  private Provider<WeatherRepository> weatherRepositoryProvider;

  private DepartureMapViewModel_Factory departureMapViewModelProvider;

  private HomePageViewModel_Factory homePageViewModelProvider;

  private TextSearchViewModel_Factory textSearchViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;

  /**
   * Only the nested Builder creates this, after checking that the application is set and a module
   * exists.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // Maps each of the six activity classes to the provider of its subcomponent builder. An
    // activity whose class is not a key here cannot be injected through the dispatching injector.
    // The capacity of 6 matches the number of put() calls and must change with them.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(6).put(ARActivity.class, (Provider) aRActivitySubcomponentBuilderProvider).put(DepartureActivity.class, (Provider) departureActivitySubcomponentBuilderProvider).put(IntroductionActivity.class, (Provider) introductionActivitySubcomponentBuilderProvider).put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentBuilderProvider).put(LegalInfoActivity.class, (Provider) legalInfoActivitySubcomponentBuilderProvider).put(TextSearchActivity.class, (Provider) textSearchActivitySubcomponentBuilderProvider).build();
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // A new dispatching injector and map are built on every call. The builder providers inside are
    // shared fields, though, so each injection still starts a fresh subcomponent builder.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  private void initialize(Builder builder) {
    // Each get() returns a new builder, so every activity instance gets its own subcomponent and
    // no seed instance carries over from one activity to the next.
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
    // DoubleCheck.provider caches the first value it creates, so every provider wrapped this way
    // hands out one shared instance for the life of this component. The text repository has no
    // inputs, so it can be set up before the application provider exists.
    this.textRepositoryProvider = DoubleCheck.provider(TextRepository_Factory.create());
    // Wraps the instance already given to the builder. get() always returns that same Application
    // object.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Each provider here is built from ones assigned above it, so the order of these assignments
    // follows the dependency chain: application, then shared preferences, then the host selection
    // interceptor, then the main service. Moving a line above the provider it reads would pass a
    // null field into the factory.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, applicationProvider));
    this.provideHostSelectionInterceptorProvider = DoubleCheck.provider(AppModule_ProvideHostSelectionInterceptorFactory.create(builder.appModule, provideSharedPreferencesProvider));
    this.provideVVSServiceProvider = DoubleCheck.provider(AppModule_ProvideVVSServiceFactory.create(builder.appModule, provideHostSelectionInterceptorProvider));
    // The line, path and point-of-interest services take only the module, so unlike the main
    // service they do not go through the host selection interceptor.
    this.provideVVSLineServiceProvider = DoubleCheck.provider(AppModule_ProvideVVSLineServiceFactory.create(builder.appModule));
    this.provideVVSPathServiceProvider = DoubleCheck.provider(AppModule_ProvideVVSPathServiceFactory.create(builder.appModule));
    this.provideVVSPoiServiceProvider = DoubleCheck.provider(AppModule_ProvideVVSPoiServiceFactory.create(builder.appModule));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // The repository takes providers rather than instances, so none of these services is created
    // until the repository itself is first requested.
    this.vVSRepositoryProvider = DoubleCheck.provider(VVSRepository_Factory.create(provideVVSServiceProvider, provideVVSLineServiceProvider, provideVVSPathServiceProvider, provideVVSPoiServiceProvider, appExecutorsProvider));
    this.dataRepositoryProvider = DoubleCheck.provider(DataRepository_Factory.create(provideSharedPreferencesProvider));
    // Depends on the data repository, which in turn depends on shared preferences. All three share
    // the single cached preferences instance.
    this.firebaseLogRepositoryProvider = DoubleCheck.provider(FirebaseLogRepository_Factory.create(dataRepositoryProvider));
    // The view model factories are not wrapped in DoubleCheck. Each get() builds a fresh view
    // model from the shared repositories, so caching a view model across screens is left to
    // whatever asks for it.
    this.signScannerViewModelProvider = SignScannerViewModel_Factory.create(textRepositoryProvider, vVSRepositoryProvider, firebaseLogRepositoryProvider);
    this.departureViewModelProvider = DepartureViewModel_Factory.create(textRepositoryProvider, vVSRepositoryProvider, firebaseLogRepositoryProvider, dataRepositoryProvider);
    // The weather service and repository are only read by the departure map view model, yet they
    // are still cached for the whole component.
    this.provideWeatherServiceProvider = DoubleCheck.provider(AppModule_ProvideWeatherServiceFactory.create(builder.appModule));
    this.weatherRepositoryProvider = DoubleCheck.provider(WeatherRepository_Factory.create(provideWeatherServiceProvider, appExecutorsProvider));
    this.departureMapViewModelProvider = DepartureMapViewModel_Factory.create(weatherRepositoryProvider, vVSRepositoryProvider, provideSharedPreferencesProvider);
    this.homePageViewModelProvider = HomePageViewModel_Factory.create(vVSRepositoryProvider, dataRepositoryProvider, firebaseLogRepositoryProvider);
    this.textSearchViewModelProvider = TextSearchViewModel_Factory.create(vVSRepositoryProvider, dataRepositoryProvider, firebaseLogRepositoryProvider);
    // Each view model class maps to its own unscoped provider, which gives five entries. Adding a
    // view model means adding both a factory field and a put() here, or looking up that class in
    // the map finds nothing. The raw Provider casts are needed because the concrete factory types
    // do not match the map's generic value type.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(SignScannerViewModel.class, (Provider) signScannerViewModelProvider).put(DepartureViewModel.class, (Provider) departureViewModelProvider).put(DepartureMapViewModel.class, (Provider) departureMapViewModelProvider).put(HomePageViewModel.class, (Provider) homePageViewModelProvider).put(TextSearchViewModel.class, (Provider) textSearchViewModelProvider).build();
    // The view model factory is a single cached instance, but it holds providers rather than view
    // models. Each lookup through it still creates a new view model.
    this.vVSViewModelFactoryProvider = DoubleCheck.provider(VVSViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(SmarteHaltestelleApp app) {
    injectSmarteHaltestelleApp(app);
  }

  private SmarteHaltestelleApp injectSmarteHaltestelleApp(SmarteHaltestelleApp instance) {
    // The app receives the activity dispatching injector through member injection. This must
    // happen before any listed activity asks to be injected.
    SmarteHaltestelleApp_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  private final class TextSearchActivitySubcomponentBuilder extends ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent.Builder {
    private TextSearchActivity seedInstance;

    @Override
    public ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent build() {
      // build() refuses to run until seedInstance() has supplied the activity, since the
      // subcomponent is tied to one concrete activity.
      if (seedInstance == null) {
        throw new IllegalStateException(TextSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new TextSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TextSearchActivity instance) {
      // A null activity is rejected here, so the null check in build() only catches a builder that
      // was never seeded.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ARActivitySubcomponentBuilder extends ARActivityModule_ContributeARActivity.ARActivitySubcomponent.Builder {
    private ARActivity seedInstance;

    @Override
    public ARActivityModule_ContributeARActivity.ARActivitySubcomponent build() {
      // Same rule as the other activity builders: seedInstance must have been called with a
      // non-null activity first.
      if (seedInstance == null) {
        throw new IllegalStateException(ARActivity.class.getCanonicalName() + " must be set");
      }
      return new ARActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ARActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LegalInfoActivitySubcomponentBuilder extends ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder {
    private LegalInfoActivity seedInstance;

    @Override
    public ARActivityModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LegalInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new LegalInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LegalInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OnboardingActivitySubcomponentBuilder extends ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Builder {
    private OnboardingActivity seedInstance;

    @Override
    public ARActivityModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnboardingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class IntroductionActivitySubcomponentBuilder extends ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent.Builder {
    private IntroductionActivity seedInstance;

    @Override
    public ARActivityModule_ContributeIntroductionActivity.IntroductionActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(IntroductionActivity.class.getCanonicalName() + " must be set");
      }
      return new IntroductionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntroductionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DepartureActivitySubcomponentBuilder extends ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent.Builder {
    private DepartureActivity seedInstance;

    @Override
    public ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DepartureActivity.class.getCanonicalName() + " must be set");
      }
      return new DepartureActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DepartureActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // An unset module falls back to a default AppModule, so callers only have to supply the
      // application.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The application has no default, because shared preferences and everything built on them
      // depend on it. Building without calling application() fails here rather than later inside a
      // provider.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Rejects null right away, so build() can treat a non-null field as meaning application()
      // was called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  private final class TextSearchActivitySubcomponentImpl implements ARActivityModule_ContributeTextSearchActivity.TextSearchActivitySubcomponent {
    /**
     * One builder provider per fragment type that this activity can host and inject.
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
     * Each activity subcomponent holds its own fragment builder providers, so fragments inside
     * this activity are injected from this subcomponent, not from the app component.
     */
    private TextSearchActivitySubcomponentImpl(TextSearchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }
  }

}
