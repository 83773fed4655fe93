package app.di.provider.settings

/** One view model shared by the explore sheet and its tabs, under the names its callers use. */
typealias ExploreSharedViewModel = ExploreCountryViewModel
typealias ExploreDetailsSharedViewModel = ExploreCountryViewModel

/** A colour of the app's resources. */
fun android.content.Context.getColor2(res: Int) = androidx.core.content.ContextCompat.getColor(this, res)
