/*
 * Full-screen zoomable image screen whose title and image URL come from the launching intent.
 * Tapping toggles the info overlay. Dragging the unzoomed image down slides the content and closes
 * the screen past 100dp. Zooming in hides the overlay and snaps the content back.
 * handleDragRelease is the shared path for drags, releases and zoom changes.
 */
package world.skratch.app.scenes.explore.details.transport.ui

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.explore.binding.ZoomImageBinding
import app.animation.animateTranslationY
import app.ui.base.BaseViewBindingActivity
import app.ui.view.show
import app.ui.view.dpToPx
import app.ui.view.loadImage
import app.ui.view.onClick
import com.ortiz.touchview.OnTouchImageViewListener

class MetroImageActivity: BaseViewBindingActivity<ZoomImageBinding>() {

    private var touchStartY = 0f
    private var controlsVisible = false
    private var zoomed = false

    override val bindingInflater: (LayoutInflater) -> ZoomImageBinding
        get() = ZoomImageBinding::inflate

    override fun setupViews() {
        binding.infoLayout.show(false)
        binding.titleText.text = intent.getStringExtra("key_name")!!
        binding.zoomImage.loadImage(intent.getStringExtra("key_url")!!)
    }

    override fun onContentReady() {
        binding.zoomImage.setOnClickListener { setControlsVisible(!controlsVisible) }
        binding.zoomImage.setOnTouchListener(touchListener)
        binding.zoomImage.setOnTouchImageViewListener(zoomListener)

        binding.iconImage.onClick { finish() }
    }

    /**
     * Drags are handled only while the image is unzoomed. DOWN records the start Y, and each MOVE
     * follows the finger with no animation. UP or CANCEL animates the content back to 0 over 200
     * ms.
     */
    private val touchListener = View.OnTouchListener { view, event ->
        if (!binding.zoomImage.isZoomed) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchStartY = event.rawY
                MotionEvent.ACTION_UP ->
                    handleDragRelease(0f, 200)

                MotionEvent.ACTION_MOVE ->
                    handleDragRelease(event.rawY - touchStartY, 0)

                MotionEvent.ACTION_CANCEL ->
                    handleDragRelease(0f, 200)
            }
        }
        // The result is true only while the image is unzoomed, so the event counts as consumed
        // then.
        binding.zoomImage.isZoomed.not()
    }

    private inner class ZoomListener: OnTouchImageViewListener {
        override fun onMove() {
            val isZoomed = binding.zoomImage.isZoomed
            // Acts only when the zoom state changes: zooming in hides the controls and resets any
            // drag offset, and zooming out shows them.
            if (zoomed != isZoomed) {
                zoomed = isZoomed
                setControlsVisible(!isZoomed)
                if (isZoomed) {
                    handleDragRelease(0f, 200)
                }
            }
        }
    }

    private val zoomListener = ZoomListener()

    private fun handleDragRelease(dragDistance: Float, animDuration: Long) {
        // Upward drags clamp to 0, so a -50px drag leaves the content in place, while a 120dp
        // downward drag closes the screen.
        val distance = if (dragDistance >= 0) dragDistance else 0f

        // Dragging down far enough closes the screen
        if (distance >= dpToPx(100f)) {
            finish()
        } else {
            binding.contentLayout.animateTranslationY(distance, animDuration).start()
        }
    }

    private fun setControlsVisible(visible: Boolean) {
        controlsVisible = visible
        binding.infoLayout.show(visible, true)
    }
}
