/*
 * Hosts the sign-up/login flow in a child container. When the view is ready, it builds a
 * HistoryFragmentTransitionHandler over the child fragment manager. It then reads the mode from
 * its arguments and opens the credentials screen on top, with EMAIL as the type. Screens go into
 * R.id.fragmentContainerSC through navigateTo, which needs the lateinit handler that onViewReady
 * sets. Tapping the root content triggers back navigation, and destroying the fragment cancels a
 * scope through the activity.
 */
package app.signuplogin.container.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import world.skratch.app.databinding.FragmentSignuploginContainerBinding
import app.signuplogin.container.model.SignUpLoginMode
import app.signuplogin.container.model.SignUpLoginType
import app.signup.callbacks.SignUpCredentialsFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.navigation.HistoryFragmentTransitionHandler
import app.ui.navigation.TransitionType
import app.ui.navigation.replaceFragment
import app.util.CoroutineUtils.cancelScope
import world.skratch.app.R
import world.skratch.app.scenes.main.container.ui.MainActivity

class SignUpLoginContainerFragment :
    BaseViewBindingFragment<FragmentSignuploginContainerBinding>() {
    override val bindingInflater: BindingInflater = BindingInflater
    /**
     * This is set in onViewReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentTransitionHandler: HistoryFragmentTransitionHandler<BaseViewBindingFragment<*>>

    override fun onFragmentShown() {
        (activity as? MainActivity)?.setStatusBarDarkText(false)
    }

    override fun onViewReady() {
        fragmentTransitionHandler =
            HistoryFragmentTransitionHandler(
                childFragmentManager,
                TransitionType.BOTTOM_TOP_SLOW,
                BaseViewBindingFragment::class.java
            )
        // The cast fails on a missing or non-SignUpLoginMode value, so the caller must supply
        // key_mode.
        val mode = arguments?.getSerializable("key_mode") as SignUpLoginMode
        // The type is fixed to EMAIL here; it is not read from the arguments.
        val type = SignUpLoginType.EMAIL
        val fragment = SignUpCredentialsFragment()
        val args = Bundle()
        args.putSerializable("key_login_mode", mode)
        args.putSerializable("key_login_type", type)
        fragment.arguments = args
        navigateTo(fragment, isOnTop = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancelScope receives the activity, not this fragment.
        activity?.let { cancelScope(it) }
    }

    override fun onPostViewCreated() {
        binding.content.setOnClickListener { activity?.onBackPressed() }
    }

    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignuploginContainerBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentSignuploginContainerBinding {
            // The view is inflated unattached and is only added by hand when attachToParent is
            // true, which then requires a non-null container.
            val itemView = inflater.inflate(R.layout.fragment_signuplogin_container, container, false)
            if (attachToParent) {
                container!!.addView(itemView)
            }
            val fragmentContainerSC =
                itemView.findViewById<View>(R.id.fragmentContainerSC)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(world.skratch.app.R.id.fragmentContainerSC))

            // The root view is passed twice: once as the root FrameLayout and again as the last
            // binding field.
            return FragmentSignuploginContainerBinding(itemView as FrameLayout, fragmentContainerSC as FrameLayout, itemView)
        }
    }

    fun navigateTo(
        fragment: BaseViewBindingFragment<*>,
        isOnTop: Boolean
    ) {
        fragmentTransitionHandler.replaceFragment(R.id.fragmentContainerSC, fragment, isOnTop)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
