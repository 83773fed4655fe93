/*
 * One-shot events: MarkViewerSeenAction posts ViewerShown and LoadMemoriesBlock posts
 * TooltipShown.
 */
package app.memory.model

sealed class ViewerEvent {
    object ViewerShown : ViewerEvent()
    object TooltipShown : ViewerEvent()
}
