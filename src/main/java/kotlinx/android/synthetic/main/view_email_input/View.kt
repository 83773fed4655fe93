// Stands in for what the Kotlin Android Extensions plugin generated for layout view_email_input.
package kotlinx.android.synthetic.main.view_email_input.view

import android.view.View
import android.widget.EditText
import world.skratch.app.R
import world.skratch.app.scenes.view.button.LoadableButton

/**
 * The action button must be a LoadableButton, or the cast throws at the getter.
 */
val View.btnEmailActionEI: LoadableButton get() = findViewById(R.id.btnEmailActionEI)
val View.etEmailEI: EditText get() = findViewById(R.id.etEmailEI)
