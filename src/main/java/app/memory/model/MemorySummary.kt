/*
 * Holds a territory name and a count, the summary that Loaded carries.
 */
package app.memory.model

data class MemorySummary(
    val territoryName: String,
    val count: Int
)
