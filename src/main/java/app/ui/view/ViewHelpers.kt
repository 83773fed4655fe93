/*
 * Small extensions used across screens. Each wraps one platform or Glide call with the app's
 * defaults, such as inflation without attaching, press-scale clicks, asset-path image loading and
 * a transparent status bar.
 */
package app.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Vibrator
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import app.ui.navigation.ClickActionListener
import app.ui.navigation.PressScaleTouchListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Multiplies by the display density: 40 dp at density 2.75 gives 110.0 px. The result stays a
 * Float, so callers round it themselves.
 */
fun Context.dpToPx(dp: Float) = dp * resources.displayMetrics.density

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * attachToRoot is false, so the view gets the parent's layout params but the caller must add it.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
        LayoutInflater.from(context).inflate(layoutRes, this, false)

/**
 * The observer is removed when the owner's lifecycle is destroyed, as LiveData.observe does.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, callback: (T) -> Unit) =
        liveData.observe(this, ObserverAdapter(callback))

/**
 * isFancy adds the press-scale animation.
 */
fun View.onClick(isFancy: Boolean = false, action: () -> Unit) {
    setOnClickListener(ClickActionListener(action))
    if (isFancy) {
        setOnTouchListener(PressScaleTouchListener(false))
    }
}

fun Activity.hideKeyboard() {
    // With no focused view there is no window token to hide from, so the function returns
    // silently.
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
}

fun ViewPager.addPageChangeListener(callback: (position: Int) -> Unit) =
        addOnPageChangeListener(OnPageSelectedListener(this, callback))

fun View.showKeyboard(show: Boolean) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        // Focus is requested first because showSoftInput acts on the focused view.
        requestFocus()
        imm.showSoftInput(this, 0)
    } else {
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Uses the deprecated pattern-and-repeat vibrate overload; a repeat of -1 plays the pattern once.
 */
@Suppress("DEPRECATION")
fun Context.vibrate(pattern: LongArray) =
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(pattern, -1)

/**
 * Loads a URL, a file path, an asset path (e.g. a flag asset name), a drawable id or a bitmap.
 */
fun ImageView.loadImage(
        image: Any?,
        @DrawableRes placeholder: Int = 0,
        circle: Boolean = false,
        glide: RequestManager = Glide.with(this),
        radius: Int = 0,
        fitCenter: Boolean = false
) {
    val model = if (image is String && !image.startsWith("http") && !image.startsWith("/")) {
        "file:///android_asset/$image"
    } else {
        image
    }
    // A placeholder of 0 means none. fitCenter, circleCrop and rounded corners are then applied in
    // that order, each only when requested.
    var request = glide.load(model).placeholder(placeholder)
    if (fitCenter) request = request.fitCenter()
    if (circle) request = request.circleCrop()
    if (radius > 0) request = request.transform(RoundedCorners(radius))
    request.into(this)
}

/**
 * Lets the content show through the status bar; the layout flags are set by BaseViewBindingActivity.
 */
fun Activity.setupWindow() {
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Opens this app's details page in the system settings, where its permissions can be changed.
 */
fun Activity.openAppSettings() =
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
