package app.ui.navigation

import androidx.recyclerview.widget.DiffUtil

/**
 * Supplies the list sizes for DiffUtil; subclasses decide item and content equality.
 */
abstract class ListDiffCallback<E>(
    val oldItems: List<E>,
    val newItems: List<E>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size
}
