package `is`.zigzag.VVSHaltestelle.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import `is`.zigzag.VVSHaltestelle.SmarteHaltestelleApp
import javax.inject.Singleton

/**
 * The application graph. Its implementation is the checked-in DaggerAppComponent; the builder
 * takes only the application, and the AppModule is created by the builder itself.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ARActivityModule::class,
        ViewModelModule::class
    ]
)
interface AppComponent {
    @Component.Builder
    interface Builder {
        /**
         * The application given here is the Application that AppModule's providers receive.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(app: SmarteHaltestelleApp)
}
