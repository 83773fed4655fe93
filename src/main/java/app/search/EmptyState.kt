/*
 * Enumerates empty-list states, each pairing an icon, a message string and an optional action
 * string, which are read back through three getters.
 */
package app.search

import world.skratch.app.R

/**
 * What an AppEmptyView shows: icon, message and (if any) the action label.
 */
enum class EmptyState(private val icon: Int?, private val message: Int?, private val action: Int?) {
    /**
     * Every entry uses the same ic_empty icon; only the message and the action differ.
     */
    LOCATION_PERMISSION(R.drawable.ic_empty, R.string.empty_location_permission, R.string.empty_action_allow),
    LOCATION_PERMISSION_MISSING_VISITED(R.drawable.ic_empty, R.string.empty_location_permission_visited, R.string.empty_action_allow),
    /**
     * The never-ask variant pairs its message with the settings action rather than the allow
     * action.
     */
    LOCATION_PERMISSION_MISSING_VISITED_NEVER_ASK(R.drawable.ic_empty, R.string.empty_location_permission_settings, R.string.empty_action_settings),
    /**
     * NEW_SEARCH and ACHIEVEMENTS_EMPTY have a null action, so actionRes() returns null for them.
     */
    NEW_SEARCH(R.drawable.ic_empty, R.string.empty_new_search, null),
    PHOTO_PERMISSION_MISSING(R.drawable.ic_empty, R.string.empty_photo_permission, R.string.empty_action_allow),
    SHOW_FILTERED_MEMORIES(R.drawable.ic_empty, R.string.empty_filtered_memories, R.string.empty_action_show_all),
    SHOW_IMAGE_PICKER(R.drawable.ic_empty, R.string.empty_no_memories, R.string.empty_action_pick),
    ACHIEVEMENTS_EMPTY(R.drawable.ic_empty, R.string.empty_achievements, null);

    /**
     * All three getters return Int?, so callers must handle null even where every entry passes a
     * value.
     */
    fun iconRes() = icon

    fun messageRes() = message

    fun actionRes() = action
}
