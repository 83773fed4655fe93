/*
 * Hosts the create-profile screen inside a child container during signup. When the view is ready,
 * it builds a navigator over this fragment's child fragment manager. It then shows a profile
 * fragment built from the user id passed in the arguments.
 */
package app.signup.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.places.countrylist.ui.newCreateProfileFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.navigation.FragmentNavigator
import app.ui.navigation.TransitionType
import world.skratch.app.R
import world.skratch.app.databinding.FragmentSignuploginCreateprofileBinding

class SignupCreateProfileFragment :
    BaseViewBindingFragment<FragmentSignuploginCreateprofileBinding>() {

    /**
     * The layout is inflated with attach set to false and added by hand only when asked, so the
     * binding always binds the same root.
     */
    override val bindingInflater =
        { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->

            val root = inflater.inflate(
                R.layout.fragment_signuplogin_createprofile,
                parent,
                false
            )

            if (attachToParent) parent?.addView(root)

            FragmentSignuploginCreateprofileBinding.bind(root)
        }

    /** Child navigator */
    private var childNavigator: FragmentNavigator<BaseViewBindingFragment<*>>? = null

    override fun onViewReady() {

        // A new navigator is built on every onViewReady call, with no transition animation.
        childNavigator = FragmentNavigator(
            fragmentManager = childFragmentManager,
            transitionAnimation = TransitionType.NONE,
            fragmentClass = BaseViewBindingFragment::class.java
        )

        // requireArguments throws if no arguments were set, and getLong returns 0 when the key is
        // missing.
        val bundle = requireArguments()
        val userId = bundle.getLong("key_userid")
        childNavigator?.showFragment(
            containerId = R.id.fragmentContainerSC,
            fragment = newCreateProfileFragment(userId, true),
            addToBackStack = true
        )
    }
}
