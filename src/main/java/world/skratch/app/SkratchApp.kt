package world.skratch.app

import android.app.Application
import app.di.component.AppComponent
import com.instabug.library.Instabug
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The manifest's Application: builds the app's [AppComponent] before anything is created, hands out
 * its injector to the activities, fragments and services that inject themselves, builds Instabug
 * (the settings' feedback row opens it) and starts the app-wide work that no screen starts.
 */
class SkratchApp : Application(), HasAndroidInjector {

    /**
     * Only this class assigns the component. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        // Assigned first, so androidInjector() never reads an unset lateinit.
        appComponent = AppComponent(this)
        super.onCreate()
        Instabug.Builder(this, getString(R.string.instabug_app_token)).build()
        // Runs last, once the component and Instabug both exist.
        appComponent.start()
    }

    override fun androidInjector(): AndroidInjector<Any> = appComponent.androidInjector
}
