/*
 * Hosts the main screen. It observes MainViewModel and swaps the full-screen container between
 * MainControllerFragment when logged in and TutorialContainerFragment when logged out. Two
 * FragmentNavigator instances share supportFragmentManager: one for full-screen fragments in
 * fragmentContainerAM and one for sheets in bottomSheetContainerAM. Both the launching intent and
 * later ones from onNewIntent are routed to the current MainControllerFragment through
 * IntentRouteAction. Injection in onPreCreate must precede setupViews, which reads
 * viewModelFactory, and setupViews must precede onContentReady, which reads viewModel.
 */
package world.skratch.app.scenes.main.container.ui

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseSheetDialogFragment
import app.ui.base.BaseViewBindingActivity
import app.ui.base.BaseViewBindingFragment
import app.ui.base.FragmentHostListener
import app.ui.view.runDelayed
import app.injection.viewmodels.ViewModelFactory
import app.ui.navigation.FragmentNavigator
import app.ui.navigation.ReplaceFragmentAction
import app.ui.navigation.TransitionType
import app.scenes.main.state.MainState
import app.scenes.main.viewmodel.MainViewModel
import app.ixralio.ui.IntentRouteAction
import app.ixralio.ui.MainControllerFragment
import app.tutorial.container.TutorialContainerFragment
import app.ui.view.hideKeyboard
import app.ui.view.observe
import app.ui.view.setupWindow
import world.skratch.app.R
import world.skratch.app.databinding.ActivityMainBinding
import world.skratch.app.scenes.map.appmap.ui.AppMapFragment
import world.skratch.app.scenes.memory.uploader.listmemories.ui.UploaderContainerActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>(), FragmentHostListener {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Set only when showFragment receives a MainControllerFragment; while it is null, onNewIntent
     * drops new intents without routing them.
     */
    var currentScene: MainControllerFragment? = null
    private lateinit var viewModel: MainViewModel
    private val fragmentNavigator = FragmentNavigator(supportFragmentManager, TransitionType.BOTTOM_TOP_SLOW, BaseViewBindingFragment::class.java)
    /**
     * A separate navigator gives sheets their own current fragment, which onBackPressed checks
     * apart from the main one.
     */
    private val bottomSheetNavigator = FragmentNavigator(supportFragmentManager, TransitionType.BOTTOM_TOP_FAST, BaseSheetDialogFragment::class.java)

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onPreCreate() {
        AndroidInjection.inject(this)
        setupWindow()
    }

    override fun setupViews() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onContentReady() {
        // Each emitted state replaces the container with a fresh fragment, and showPrompt picks
        // the transition: LoggedIn with showPrompt true shows a new MainControllerFragment with
        // FADE.
        observe(viewModel.observableState) { state ->
            when (state) {
                is MainState.LoggedIn -> showFragment(MainControllerFragment(), state.showPrompt)
                is MainState.LoggedOut -> showFragment(TutorialContainerFragment(), state.showPrompt)
            }
        }
    }

    fun getMapFragment(): AppMapFragment? = supportFragmentManager.findFragmentById(R.id.mapFragmentAM) as? AppMapFragment

    fun showFragment(fragment: BaseViewBindingFragment<*>, fade: Boolean) {
        if (fragment is MainControllerFragment) {
            currentScene = fragment
            // Captures the activity's intent at this moment, so the scheduled route action gets
            // the intent present when the scene was shown.
            val temp = intent
            currentScene?.let { runDelayed(closure = IntentRouteAction(it, temp)) }
        }
        hideKeyboard()
        // fade true uses FADE and false uses BOTTOM_TOP_SLOW; the keyboard is hidden before the
        // container is replaced.
        fragmentNavigator.performTransaction(false, if (fade) TransitionType.FADE else TransitionType.BOTTOM_TOP_SLOW, ReplaceFragmentAction(fragmentNavigator, fragment, R.id.fragmentContainerAM))
    }

    fun replaceFragment(fragment: BaseViewBindingFragment<*>, fade: Boolean) {
        fragmentNavigator.showFragment(R.id.fragmentContainerAM, fragment, false, fade)
    }

    fun showBottomSheetFragment(fragment: BaseSheetDialogFragment<*>, fade: Boolean) {
        bottomSheetNavigator.showFragment(R.id.bottomSheetContainerAM, fragment, false, fade)
    }

    fun openUploader(territoryName: String?) {
        val temp = Intent(this, UploaderContainerActivity::class.java)
        // The extra is added only for a non-null name, so without one the uploader gets no
        // key_territory_name extra at all.
        if (territoryName != null) {
            temp.putExtra("key_territory_name", territoryName)
        }
        startActivity(temp)
    }

    override fun onDialogResult(fragment: BaseSheetDialogFragment<*>, fade: Boolean) {
        showBottomSheetFragment(fragment, fade)
    }

    override fun onBackPressed() {
        val sheetFragment = bottomSheetNavigator.getCurrentFragment() as? BaseViewBindingFragment<*>
        val fragment = fragmentNavigator.getCurrentFragment() as? BaseViewBindingFragment<*>
        // Default back handling runs if the sheet navigator's current fragment is a
        // BaseViewBindingFragment, or else if the main fragment is absent or its
        // shouldDelayAnimation is not true; otherwise the back press is consumed with no effect.
        when {
            sheetFragment != null -> super.onBackPressed()
            fragment?.shouldDelayAnimation() != true -> super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        currentScene?.let { runDelayed(closure = IntentRouteAction(it, intent)) }
    }

    override fun onResume() {
        super.onResume()
        // Clears every notification shown by the app each time the activity returns to the
        // foreground.
        NotificationManagerCompat.from(this).cancelAll()
    }
}
