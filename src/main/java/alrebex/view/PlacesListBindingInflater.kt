/*
 * Supplies the places-list binding as a function object that the base fragment can use, delegating
 * directly to the generated inflate method with the same arguments.
 */
package alrebex.view

import android.view.LayoutInflater
import android.view.ViewGroup

import world.skratch.app.databinding.FragmentPlacesListBinding

object PlacesListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlacesListBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentPlacesListBinding = FragmentPlacesListBinding.inflate(inflater, container, attachToRoot)
}
