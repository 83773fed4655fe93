// Stand-in for ArthurHub's Android Image Cropper (com.theartofdev.edmodo.cropper), which no registry here serves:
// CropImageView and CropImageActivity (see CropImage.java). The activity shows the picture with a crop window the user
// drags, and "Crop" writes the picture cut to that window to a file in the cache folder.
// CropImageActivity must be declared in the manifest.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import java.io.File

/** Shows the picture fitted in the view with the crop window over it; a drag moves the window. */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    enum class CropShape { RECTANGLE, OVAL }
    enum class Guidelines { OFF, ON_TOUCH, ON }

    private var bitmap: Bitmap? = null
    private var aspect: IntArray? = null
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 4f }

    /** The crop window in the picture's pixels. */
    var cropRect: Rect? = null
        set(value) {
            val b = bitmap
            field = if (value == null || b == null) value else Rect(value).apply { intersect(0, 0, b.width, b.height) }
            invalidate()
        }

    init { scaleType = ScaleType.FIT_CENTER }

    fun setImageBitmap(bitmap: Bitmap?, aspectRatio: IntArray?) {
        this.bitmap = bitmap
        aspect = aspectRatio
        super.setImageBitmap(bitmap)
        cropRect = bitmap?.let { largestRect(it.width, it.height) }
    }

    fun setImageUriAsync(uri: Uri) =
        setImageBitmap(context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }, aspect)

    /** The largest window with the aspect ratio (if any) centred in the picture. */
    private fun largestRect(w: Int, h: Int): Rect {
        val ratio = aspect?.let { it[0].toFloat() / it[1] } ?: return Rect(0, 0, w, h)
        val cw = minOf(w.toFloat(), h * ratio).toInt()
        val ch = (cw / ratio).toInt()
        return Rect((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch)
    }

    val croppedImage: Bitmap?
        get() {
            val b = bitmap ?: return null
            val r = cropRect ?: return b
            return Bitmap.createBitmap(b, r.left, r.top, r.width(), r.height())
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = cropRect ?: return
        canvas.drawRect(RectF(r).also { imageMatrix.mapRect(it) }, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = cropRect ?: return false
        val b = bitmap ?: return false
        if (event.action == MotionEvent.ACTION_MOVE) {
            val scale = FloatArray(9).also { imageMatrix.getValues(it) }[0].takeIf { it > 0 } ?: 1f
            val dx = ((event.x - lastX) / scale).toInt().coerceIn(-r.left, b.width - r.right)
            val dy = ((event.y - lastY) / scale).toInt().coerceIn(-r.top, b.height - r.bottom)
            cropRect = Rect(r).apply { offset(dx, dy) }
        }
        lastX = event.x; lastY = event.y
        return true
    }
}

/** The crop screen: the picture with its crop window and a "Crop" button that returns the cut picture. */
class CropImageActivity : Activity() {

    lateinit var cropImageView: CropImageView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)
        cropImageView = CropImageView(this)
        val cropButton = Button(this).apply { text = "Crop"; setOnClickListener { crop(source) } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(cropButton)
            addView(cropImageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        try {
            cropImageView.setImageBitmap(source?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }, intent.getIntArrayExtra(CropImage.EXTRA_ASPECT))
        } catch (e: Exception) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, CropImage.result(source, null, e, null))
            finish()
        }
    }

    private fun crop(source: Uri?) {
        val output = File.createTempFile("cropped", ".jpg", cacheDir)
        output.outputStream().use { cropImageView.croppedImage?.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, CropImage.result(source, Uri.fromFile(output), null, cropImageView.cropRect))
        finish()
    }
}
