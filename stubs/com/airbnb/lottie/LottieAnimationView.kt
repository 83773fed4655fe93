// Stands in for Lottie's LottieAnimationView (com.airbnb.android:lottie), which the pom does not
// bring yet: a plain ImageView whose animation only records whether it runs.
package com.airbnb.lottie

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Only the two-argument constructor, unlike Lottie, which also takes a context alone.
 */
open class LottieAnimationView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var isAnimating = false
        private set

    fun playAnimation() { isAnimating = true }

    fun cancelAnimation() { isAnimating = false }
}
