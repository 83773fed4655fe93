/*
 * Base for view models that start only once the asset and login state allow it and that publish a
 * state stream. Two permanent observers call tryStart or stop. tryStart marks the model running,
 * then, in a runDelayed block, turns on the subclass's observers through setObserving and calls
 * onStart. Subclasses emit through postState.
 */
package app.base.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.assets.loader.AppAssetLoader
import app.auth.state.LoginState
import app.covid.state.CovidInfoState2
import app.covid.user.UserCredentialsManager
import app.ui.view.runDelayed

abstract class BaseViewModel<S>(
    private val assetLoader: AppAssetLoader,
    private val userCredentialsManager: UserCredentialsManager
) {
    private val assetObserver = Observer<CovidInfoState2> {
        tryStart()
    }

    private val loginObserver = Observer<LoginState> {
        when (it!!) {
            LoginState.LOGGED_IN -> tryStart()
            LoginState.LOGGED_OUT -> stop()
        }
    }

    private var isRunning = false
    protected var runGlobal by this::isRunning
    private val stateData = MutableLiveData<S>()
    val state: LiveData<S> = stateData

    init {
        assetLoader.state.observeForever(assetObserver)
        userCredentialsManager.userState.observeForever(loginObserver)
    }

    /**
     * Starts only when the asset state is CovidInfoState2.Failed, the user is logged in and no run
     * is active. isRunning is set before the deferred block, so repeated asset or login updates
     * start just once.
     */
    fun tryStart() {
        if (assetLoader.state.value is CovidInfoState2.Failed) {
            if (userCredentialsManager.userState.value == LoginState.LOGGED_IN && !isRunning) {
                isRunning = true

                runDelayed {
                    setObserving(true)

                    onStart()
                }
            }
        }
    }

    abstract fun onStart()

    open fun stop() {
        setObserving(false)
        isRunning = false
    }

    abstract fun setObserving(observing: Boolean)

    protected fun postState(state: S) {
        // Every state after the first one is delayed
        runDelayed(if (stateData.value == null) {
            // The choice is made when postState is called, so calls made before the first value
            // lands all get 0L.
            0L
        } else {
            200L
        }) {
            stateData.value = state
        }
    }
}
