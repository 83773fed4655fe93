/*
 * Stateless inflater handed to the base fragment to create the permission screen's view binding.
 */
package app.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import world.skratch.app.databinding.FragmentPermissionLocationBinding

object PermissionLocationBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPermissionLocationBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPermissionLocationBinding {
        // Arguments pass straight through, so attachToParent decides whether the inflated root is
        // added to container.
        return FragmentPermissionLocationBinding.inflate(inflater, container, attachToParent)
    }

}
