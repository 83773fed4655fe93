package app.ui.base

import app.ui.view.getColorCompat
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.bottomsheet.BottomSheetController
import app.ui.view.show
import app.ui.view.removeFromSuperView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import world.skratch.app.R

/**
 * Bottom sheet dialog fragment that integrates with [BottomSheetController] and
 * optionally displays a scrim behind the sheet.
 */
abstract class BaseSheetDialogFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {

    /**
     * BottomSheet controller that manages the bottom sheet behavior.
     */
    protected var bottomSheetHelper: BottomSheetController? = null

    private var scrimView: View? = null

    /** Whether the sheet was dismissed by the user (scrim tap or swipe). */
    var isDismissedByUser = false
        private set

    /**
     * Display or remove a simple scrim view that dims the content behind the sheet.
     */
    fun setScrimVisible(visible: Boolean) {
        // A scrim is only created when one is requested, the subclass allows it, and none exists
        // yet; this keeps repeated calls from stacking scrims.
        if (visible && shouldShowScrim() && scrimView == null) {
            // The scrim is added to the view's parent and quietly skipped if there is no ViewGroup
            // parent yet.
            val parent = view?.parent as? ViewGroup ?: return
            scrimView = View(context).apply {
                // A value of -1 means MATCH_PARENT for both dimensions.
                layoutParams = CoordinatorLayout.LayoutParams(-1, -1)
                setBackgroundColor(getScrimColor())
                setOnClickListener { dismissByUser() }
                // The scrim starts hidden so it can animate in just afterwards.
                show(false)
                // Inserted just below the last child, so the sheet stays above the scrim.
                parent.addView(this, parent.childCount - 1)
            }
            scrimView?.let { scrim ->
                scrim.show(true, true)
            }
        } else {
            // The field is only cleared once the hide animation finishes, so a show request that
            // arrives during the fade finds a non-null scrim and creates no new one.
            scrimView?.let { scrim ->
                scrim.show(false, true) {
                    scrimView?.let { it.removeFromSuperView() }
                    scrimView = null
                }
            }
        }
    }

    open fun shouldShowScrim(): Boolean {
        return false
    }

    open fun getScrimColor(): Int {
        return requireContext().applicationContext.getColorCompat(R.color.blackAlphaB2);
    }

    /** The container view that should be rendered as the bottom sheet. */
    abstract val sheetContainerView: View?

    /**
     * Returns the name used for this fragment when adding it to the back stack.
     */
    open fun getBackStackName(): String? = null

    /**
     * Registers this dialog with the hosting activity, which must implement
     * [FragmentHostListener].
     */
    fun showInActivity(activity: Activity, showScrim: Boolean = true) {
        // Hosts that do not implement FragmentHostListener make this throw.
        if (activity is FragmentHostListener) {
            activity.onDialogResult(this, showScrim)
        } else {
            throw IllegalArgumentException("BottomSheet needs an Activity which implements the BottomSheetContainer")
        }
    }

    /** Called when the user dismisses the sheet explicitly. */
    fun dismissByUser() {
        // The flag must be set before dismiss() so that the back stack entry is popped there.
        isDismissedByUser = true
        dismiss()
    }

    fun dismiss() {
        try {
            (activity?.supportFragmentManager?.beginTransaction()).let {
                // Custom exit animations are set only while the fragment is visible.
                if (isVisible && it != null) {
                    it.setCustomAnimations(R.anim.enter_from_bottom_shortanimation, R.anim.exit_to_bottom_shortanimation, R.anim.enter_from_bottom_shortanimation, R.anim.exit_to_bottom_shortanimation)
                }
                if (it != null) {
                    it.remove(this)
                }
                if (it != null) {
                    it.commit()
                }
            }
        } catch (e: Exception) {
            // ignored
        }
        // Popping by back stack name also removes this entry and any entries added after it.
        if (isDismissedByUser) {
            // When the name is null, only the topmost entry is popped.
            val backStackName = getBackStackName()
            if (backStackName != null) {
                activity?.supportFragmentManager?.popBackStack(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setScrimVisible(false)
        onDestroyViewCleanup()
    }

    override fun onDestroyViewCleanup() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Behavior and callback are wired before super.onViewCreated, so subclass hooks can
        // already use the controller.
        if (sheetContainerView != null) {
            val behavior = BottomSheetBehavior.from(sheetContainerView!!)
            bottomSheetHelper = BottomSheetController(behavior)
            behavior.addBottomSheetCallback(BottomSheetDismissCallback(this))
        }
        super.onViewCreated(view, savedInstanceState)
        // Shows the scrim only when shouldShowScrim allows it.
        setScrimVisible(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment also removes the scrim; showing it again brings the scrim back.
        setScrimVisible(!hidden)
    }
}
