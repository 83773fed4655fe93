/*
 * Wraps ArgbEvaluator to blend two ARGB colors, with the fraction taken last; for example, 0.5
 * gives the per-channel midpoint.
 */
package app.animation

import android.animation.ArgbEvaluator

class ColorEvaluator {
    private var evaluator: ArgbEvaluator = ArgbEvaluator()

    fun evaluate(color0: Int, color1: Int, fraction: Float): Int {
        return evaluator.evaluate(fraction, color0, color1) as Int
    }
}
