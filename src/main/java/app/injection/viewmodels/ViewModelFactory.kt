/*
 * Creates view models for a ViewModelProvider from an injected map of class-to-provider entries,
 * looking first for an exact class match and then for the first entry whose key is a subtype of
 * the requested class.
 */
package app.injection.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject
constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]
        if (creator == null) {
            // For example, asking for a base view model class returns the first registered subtype
            // reached in map iteration order, so several matching subtypes make the choice depend
            // on that order.
            for (query in creators.entries) {
                if (modelClass.isAssignableFrom(query.key)) {
                    creator = query.value
                    break
                }
            }
        }
        return if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        } else {
            try {
                @Suppress("UNCHECKED_CAST")
                creator.get() as T
            } catch (exception: Exception) {
                // Any failure inside the provider, including a failed cast, is rethrown wrapped in
                // a RuntimeException.
                throw RuntimeException(exception)
            }

        }
    }
}
