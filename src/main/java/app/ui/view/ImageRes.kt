package app.ui.view

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable, or nothing for 0. */
fun ImageView.setImageRes(@DrawableRes res: Int) = setImageResource(res)
