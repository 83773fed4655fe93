/*
 * Shows fragments in a container through a FragmentManager, building each change as a transaction
 * from an action object. showFragment first hides the newest fragment of the navigator's class,
 * then adds the new one through ShowFragmentAction. Every change goes through performTransaction,
 * which picks animations from the given or default TransitionType and commits. A back-stack
 * listener registered at construction shows whatever fragment is current after each back-stack
 * change, so a fragment hidden earlier reappears once the one above it is popped.
 */
package app.ui.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.base.BaseSheetDialogFragment
import app.ui.base.BaseViewBindingFragment
import world.skratch.app.R

class FragmentNavigator<F : BaseViewBindingFragment<*>>(
        val fragmentManager: FragmentManager,
        val transitionAnimation: TransitionType,
        private val fragmentClass: Class<F>
) {
    /**
     * Holds the tag of each fragment that ShowFragmentAction adds, appended once per show with
     * duplicates kept.
     */
    val addedTags: ArrayList<String> = ArrayList()

    init {
        fragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // After a pop, the newest matching fragment is the one beneath, which an earlier
                // showFragment hid. Showing it again, with no back-stack entry and the default
                // animation, makes it visible.
                val now = getCurrentFragment()
                if (now != null) {
                    performTransaction(
                            addToBackStack = false,
                            transition = null,
                            action = AttachFragmentAction(now)
                    )
                }
            }
        })
    }

    fun showFragment(
            @IdRes containerId: Int,
            fragment: BaseViewBindingFragment<*>,
            addToBackStack: Boolean,
            removeCurrent: Boolean = true,
            transition: TransitionType? = null
    ) {
        if (removeCurrent) {
            val current = getCurrentFragment()
            // A sheet dialog that the user already dismissed is left as it is rather than hidden
            // again.
            if (current != null
                    && (current !is BaseSheetDialogFragment<*> || !current.isDismissedByUser)) {
                performTransaction(
                        addToBackStack = false,
                        transition = null,
                        action = RemoveFragmentAction(current)
                )
            }
        }
        // The hide and the add run as two separate commits, and the hide never touches the back
        // stack.
        performTransaction(
                addToBackStack = addToBackStack,
                transition = transition,
                action = ShowFragmentAction(this, fragment, containerId, addToBackStack)
        )
    }

    fun getCurrentFragment(): Fragment? {
        // Returns the newest fragment in the manager's list whose class is F or a subclass of it,
        // or null if there is none, for example before any show.
        return fragmentManager.fragments.lastOrNull { fragmentClass.isAssignableFrom(it.javaClass) }
    }

    fun performTransaction(
            addToBackStack: Boolean,
            transition: TransitionType?,
            action: (FragmentTransaction) -> Unit
    ) {
        // A per-call transition overrides the default passed to the constructor.
        val type = transition ?: transitionAnimation
        val transaction = fragmentManager.beginTransaction()
        // Custom animations are set only when addToBackStack is false; otherwise the transaction
        // carries no custom animations.
        if (!addToBackStack) {
            when (type) {
                TransitionType.BOTTOM_TOP_FAST -> {
                    transaction.setCustomAnimations(
                            R.anim.enter_from_bottom_shortanimation,
                            R.anim.exit_to_bottom_shortanimation,
                            R.anim.enter_from_bottom_shortanimation,
                            R.anim.exit_to_bottom_shortanimation
                    )
                }
                TransitionType.BOTTOM_TOP_SLOW -> {
                    transaction.setCustomAnimations(
                            R.anim.enter_from_bottom_mediumanimation,
                            R.anim.exit_to_bottom_mediumanimation,
                            R.anim.enter_from_bottom_mediumanimation,
                            R.anim.exit_to_bottom_mediumanimation
                    )
                }
                TransitionType.LEFT_RIGHT -> {
                    transaction.setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                    )
                }
                TransitionType.FADE -> {
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                }
                // NONE still sets animations, using the immediate fade resources.
                TransitionType.NONE -> {
                    transaction.setCustomAnimations(
                            R.anim.fade_in_immediate,
                            R.anim.fade_out_immediate,
                            R.anim.fade_in_immediate,
                            R.anim.fade_out_immediate
                    )
                }
            }
        }
        // The action fills in the transaction (show, hide or add) before the single commit, which
        // the manager runs asynchronously.
        action(transaction)
        transaction.commit()
    }
}
