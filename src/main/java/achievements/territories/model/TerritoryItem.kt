/*
 * Marker type shared by territory and header rows, so one list can hold both.
 */
package achievements.territories.model

interface TerritoryItem
