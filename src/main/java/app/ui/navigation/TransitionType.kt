package app.ui.navigation

/**
 * Direction and type of a transition animation.
 */
enum class TransitionType {
    BOTTOM_TOP_FAST,  // push up from bottom
    /**
     * Same direction as BOTTOM_TOP_FAST, at a slower speed.
     */
    BOTTOM_TOP_SLOW,
    LEFT_RIGHT,       // push left to right
    FADE,             // simple fade
    /**
     * Any animation is skipped; the destination simply replaces the current screen.
     */
    NONE              // No transition just appear
}
