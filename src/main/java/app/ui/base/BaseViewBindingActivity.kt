package app.ui.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import world.skratch.app.R

/**
 * Base activity that provides access to ViewBinding.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {


    private var _binding: ViewBinding? = null

    /** Flag to avoid setting the content view multiple times. */
    private var contentSet = false

    /** Current text color to apply to the status bar. */
    var statusBarDarkText: Boolean? = null
        private set

    /**
     * Access to the view binding for this activity. Only valid once
     * [onCreate] has inflated it.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    /**
     * Switches the status bar text appearance.
     *
     * @param darkText true to apply dark status bar text, false for light text.
     */
    fun setStatusBarDarkText(darkText: Boolean?) {
        // Equal values return early, so repeating the same setting is cheap. Null counts as a
        // value too, which means the first call with null does nothing at all.
        if (statusBarDarkText == darkText) {
            return // Avoid unnecessary updates if the text color hasn't changed
        }

        // Both null and false clear the light-status-bar flag, which gives light text.
        if (darkText == true) {
            // Set the status bar text color to dark
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Before API 23 the flag is not applied, but the value is still recorded below.
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            // Set the status bar text color to light
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        statusBarDarkText = darkText // Track the current status bar text color
    }

    /**
     * Perform any setup before super.onCreate and before the view is
     * inflated. Called from [onCreate].
     */
    open fun onPreCreate() {}

    /**
     * Returns the function that inflates the view binding of this activity.
     */
    abstract val bindingInflater: (LayoutInflater) -> VB

    /**
     * Called once the view is ready and bindings are initialized.
     */
    open fun onContentReady() {}

    /**
     * Set up any views after the layout has been inflated.
     */
    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so subclasses can set a theme or window features while
        // they are still allowed.
        onPreCreate();

        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        _binding = bindingInflater.invoke(layoutInflater)

        // Ensure content view is only set once
        if (!contentSet) {
            contentSet = true
            // The binding is created just above, so the non-null assertion holds here. Views are
            // set up before onContentReady fires.
            setContentView(_binding!!.root)
            setupViews()
            onContentReady()
        }

        // Set necessary flags for system UI customization
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                // The layout is drawn behind the status bar, so content must handle the insets
                // itself.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Starts the activity with a custom transition.
     */
    override fun startActivity(intent: Intent?) {
        // Every activity started from here uses the bottom-enter animation, while the current
        // activity stays still.
        super.startActivity(intent)

        // Custom transition animation
        overridePendingTransition(R.anim.enter_from_bottom_mediumanimation, R.anim.no_move)
    }
}
