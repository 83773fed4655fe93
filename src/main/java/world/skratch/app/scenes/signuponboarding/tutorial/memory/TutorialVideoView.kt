/*
 * Plain VideoView subclass that adds no behaviour and passes 0 as defStyleAttr.
 */
package world.skratch.app.scenes.signuponboarding.tutorial.memory

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class TutorialVideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs, 0) {

}
