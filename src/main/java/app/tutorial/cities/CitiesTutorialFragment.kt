/*
 * Shows the cities step of the tutorial: the view gets status bar padding once ready, and only
 * after the entry animation ends is a territory tutorial fragment placed in the inner container.
 * The territory ID must arrive in the arguments under KEY_TERRITORY_ID, which the tutorial
 * container sets before showing this fragment.
 */
package app.tutorial.cities

import android.view.LayoutInflater
import android.view.ViewGroup
import app.explore.binding.ConstraintFrameBinding
import app.places.countrylist.ui.newTerritoryTutorialFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.navigation.FragmentNavigator
import app.ui.navigation.TransitionType
import app.ui.view.addStatusBarPadding
import world.skratch.app.R

class CitiesTutorialFragment : BaseViewBindingFragment<ConstraintFrameBinding>() {

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ConstraintFrameBinding = CitiesBindingInflater

	private object CitiesBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ConstraintFrameBinding>
	{
		override fun invoke(
			p1: LayoutInflater,
			p2: ViewGroup?,
			p3: Boolean
		): ConstraintFrameBinding = ConstraintFrameBinding.inflate(p1, p2, p3)
	}

	override fun onViewReady() {
		binding.rootLayout.addStatusBarPadding()
	}

	override fun onAnimationEnd() {
		val fragmentNavigator = FragmentNavigator(
			childFragmentManager,
			TransitionType.NONE,
			BaseViewBindingFragment::class.java
		)

		// requireArguments and the !! both throw if the bundle or the ID is absent, so every
		// caller must supply it.
		val territoryId = requireArguments().getString(KEY_TERRITORY_ID)
		fragmentNavigator.showFragment(
			R.id.fragmentContainerTC,
			newTerritoryTutorialFragment(territoryId!!, true),
			addToBackStack = false
		)
	}

	companion object {
		const val KEY_TERRITORY_ID = "key_territory_id"
	}

	override fun onDestroyViewCleanup() {
	}
}
