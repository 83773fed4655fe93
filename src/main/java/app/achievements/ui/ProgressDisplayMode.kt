/*
 * Two choices for showing progress: as a number or as a percent.
 */
package app.achievements.ui

enum class ProgressDisplayMode {
	MODE_NUMBER,
	MODE_PERCENT
}
