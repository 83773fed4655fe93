package explore.keyinfo.ui

import androidx.lifecycle.liveData
import app.di.provider.feeds.ExploreKeyInfoViewModel
import app.di.provider.feeds.fetchMajorCities

/** The major cities of a territory, loaded once per call. */
fun ExploreKeyInfoViewModel.getMajorCities(code: String) = liveData { fetchMajorCities(this@getMajorCities, code) }
