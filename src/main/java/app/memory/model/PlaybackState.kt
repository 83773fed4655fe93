/*
 * Lists the playback states; isPlaying is true only for PLAYING.
 */
package app.memory.model

enum class PlaybackState {
    IDLE, PLAYING, PAUSED, COMPLETED;

    fun isPlaying(): Boolean = this == PLAYING
}
