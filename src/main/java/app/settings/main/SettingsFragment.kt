/*
 * Shows the main settings screen: a header with the profile, two menu lists, a power-ups banner,
 * and delete-account, version and email rows, all filled from a view model that reloads on every
 * resume. Each tapped item's id string goes to one static dispatcher, handleSettingsAction, which
 * opens a child page, starts an intent, shows a dialog or calls the view model. Child pages are
 * added on top of this one in the parent container's child fragment manager. A back-stack listener
 * on that manager turns nested scrolling off while any child page is shown.
 */
package app.settings.main

import app.ui.view.show
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.instabug.library.Instabug
import javax.inject.Inject
import app.ui.view.dpToPx
import app.util.inject
import app.ui.view.loadImage
import core.ui.util.extensions.rateApp
import app.ui.view.onClick
import app.ui.view.observe
import world.skratch.app.R
import app.analytics.ApplicationHolder
import world.skratch.app.databinding.FragmentSettingsMainBinding
import app.maptheme.host.MapThemeFragment
import world.skratch.app.scenes.places.countrylist.ui.newCreateProfileFragment
import world.skratch.app.scenes.places.countrylist.ui.newSubItemListFragment
import app.powerups.settings.fragment.PowerUpSettingsFragment
import world.skratch.app.scenes.settings.container.ui.SettingsContainerFragment
import settings.ui.adapter.SettingsAdapter
import settings.model.SettingsMenuItem
import settings.model.avatar
import settings.model.email
import settings.model.version
import settings.model.SettingsState
import app.scenes.settings.viewmodel.SettingsMainViewModel
import app.settings.permission.view.PermissionSettingsFragment
import scenes.settings.wil.view.SettingsWilFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.base.ConfirmDialog
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.runDelayed
import world.skratch.app.ui.view.setAllOnClickListener
import app.ui.view.showGone

/**
 * Needs to sit inside a SettingsContainerFragment, because openChildFragment casts the parent to
 * that type.
 */
class SettingsFragment : BaseViewBindingFragment<FragmentSettingsMainBinding>() {

    /**
     * Created in onCreate, so it is ready before onResume, the click handlers and the state
     * observer use it.
     */
    lateinit var viewModel: SettingsMainViewModel
    /**
     * There are two adapters, one per recycler view, and each gets a click handler with its own
     * index.
     */
    lateinit var menuAdapter1: SettingsAdapter
    lateinit var menuAdapter2: SettingsAdapter

    /**
     * Filled by inject() in onPreAttach, which must run before onCreate reads it to build the view
     * model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var instabugManager: ApplicationHolder

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsMainBinding =
        FragmentSettingsMainBinding::inflate

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        // The index 0 or 1 only picks a branch in MenuItemClickHandler, and both branches go to
        // the same dispatcher.
        menuAdapter1 = SettingsAdapter(MenuItemClickHandler(0,this))
        menuAdapter2 = SettingsAdapter(MenuItemClickHandler(1,this))

        binding.settingsRecyclerView1.adapter = menuAdapter1
        binding.settingsRecyclerView2.adapter = menuAdapter2

        // Passes this fragment to ShowPageByIdAction and hands it to runDelayed instead of running
        // it at once.
        runDelayed(closure = ShowPageByIdAction(this))
    }

    /**
     * Requires parentFragment to be a SettingsContainerFragment, because the cast is unchecked.
     * The page goes into that container's fragmentContainer, not into this fragment's own views.
     */
    fun openChildFragment(fragment:Fragment) {
        val fragmentParent = parentFragment as SettingsContainerFragment
        val fm = fragmentParent.childFragmentManager

        val ft = fm.beginTransaction()
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so a page slides
        // in from the right and back out to the right on back.
        ft.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )

