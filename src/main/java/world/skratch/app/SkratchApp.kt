package world.skratch.app

import android.app.Application
import app.di.component.AppComponent
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The manifest's Application: builds the app's [AppComponent] before anything is created, hands out
 * its injector to the activities, fragments and services that inject themselves, and starts the
 * app-wide work (asset loading) that no screen starts.
 */
class SkratchApp : Application(), HasAndroidInjector {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        appComponent = AppComponent(this)
        super.onCreate()
        appComponent.start()
    }

    override fun androidInjector(): AndroidInjector<Any> = appComponent.androidInjector
}
