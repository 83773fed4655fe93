/*
 * Serializable tab descriptor: id, optional icon resource, title and an availability flag.
 */
package world.skratch.app.scenes.explore.details.container.tabs.main.model

import java.io.Serializable

data class ExploreTabItem(
    val id: String,
    val iconRes:Int?,
    val title:String,
    val isAvailable: Boolean
) : Serializable
