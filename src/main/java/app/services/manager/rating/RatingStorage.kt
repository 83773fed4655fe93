/*
 * Reads an Int from the given preference store under one fixed rating key.
 */
package app.services.manager.rating

import app.storage.PreferenceStore
import app.storage.readInt

class RatingStorage(val sharedPreferences: PreferenceStore) {

    fun getOpeningCount(): Int = this.sharedPreferences.readInt("rating_key_opening_count")
}
