/*
 * Supplies the mark-location container binding as a singleton function object matching the sheet
 * fragment's inflater signature, passing all three arguments straight to the generated inflate.
 */
package app.marklocation

import android.view.LayoutInflater
import android.view.ViewGroup
import world.skratch.app.databinding.FragmentMarklocationContainerBinding

object MarkLocationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarklocationContainerBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentMarklocationContainerBinding.inflate(layoutInflater, container, attachToParent)
}
