/*
 * Callback that receives the place id of a tapped country row.
 */
package app.settings.wil.adapter

interface WilItemClickListener {

    fun onItemClick(placeId: String)
}
