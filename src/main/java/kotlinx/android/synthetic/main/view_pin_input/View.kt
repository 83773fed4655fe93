// Stands in for what the Kotlin Android Extensions plugin generated for layout view_pin_input.
package kotlinx.android.synthetic.main.view_pin_input.view

import android.view.View
import android.widget.ProgressBar
import world.skratch.app.R

val View.pinProgressBar: ProgressBar get() = findViewById(R.id.pinProgressBar)
/**
 * Both pin views must be these exact custom classes in the layout, or the read throws
 * ClassCastException.
 */
val View.pinTimeoutView: world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin.PinTimeoutView get() = findViewById(R.id.pinTimeoutView)
val View.pinView: world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin.PinView get() = findViewById(R.id.pinView)
