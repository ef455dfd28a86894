package is.zigzag.VVSHaltestelle.di;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import is.zigzag.VVSHaltestelle.activity.ARActivity;
import is.zigzag.VVSHaltestelle.activity.ARActivity_MembersInjector;
import is.zigzag.VVSHaltestelle.activity.DepartureActivity;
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
 * Root component. Its inner subcomponents read vVSViewModelFactoryProvider and
 * provideSharedPreferencesProvider from here, so both fields must hold providers before any
 * fragment is injected.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Subcomponent for DepartureActivity. It holds the builder and implementation pairs for the
     * departure-related fragments.
     */
    private final class DepartureActivitySubcomponentImpl implements
            ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent {
        /**
         * The builder is only passed in to enforce the seed check in build(). No state is copied
         * from it.
         */
        private DepartureActivitySubcomponentImpl(DepartureActivitySubcomponentBuilder builder) {
        }

        /**
         * Adds no members to DepartureActivity. The fragments below get their dependencies through
         * their own subcomponents.
         */
        @Override
        public void inject(DepartureActivity instance) {
        }

        /**
         * Builder for one HomePageFragment subcomponent. seedInstance must be called before
         * build().
         */
        private final class HomePageFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent.Builder {
            private HomePageFragment seedInstance;

            @Override
            public void seedInstance(HomePageFragment instance) {
                // A null fragment fails here, at seeding, rather than later at injection.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent build() {
                // Guards against build() being called without a seed. The message names the class
                // that is missing.
                if (seedInstance == null) {
                    throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
                }
                // The seed is only checked, never injected here. inject() takes the fragment again
                // as its argument.
                return new HomePageFragmentSubcomponentImpl(this);
            }
        }

        private final class HomePageFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeHomePageFragment.HomePageFragmentSubcomponent {
            private HomePageFragmentSubcomponentImpl(HomePageFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomePageFragment instance) {
                injectHomePageFragment(instance);
            }

            /**
             * Sets only the view model factory on HomePageFragment. The provider is asked for a
             * value on every injection.
             */
            private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
                HomePageFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for a POIFilterFragment subcomponent, with the same seed rules as the other
         * builders.
         */
        private final class POIFilterFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent.Builder {
            private POIFilterFragment seedInstance;

            @Override
            public void seedInstance(POIFilterFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(POIFilterFragment.class.getCanonicalName() + " must be set");
                }
                return new POIFilterFragmentSubcomponentImpl(this);
            }
        }

        private final class POIFilterFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributePOIFilterFragment.POIFilterFragmentSubcomponent {
            private POIFilterFragmentSubcomponentImpl(POIFilterFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(POIFilterFragment instance) {
                injectPOIFilterFragment(instance);
            }

            /**
             * POIFilterFragment is the only fragment here that also receives SharedPreferences.
             * Both providers must be set on the root component.
             */
            private POIFilterFragment injectPOIFilterFragment(POIFilterFragment instance) {
                POIFilterFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                POIFilterFragment_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
                return instance;
            }
        }

        /**
         * Builder for a DepartureMapFragment subcomponent. It needs a non-null seed before
         * build().
         */
        private final class DepartureMapFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent.Builder {
            private DepartureMapFragment seedInstance;

            @Override
            public void seedInstance(DepartureMapFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(DepartureMapFragment.class.getCanonicalName() + " must be set");
                }
                return new DepartureMapFragmentSubcomponentImpl(this);
            }
        }

        private final class DepartureMapFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeDepartureMapFragment.DepartureMapFragmentSubcomponent {
            private DepartureMapFragmentSubcomponentImpl(DepartureMapFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DepartureMapFragment instance) {
                injectDepartureMapFragment(instance);
            }

            /**
             * Injects only the view model factory into DepartureMapFragment.
             */
            private DepartureMapFragment injectDepartureMapFragment(DepartureMapFragment instance) {
                DepartureMapFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for a DepartureBoardFragment subcomponent. It needs a non-null seed before
         * build().
         */
        private final class DepartureBoardFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent.Builder {
            private DepartureBoardFragment seedInstance;

            @Override
            public void seedInstance(DepartureBoardFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(DepartureBoardFragment.class.getCanonicalName() + " must be set");
                }
                return new DepartureBoardFragmentSubcomponentImpl(this);
            }
        }

        private final class DepartureBoardFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeDepartureBoardFragment.DepartureBoardFragmentSubcomponent {
            private DepartureBoardFragmentSubcomponentImpl(DepartureBoardFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DepartureBoardFragment instance) {
                injectDepartureBoardFragment(instance);
            }

            /**
             * Injects only the view model factory into DepartureBoardFragment.
             */
            private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
                DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for a SignScannerNoARFragment subcomponent. It needs a non-null seed before
         * build().
         */
        private final class SignScannerNoARFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent.Builder {
            private SignScannerNoARFragment seedInstance;

            @Override
            public void seedInstance(SignScannerNoARFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SignScannerNoARFragment.class.getCanonicalName() + " must be set");
                }
                return new SignScannerNoARFragmentSubcomponentImpl(this);
            }
        }

        private final class SignScannerNoARFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeSignScannerNoARFragment.SignScannerNoARFragmentSubcomponent {
            private SignScannerNoARFragmentSubcomponentImpl(SignScannerNoARFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SignScannerNoARFragment instance) {
                injectSignScannerNoARFragment(instance);
            }

            /**
             * Injects only the view model factory into SignScannerNoARFragment.
             */
            private SignScannerNoARFragment injectSignScannerNoARFragment(SignScannerNoARFragment instance) {
                SignScannerNoARFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Builder for a SignScannerFragment subcomponent. It needs a non-null seed before build().
         */
        private final class SignScannerFragmentSubcomponentBuilder extends
                FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent.Builder {
            private SignScannerFragment seedInstance;

            @Override
            public void seedInstance(SignScannerFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SignScannerFragment.class.getCanonicalName() + " must be set");
                }
                return new SignScannerFragmentSubcomponentImpl(this);
            }
        }

        private final class SignScannerFragmentSubcomponentImpl implements
                FragmentBuildersModule_ContributeSignScannerFragment.SignScannerFragmentSubcomponent {
            private SignScannerFragmentSubcomponentImpl(SignScannerFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SignScannerFragment instance) {
                injectSignScannerFragment(instance);
            }

            /**
             * Injects only the view model factory into SignScannerFragment.
             */
            private SignScannerFragment injectSignScannerFragment(SignScannerFragment instance) {
                SignScannerFragment_MembersInjector.injectViewModelFactory(instance, vVSViewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builder for the DepartureActivity subcomponent. A null instance is rejected in seedInstance,
     * and a missing one in build().
     */
    private final class DepartureActivitySubcomponentBuilder extends
            ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent.Builder {
        private DepartureActivity seedInstance;

        @Override
        public void seedInstance(DepartureActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ARActivityModule_ContributeDepartureActivity.DepartureActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DepartureActivity.class.getCanonicalName() + " must be set");
            }
            return new DepartureActivitySubcomponentImpl(this);
        }
    }

    /**
     * Shared by every fragment injection below. Each call to get() happens at injection time, not
     * when a subcomponent is built.
     */
    private Provider<VVSViewModelFactory> vVSViewModelFactoryProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Subcomponent for ARActivity. It gives the activity a dispatching injector that maps each
     * supported fragment class to a builder for that fragment's subcomponent.
     */
    private final class ARActivitySubcomponentImpl implements
            ARActivityModule_ContributeARActivity.ARActivitySubcomponent {

        /**
         * initialize() must run here, in the constructor. getMapOfClassOfAndProviderOfFactoryOf
         * reads the provider fields, and they would still be null before it.
         */
        private ARActivitySubcomponentImpl(ARActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Keys are concrete fragment classes. A fragment class that has no entry here cannot be
         * injected through this activity's injector.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // The capacity of 12 matches the twelve entries below. When adding or removing a
            // fragment, keep the count and the entries in step.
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
         * A new dispatching injector and a new map are built on every call. Callers should fetch
         * the injector once rather than in a loop.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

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
         * Each provider returns a new builder on every get(). Two fragments of the same class
         * therefore never share a builder or a seed.
         */
        private void initialize(final ARActivitySubcomponentBuilder builder) {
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

        @Override
        public void inject(ARActivity instance) {
            injectARActivity(instance);
        }

        /**
         * Sets the activity's fragment injector. Fragments hosted by ARActivity can be injected
         * only after this has run.
         */
        private ARActivity injectARActivity(ARActivity instance) {
            ARActivity_MembersInjector.injectDispatchingAndroidInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }
}
