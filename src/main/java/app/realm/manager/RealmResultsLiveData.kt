/*
 * Wraps Realm query results as LiveData. The results are emitted at construction if already
 * loaded. Later changes are pushed as new values only while the LiveData has active observers,
 * because the change listener is attached on activation and detached on deactivation.
 */
package app.realm.manager

import androidx.lifecycle.LiveData
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmResultsLiveData<T : RealmModel>(
    private val results: RealmResults<T>
) : LiveData<List<T>>() {

    private val listener = OrderedRealmCollectionChangeListener<RealmResults<T>> { changedResults, _ ->
        value = changedResults
    }

    init {
        require(results.isValid) {
            "The provided RealmResults is no longer valid, " +
                    "the Realm instance it belongs to is closed. It can no longer be " +
                    "observed for changes."
        }
        if (results.isLoaded) {
            value = results
        }
    }

    override fun onActive() {
        if (results.isValid) {
            results.addChangeListener(listener)
        }
    }

    override fun onInactive() {
        if (results.isValid) {
            results.removeChangeListener(listener)
        }
    }
}

/**
 * Extension shortcut; the receiver must still be valid, or construction throws.
 */
fun <T : RealmModel> RealmResults<T>.asLiveData(): LiveData<List<T>> = RealmResultsLiveData(this)
