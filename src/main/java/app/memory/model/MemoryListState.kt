/*
 * Models the list screen state; Loaded carries a nullable summary and nullable items.
 */
package app.memory.model

sealed class MemoryListState {
    class Loaded(
        val summary: MemorySummary?,
        val items: List<MemoryItem>?
    ) : MemoryListState()
}
