/*
 * Gives the territory regions screen its binding inflater as a singleton function object, so the
 * fragment's getter returns the same instance each time and inflation goes unchanged to the
 * generated binding.
 */
package app.territory

import android.view.LayoutInflater
import android.view.ViewGroup
import world.skratch.app.databinding.FragmentMarkRegionscitiesByterritoryContainerBinding

object TerritoryRegionsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarkRegionscitiesByterritoryContainerBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentMarkRegionscitiesByterritoryContainerBinding {
        return FragmentMarkRegionscitiesByterritoryContainerBinding.inflate(inflater, container, attachToParent)
    }
}
