// Stands in for what the Kotlin Android Extensions plugin generated for layout view_phone_input.
package kotlinx.android.synthetic.main.view_phone_input.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import world.skratch.app.R
import world.skratch.app.scenes.view.button.LoadableButton

/**
 * The button is typed as LoadableButton, so the layout must use that class under this id.
 */
val View.btnPhoneActionPI: LoadableButton get() = findViewById(R.id.btnPhoneActionPI)
val View.tvPrePhonePI: TextView get() = findViewById(R.id.tvPrePhonePI)
val View.prePhoneWrapperPI: LinearLayout get() = findViewById(R.id.prePhoneWrapperPI)
val View.etPhonePI: EditText get() = findViewById(R.id.etPhonePI)
