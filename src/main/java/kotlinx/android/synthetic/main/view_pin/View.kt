// Stands in for what the Kotlin Android Extensions plugin generated for layout view_pin.
package kotlinx.android.synthetic.main.view_pin.view

import android.view.View
import android.widget.EditText
import world.skratch.app.R

/**
 * There are four digit fields and four dots, indexed 0 to 3. Each index has its own id and
 * property.
 */
val View.etPin0: EditText get() = findViewById(R.id.etPin0)
val View.etPin1: EditText get() = findViewById(R.id.etPin1)
val View.etPin2: EditText get() = findViewById(R.id.etPin2)
val View.etPin3: EditText get() = findViewById(R.id.etPin3)
val View.dot0: View get() = findViewById(R.id.dot0)
val View.dot1: View get() = findViewById(R.id.dot1)
val View.dot2: View get() = findViewById(R.id.dot2)
val View.dot3: View get() = findViewById(R.id.dot3)