        // Added on top, so this page stays below the child page
        ft.add(R.id.fragmentContainer, fragment)
        // The back-stack entry lets back remove the child page. The entry count is also what the
        // listener in onPostViewCreated reads to switch nested scrolling.
        ft.addToBackStack(null)
        ft.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance comes back after a
        // configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsMainViewModel::class.java)

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. Results reach the views only through the state observer set up
        // in onPostViewCreated.
        viewModel.loadData()
    }

    override fun onPostViewCreated() {
        binding.headerGroup.setAllOnClickListener {
            openChildFragment(
                newCreateProfileFragment(null, false)
            )
        }

        // The banner goes through the same dispatcher as a menu item with id "id_power_ups", so
        // both open the same page.
        binding.settingsPuBanner.root.onClick {
            handleSettingsAction(this,"id_power_ups")
        }

        binding.tvDelete.setOnClickListener {
            // The account is deleted only when the user confirms. The safe cast means the
            // container is dismissed only if the parent really is a SettingsContainerFragment.
            ConfirmDialog(
                requireContext(),
                getString(R.string.settings_delete_alert_title),
                getString(R.string.settings_delete_alert_message),
                getString(R.string.settings_delete),
                positiveCallback = {
                    viewModel.deleteAccount()
                    val fragmentParent = parentFragment as? SettingsContainerFragment
                    fragmentParent?.dismissByUser()
                }
            ).show()
        }

        // Header gets a shadow once the content is scrolled
        binding.nestedScrollView.setOnScrollChangeListener { view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val elevation = if(scrollY > 0) requireContext().dpToPx(8f) else 0f
            // The value is compared before it is set, so the view is not written on every scroll
            // event. For example, scrollY 0 gives 0f, and any scrollY above 0 gives 8dp in pixels.
            if(binding.headerLayout.elevation != elevation)
                binding.headerLayout.elevation = elevation
        }

        // The listener goes on the parent's child manager, because that manager holds the child
        // pages added by openChildFragment.
        val parent = parentFragment

        // Nested scrolling only while no child page is shown above this one
        parent?.childFragmentManager?.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // If the fragment has no parent when the event fires, the count falls back to 0,
                // which keeps scrolling on.
                val count = parentFragment?.childFragmentManager?.backStackEntryCount ?: 0
                // With one child page pushed the count is 1, so scrolling is turned off for both
                // lists and the scroll view. When the page is popped the count is 0, and scrolling
                // is turned on again.
                val enabled = count == 0
                binding.settingsRecyclerView1.setNestedScrollingEnabled(enabled)
                binding.settingsRecyclerView2.setNestedScrollingEnabled(enabled)
                binding.nestedScrollView.setNestedScrollingEnabled(enabled)
            }
        })

        // Only SettingsState.Data updates the views. Any other state leaves them as they are.
        observe(viewModel.state) {state ->
            when(state) {
                is SettingsState.Data -> {
                    binding.tvName.text = state.initialData.name
                    binding.tvUsername.text = state.initialData.username
                    binding.imgSettingsAvatar.loadImage(state.initialData.avatar, R.drawable.ic_profile_empty, true)

                    binding.tvEmail.text = state.initialData.email
                    // Whether the email row shows depends on whether the email is non-null.
                    binding.tvEmail.showGone(
                        state.initialData.email != null
                    )
                    binding.tvVersion.text = state.initialData.version
                    // The two item lists come from the state separately, one for each adapter.
                    menuAdapter1.setItems(state.settingsMenuItem1)
                    menuAdapter2.setItems(state.settingsMenuItem2)
                }
                else -> {}
            }
        }
    }

    companion object {

        /**
         * Unknown ids match no branch and do nothing. The branches that use act?.let also do
         * nothing when the fragment is not attached to an activity.
         */
        fun handleSettingsAction(fragment: SettingsFragment,id: String) {
            val act = fragment.activity
            when(id) {
                "id_share" -> {
                    act?.let {
                        // The shared text is the share message, a newline, and the store page link
                        // built from this app's package name.
                        val url = "https://play.google.com/store/apps/details?id=" + it.packageName
                        val body = it.getString(R.string.settings_share_message) + "\n" + url
                        val intent = Intent().apply {
                            this.action = Intent.ACTION_SEND
                            this.type = "text/plain"
                            this.putExtra(Intent.EXTRA_TEXT, body)
                        }
                        // The chooser lets the user pick the sharing app and is titled with the
                        // app name.
                        it.startActivity(Intent.createChooser(intent, it.getString(R.string.app_name)))
                    }
                }
                "id_logout" -> {
                    val ctx = fragment.requireContext()
                    // There is no message, only a title. NavigateBackAction runs only when the
                    // user confirms.
                    ConfirmDialog(
                        ctx,
                        ctx.getString(R.string.settings_logout_alert_title),
                        null,
                        ctx.getString(R.string.settings_logout),
                        positiveCallback = NavigateBackAction(fragment)
                    ).show()
                }
                "id_where_you_lived" -> {
                    val wilFragment = SettingsWilFragment()
                    fragment.openChildFragment(wilFragment)
                }
                "id_rate" -> {
                    act?.let {
                        rateApp(it)
                    }
                }
                "id_follow" -> fragment.openChildFragment(
                    newSubItemListFragment(
                        fragment.getString(R.string.settings_follow),
                        arrayOf(
                            SettingsMenuItem(
                                "id_blog",
                                R.string.settings_blog,
                                R.drawable.ic_skratch,
                                R.color.newPrimary,
                                true,
                                R.string.url_blog
                            ),
                            SettingsMenuItem(
                                "id_instagram",
                                R.string.settings_instagram,
                                R.drawable.ic_instagram,
                                R.color.instagram,
                                true,
                                R.string.url_instagram
                            ),
                            SettingsMenuItem(
                                "id_tiktok",
                                R.string.settings_tiktok,
                                R.drawable.ic_tiktok,
                                R.color.black,
                                true,
                                R.string.url_tiktok
                            ),
                            SettingsMenuItem(
                                "id_twitter",
                                R.string.settings_twitter,
                                R.drawable.ic_twitter,
                                R.color.twitter,
                                true,
                                R.string.url_twitter
                            ),
                            SettingsMenuItem(
                                "id_facebook",
                                R.string.settings_facebook,
                                R.drawable.ic_facebook,
                                R.color.facebook,
                                true,
                                R.string.url_facebook
                            ),
                        )
                    )
                )
                "id_legal" -> fragment.openChildFragment(
                    newSubItemListFragment(
                        fragment.getString(R.string.settings_legal),
                        arrayOf(
                            SettingsMenuItem(
                                "id_privacy",
                                R.string.settings_privacy,
                                R.drawable.ic_lock,
                                R.color.green,
                                true,
                                R.string.url_privacy
                            ),
                            SettingsMenuItem(
                                "id_terms",
                                R.string.settings_terms,
                                R.drawable.ic_legal,
                                R.color.green,
                                true,
                                R.string.url_terms
                            )
                        )
                    )
                )
                "id_permissions" -> {
                    fragment.openChildFragment(PermissionSettingsFragment())
                }
                "id_power_ups" -> fragment.openChildFragment(PowerUpSettingsFragment())
                "id_purchase_restore" -> fragment.viewModel.restorePurchases()
                "id_feedback"  -> Instabug.show()
                "id_map_theme" -> {
                    act?.let {
                        // Shown in the activity, not through openChildFragment, so it adds no
                        // entry to the container's back stack and leaves nested scrolling on.
                        MapThemeFragment().showInActivity(it)
                    }
                }
            }

        }
    }

    /**
     * A click callback written as a class that implements Function1, so an instance can be passed
     * where a (SettingsMenuItem) -> Unit is expected. Only index 0 or 1 is valid. Any other index
     * throws on the first click.
     */
    class MenuItemClickHandler(val index: Int,val fragment: SettingsFragment) : Function1<SettingsMenuItem, Unit> {
        override fun invoke(item: SettingsMenuItem) {
            when(index){
                0 -> handleSettingsAction(
                    fragment,
                    item.id
                )
                1 -> handleSettingsAction(
                    fragment,
                    item.id
                )
                else -> throw NullPointerException()
            }
        }
    }
}
