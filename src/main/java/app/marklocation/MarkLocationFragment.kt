/*
 * Hosts the mark-location screen as a bottom sheet whose single child container holds nested
 * fragments. The base class drives the callbacks. When the view is ready, the sheet is expanded
 * and the content gets status bar padding. The first child is placed only when the opening
 * animation ends, replacing whatever the container held.
 */
package app.marklocation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseSheetDialogFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.view.addStatusBarPadding
import alrebex.view.AlreBexContainerFragment
import world.skratch.app.R
import world.skratch.app.databinding.FragmentMarklocationContainerBinding

class MarkLocationFragment : BaseSheetDialogFragment<FragmentMarklocationContainerBinding>() {

    private companion object {
        const val defaultFlags = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarklocationContainerBinding =
        MarkLocationBindingInflater

    override fun onViewReady() {
        bottomSheetHelper?.expand()
        binding.contentLayout.addStatusBarPadding()
    }

    override fun onAnimationEnd() {
        showChildFragment(AlreBexContainerFragment(), true)
    }

    override fun onDestroyViewCleanup() {

    }

    override val sheetContainerView: View
        get() = binding.rootLayout

    /**
     * A root fragment replaces the container's content, with no animation and no back-stack entry.
     * Any other fragment is added on top with slide animations and a back-stack entry, so back
     * returns to the previous child.
     */
    fun showChildFragment(fragment: BaseViewBindingFragment<*>, root: Boolean) {
        val transaction = childFragmentManager.beginTransaction()

        if (!root) {
            transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            )
        }

        if (root)
            transaction.replace(R.id.fragmentContainerML, fragment)
        else {
            transaction.addToBackStack(null).add(R.id.fragmentContainerML, fragment)
        }

        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
