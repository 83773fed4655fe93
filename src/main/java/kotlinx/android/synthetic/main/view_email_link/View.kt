// Stands in for what the Kotlin Android Extensions plugin generated for layout view_email_link.
package kotlinx.android.synthetic.main.view_email_link.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import world.skratch.app.R

/**
 * Both ids end in EL and are found anew on each access.
 */
val View.btnEmailAppEL: TextView get() = findViewById(R.id.btnEmailAppEL)
val View.emailLinkProgressBarEL: ProgressBar get() = findViewById(R.id.emailLinkProgressBarEL)
