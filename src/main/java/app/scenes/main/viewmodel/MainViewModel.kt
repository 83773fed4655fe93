/*
 * Maps the credentials manager's login-state stream to a MainState for the main screen. A forever
 * observer is attached in init and detached in onCleared or by setObserving(false). Each
 * login-state emission runs a debounced block that reads the current user and publishes LoggedIn
 * or LoggedOut. Only the first published state has showPrompt true, and an emission of the same
 * kind as the current state is dropped.
 */
package app.scenes.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.state.LoginState
import app.covid.user.UserCredentialsManager
import app.scenes.main.state.MainState
import app.ui.navigation.Debouncer
import javax.inject.Inject

class MainViewModel @Inject
constructor(private val userManager: UserCredentialsManager, private val debounceHelper: Debouncer) : ViewModel() {

    private val mainState = MutableLiveData<MainState>()

    val observableState: LiveData<MainState> = mainState

    /**
     * An observer for the login state. Reads the current user ([UserCredentialsManager.getUserState]) and sets
     * [mainState] to [MainState.LoggedIn] or [MainState.LoggedOut] when the kind of state changes.
     */
    private val userObserver = Observer<LoginState> {

        debounceHelper.debounce(0L, viewModelScope) {

            val user = userManager.getUserState()

            // This is true only while nothing has been published yet.
            val showPrompt = mainState.value == null

            val mainState = if (user == null) {
                MainState.LoggedOut(showPrompt)
            } else {
                MainState.LoggedIn(showPrompt)
            }

            // Only the class is compared. After LoggedOut(true), a second null user yields
            // LoggedOut(false), which has the same class, so nothing is posted. A later login
            // posts LoggedIn(false).
            if (this@MainViewModel.mainState.value?.javaClass != mainState.javaClass) {
                this@MainViewModel.mainState.value = mainState
            }
        }
    }

    init {
        setObserving(true)
    }

    fun setObserving(observe: Boolean) {

        if (observe) {
            // observeForever is not bound to any lifecycle, so the observer stays attached until
            // removeObserver runs, as onCleared does.
            userManager.userState.observeForever(userObserver)
        } else {
            userManager.userState.removeObserver(userObserver)
        }
    }

    override fun onCleared() {
        setObserving(false)
    }
}
