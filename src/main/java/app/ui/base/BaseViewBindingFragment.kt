/*
 * Provides a fragment base that inflates a view binding through the subclass's bindingInflater,
 * holds it only between onCreateView and onDestroyView, and forwards lifecycle moments to
 * overridable hooks. It also runs a one-time callback when the enter animation ends, and lets
 * subclasses set the host activity's status-bar dark text, restoring the value captured before the
 * first change once the view is destroyed. Hidden and shown changes are passed down to child
 * fragments.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.animation.getAnimation

abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: VB
        get() = _binding!!

    var animationStarted = false
        private set
    // Value the host activity had before this fragment first changed it; restored in onDestroyView
    private var savedVisibility: Boolean? = null
    private var hostVisibility: Boolean? = null

    open fun onPreAttach() { }

    open fun onAnimationEnd() { }

    open fun shouldDelayAnimation(): Boolean = false

    open fun onFragmentShown() { }

    open fun onFragmentHidden() { }

    open fun onViewReady() { }

    open fun onDestroyViewCleanup() { }

    open fun onPostViewCreated() { }

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    fun setHostVisibility(visible: Boolean?) {

        // Only a call made while hostVisibility is null captures the activity's current value, or
        // false if the host is not a BaseViewBindingActivity; passing null leaves hostVisibility
        // null, so the next call captures again.
        if (hostVisibility == null) {
            savedVisibility = (activity as? BaseViewBindingActivity<*>)?.statusBarDarkText ?: false
        }

        hostVisibility = visible

        (activity as? BaseViewBindingActivity<*>)?.setStatusBarDarkText(visible)
    }

    override fun onAttach(context: Context) {
        onPreAttach()
        super.onAttach(context)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var anim = super.onCreateAnimation(transit, enter, nextAnim)
        // A fallback animation is loaded from nextAnim only for enter transitions the superclass
        // leaves unset; its end callback fires onAnimationEnd at most once per instance, since
        // animationStarted is never reset.
        if (enter && anim == null) {
            anim = requireContext().getAnimation(nextAnim) {
                if (!animationStarted) {
                    animationStarted = true
                    onAnimationEnd()
                }
            }
        }
        return anim
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The status bar is restored only if setHostVisibility ran at least once; otherwise
        // savedVisibility is null and nothing changes.
        _binding = null
        savedVisibility?.let { visible ->
            (activity as? BaseViewBindingActivity<*>)?.setStatusBarDarkText(visible)
        }
        onDestroyViewCleanup()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onFragmentHidden()
            // Each child fragment receives the same hidden state directly, so its own hooks run as
            // well.
            childFragmentManager.fragments.forEach { it.onHiddenChanged(true) }
        } else {
            onFragmentShown()
            childFragmentManager.fragments.forEach { it.onHiddenChanged(false) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        onPostViewCreated()
    }
}
