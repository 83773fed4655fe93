/*
 * Loads the current place's memories on the IO dispatcher, maps them newest first into list items,
 * stores them and a place summary on the view model, and publishes a Loaded state. After that,
 * when there is at least one item, it may post a one-time tooltip event. The items field is
 * written before fetchPlaceInfo reads its size, and the state is set before the tooltip event.
 */
package app.inject.gallery

import app.memory.model.MemoryItem
import app.memory.model.MemoryListState
import app.memory.model.PlaybackState
import app.memory.model.ViewerEvent
import app.ui.view.pathIsPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMemoriesBlock(
    private val viewModel: PlaceMemoryViewModel
) {
    suspend operator fun invoke() {
        viewModel.run {
            items = withContext(Dispatchers.IO) {
                // Only the newest memory of each month carries the month label.
                val labels = arrayListOf<String>()
                // A null repository result skips every step after it and leaves items null.
                val sorted = mediaRepository.getAllMemories()
                    ?.filter { memory ->
                        memory.countryCode == placeId
                    }?.sortedByDescending { memory ->
                        memory.createdAt
                    }?.map { memory ->
                        memory.run {
                            val label = dateFormatter.formatMonthYear(createdAt)
                            // takeUnless gives null for a label already in the list; otherwise the
                            // label is added to the list and kept. For three memories labelled A,
                            // A, B in that order, the items get A, null, B.
                            val formattedDate = label.takeUnless(labels::contains)?.also(labels::add)
                            return@map MemoryItem(
                                countryCode,
                                appMemoryPath,
                                PlaybackState.IDLE,
                                formattedDate,
                                !appMemoryPath.pathIsPhoto()
                            )
                        }
                    }
                sorted
            }
            // A null list counts as zero memories.
            placeResult = fetchPlaceInfo(items?.size ?: 0)
            mutableState.setValue(
                MemoryListState.Loaded(
                    placeResult,
                    items
                )
            )
            items?.run {
                if (isNotEmpty()) {
                    viewModel.apply {
                        val shouldShowViewer = onboardingManager.run {
                            preferences.getBoolean("should_show_memory_viewer", true)
                        }
                        // The tooltip shows only when the viewer flag is already false and the
                        // tooltip flag is still true. Clearing the tooltip flag below keeps it
                        // from showing again.
                        if (!shouldShowViewer && onboardingManager.run {
                                preferences.getBoolean(
                                    "should_show_memory_viewer_tooltip",
                                    true
                                )
                            }
                        ) {
                            mutableSelection.setValue(ViewerEvent.TooltipShown)
                            onboardingManager.run {
                                preferences.putBoolean(
                                    "should_show_memory_viewer_tooltip",
                                    false
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
